package ru.obretec.ebs.verification.ebs.base.entity

import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.obretec.ebs.verification.ebs.base.data.remote.IRemoteEbsApi

/**
 * Данные для upload верификации
 * @property bioSignApi API для отправки верификации
 * @property bioSample Биометрический образец
 * @property livenessAction Действие liveness (для протокола v1)
 * @property metadata Метаданные
 */
internal data class UploadVerificationsRequest(
    var bioSignApi: IRemoteEbsApi? = null,
    var bioSample: MultipartBody.Part? = null,
    var livenessAction: RequestBody? = null,
    var metadata: RequestBody? = null,
)
