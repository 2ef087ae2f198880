/*
 * Lists the user's biometries, re-rendering on each emission of the sorted list, and opens a
 * biometry's status sheet when a row reports a choice. initialize must run first. It stores the
 * feature later passed to the sheet and starts the subscription.
 */
package ru.obretec.mobile.ebs.presentation.profile.biometry

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.profile.biometry.IBiometryInteractor
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.BioStatusBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.BioStatusWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.SimplifiedWidgetContentFactory
import ru.obretec.mobile.ebs.model.presentation.SimplifiedBiometryViewItem
import ru.obretec.mobile.ebs.model.presentation.StandardBiometryViewItem
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * One row per biometry of the user; a provider chosen on a row opens the status sheet of that
 * biometry.
 */
@InjectViewState
class BiometryPresenter(
    private val router: AppRouter,
    private val biometryInteractor: IBiometryInteractor,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<BiometryView>(), IScreenRecorder by screenRecorder {

    /**
     * Used until initialize replaces it.
     */
    private var feature: FragmentFeature = FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED

    fun initialize(contentFactory: BioStatusWidgetContentFactory, feature: FragmentFeature) {
        this.feature = feature
        // Only the simplified factory object gives simplified rows; any other factory gives
        // standard rows.
        val isSimplified = contentFactory == SimplifiedWidgetContentFactory
        // Each emission replaces the whole list. The subscription is held under BIOMETRIES_KEY.
        biometryInteractor.observeSortedBiometries()
            .subscribe { biometries ->
                viewState.setItems(
                    biometries.map {
                        if (isSimplified) {
                            // Rows get openBioStatus as a callback and pass back their idpType and
                            // the sheet content factory.
                            SimplifiedBiometryViewItem(it.idpType, ::openBioStatus)
                        } else {
                            StandardBiometryViewItem(it.idpType, ::openBioStatus)
                        }
                    }
                )
            }
            .disposeOnFinishByKey(BIOMETRIES_KEY)
    }

    /**
     * Screen views go to the delegated screenRecorder.
     */
    fun recordScreenView(screenName: String) {
        recordScreen(screenName)
    }

    private fun openBioStatus(idpType: IdpType?, contentFactory: BioStatusBottomSheetContentFactory) {
        // The sheet gets the current screen name and the feature stored by initialize.
        router.navigateTo(Screens.BioStatusBottomSheet(contentFactory, idpType, getScreenName(), feature))
    }

    private companion object {
        const val BIOMETRIES_KEY = "biometries_key"
    }
}
