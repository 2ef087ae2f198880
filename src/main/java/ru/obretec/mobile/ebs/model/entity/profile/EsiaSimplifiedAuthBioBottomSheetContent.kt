/*
 * Bottom sheet content for the ESIA identity provider, using the shared simplified title resource
 * with its own description text.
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
data object EsiaSimplifiedAuthBioBottomSheetContent : AuthBioBottomSheetContent(
    titleRes = R.string.bio_status_bottom_sheet_simplified_title,
    description = Description.Text(R.string.esia_simplified_auth_bio_bottom_sheet_description),
    idpType = IdpType.ESIA,
) {

    /**
     * The ESIA auth request carries no device data, so deviceId and deviceName go unused here and
     * the call only opens the registration auth screen.
     */
    override fun openAuth(router: AppRouter, deviceId: String, deviceName: String) {
        router.navigateTo(
            Screens.RegistrationAuth(AuthRequest.Esia)
        )
    }
}
