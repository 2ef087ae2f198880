/*
 * Turns taps on the profile screen into router navigation and sign-out, and shows a retryable
 * error when a biometry widget fails. The four biometry clicks differ only in the widget content
 * factory handed to the biometry screen.
 */
package ru.obretec.mobile.ebs.presentation.profile

import moxy.InjectViewState
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.BioStatusWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.ConfirmedWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.SimplifiedWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.StandardWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.UnconfirmedEsiaWidgetContentFactory
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The profile: each biometry widget opens the list of that biometry, the entries open the
 * notifications and the settings, and the exit signs the user out.
 */
@InjectViewState
class ProfilePresenter(
    private val router: AppRouter,
    private val userErrorHandler: IUserErrorHandler,
    private val appStateRepository: IAppStateRepository,
    private val logoutManager: ILogoutManager,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<ProfileView>(), IScreenRecorder by screenRecorder {

    private var fragmentFeature: FragmentFeature? = null

    fun setFragmentFeature(fragmentFeature: FragmentFeature?) {
        this.fragmentFeature = fragmentFeature
    }

    fun onNotificationsClick() {
        router.navigateTo(Screens.NotificationsScreen)
    }

    fun onSettingsAndSecurityClick() {
        router.navigateTo(Screens.AppSettingsScreen)
    }

    fun onStandardBioClick() = openBiometry(StandardWidgetContentFactory)

    fun onConfirmedBioClick() = openBiometry(ConfirmedWidgetContentFactory)

    fun onUnconfirmedBioClick() = openBiometry(UnconfirmedEsiaWidgetContentFactory)

    fun onSimplifiedBioClick() = openBiometry(SimplifiedWidgetContentFactory)

    fun onExitConfirmed() {
        // What signing out clears, and where the app goes next, is left entirely to the logout
        // manager.
        logoutManager.logout()
    }

    /**
     * A failed load of a biometry widget.
     */
    fun onError(error: Throwable) {
        // Only the error info, its log and the primary action are passed; the other parameters
        // take their defaults from the view interface. The action hides the error and then asks
        // the view to refresh. Refresh is one-execution, so it reaches the view once.
        viewState.showErrorInfo(
            userErrorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            action = {
                viewState.hideErrorInfo()
                viewState.refresh()
            }
        )
    }

    /**
     * Shared by the four biometry clicks: the factory object passed in selects what the biometry
     * screen shows.
     */
    private fun openBiometry(contentFactory: BioStatusWidgetContentFactory) {
        router.navigateTo(Screens.Biometry(contentFactory))
    }
}
