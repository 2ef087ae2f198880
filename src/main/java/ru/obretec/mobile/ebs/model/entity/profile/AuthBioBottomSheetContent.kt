/*
 * Describes a bottom sheet that offers authentication: a title resource, a description and an
 * identity provider type, plus a navigation action that each subtype supplies.
 */
package ru.obretec.mobile.ebs.model.entity.profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter

@Parcelize
sealed class AuthBioBottomSheetContent(
    val titleRes: Int,
    val description: Description,
    val idpType: IdpType,
) : Parcelable {

    companion object {
        /**
         * Any type other than YANDEX, including null, falls back to the ESIA simplified content.
         */
        fun forType(type: IdpType?): AuthBioBottomSheetContent = when (type) {
            IdpType.YANDEX -> YandexAuthBioBottomSheetContent
            else -> EsiaSimplifiedAuthBioBottomSheetContent
        }
    }

    abstract fun openAuth(router: AppRouter, deviceId: String, deviceName: String)
}
