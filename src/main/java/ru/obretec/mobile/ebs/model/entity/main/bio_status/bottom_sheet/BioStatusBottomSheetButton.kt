package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * A button of the biometry bottom sheet. onClick gets the provider the user signed in with and the
 * feature of the screen the sheet was opened from.
 */
sealed class BioStatusBottomSheetButton(@StringRes val textRes: Int) {

    abstract fun onClick(router: AppRouter, idpType: IdpType?, feature: FragmentFeature?)

    /**
     * Signs in through Gosuslugi; the sheet shows it as the provider's own button.
     */
    data object LoginEsia : BioStatusBottomSheetButton(R.string.gosuslugi_button_text) {
        override fun onClick(router: AppRouter, idpType: IdpType?, feature: FragmentFeature?) {
            router.navigateTo(Screens.RegistrationAuth(AuthRequest.Esia))
        }
    }

    /**
     * A plain button, drawn with [layoutRes].
     */
    sealed class Basic(@StringRes textRes: Int) : BioStatusBottomSheetButton(textRes) {

        @LayoutRes
        val layoutRes: Int = R.layout.primary_button

        /** Starts the self-registration of [type]. */
        data class Register(val type: SelfRegType) : Basic(R.string.bio_status_button_register) {
            override fun onClick(router: AppRouter, idpType: IdpType?, feature: FragmentFeature?) {
                router.startSelfReg(type, null)
            }
        }

        /** Starts the self-registration of [type] again, to complete a biometry. */
        data class RegisterAgain(val type: SelfRegType) : Basic(R.string.bio_status_button_register_again) {
            override fun onClick(router: AppRouter, idpType: IdpType?, feature: FragmentFeature?) {
                router.startSelfReg(type, null)
            }
        }

        /** Registers the biometry of [type] held with [idpType] anew. */
        data class UpdateBiometry(val idpType: IdpType, val type: SelfRegType) : Basic(R.string.bio_status_button_update) {
            override fun onClick(router: AppRouter, idpType: IdpType?, feature: FragmentFeature?) {
                router.startSelfReg(type, null)
            }
        }

        /** Moves from the simplified biometry to the standard one. */
        data object RaiseBioLevel : Basic(R.string.bio_status_button_raise_level) {
            override fun onClick(router: AppRouter, idpType: IdpType?, feature: FragmentFeature?) {
                router.startSelfReg(SelfRegType.STANDARD, null)
            }
        }

        /** Shows the partner offices where the biometry can be registered. */
        data object FindDepartment : Basic(R.string.bio_status_bottom_sheet_std_info_can_register_link_text) {
            override fun onClick(router: AppRouter, idpType: IdpType?, feature: FragmentFeature?) {
                router.navigateTo(Screens.PartnersRegistrationMap(feature = feature))
            }
        }
    }
}
