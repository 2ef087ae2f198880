/*
 * Bottom sheet content for the Yandex identity provider; it shares its title resource with the
 * ESIA content and differs in description and auth request.
 */
package ru.obretec.mobile.ebs.model.entity.profile

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter

@Parcelize
data object YandexAuthBioBottomSheetContent : AuthBioBottomSheetContent(
    titleRes = R.string.bio_status_bottom_sheet_simplified_title,
    description = Description.Text(R.string.yandex_auth_bio_bottom_sheet_description),
    idpType = IdpType.YANDEX,
) {

    /**
     * Hands deviceId and deviceName to the Yandex auth request, then opens the registration auth
     * screen.
     */
    override fun openAuth(router: AppRouter, deviceId: String, deviceName: String) {
        router.navigateTo(
            Screens.RegistrationAuth(AuthRequest.Yandex(deviceId, deviceName))
        )
    }
}
