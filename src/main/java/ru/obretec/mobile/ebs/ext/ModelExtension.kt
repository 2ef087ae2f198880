package ru.obretec.mobile.ebs.ext

import com.esiasdk.android.data.network.model.ClientSessionInfo
import ru.obretec.ebs.common.ext.base.formatDotDate
import ru.obretec.ebs.common.ext.base.toEpochMillis
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationParamsResponse

/**
 * Функция для форматирования даты окончания действия биометрии
 * @return дата окончания действия биометрии, если она не пустая, иначе пустая строка
 */

fun Biometry.formatBiometryDate(): String =
    if (date.toEpochMillis() != 0L) {
        // A date at epoch millis 0 counts as unset and yields an empty string.
        date.formatDotDate()
    } else {
        ""
    }

/**
 * Null fields become empty strings or an empty list, so ClientSessionInfo never receives nulls.
 */
fun DelegationParamsResponse.toClientSessionInfo() = ClientSessionInfo(
    sid ?: "", accessToken ?: "", clientId ?: "", refreshToken ?: "", deviceId ?: "", scopes ?: emptyList()
)
