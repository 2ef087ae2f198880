package ru.obretec.ebs.core.oldcore.api.registration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * A sign-in to start: through ESIA, or through Yandex ID from the device [Yandex.deviceId] named
 * [Yandex.deviceName].
 */
sealed class AuthRequest(val idpType: IdpType) : Parcelable {

    @Parcelize
    data object Esia : AuthRequest(IdpType.ESIA)

    @Parcelize
    data class Yandex(val deviceId: String, val deviceName: String) : AuthRequest(IdpType.YANDEX)
}
