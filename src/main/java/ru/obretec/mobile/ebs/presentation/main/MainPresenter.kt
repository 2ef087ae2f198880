/*
 * Drives the main screen through MainView. On the first view attach it logs the authorization
 * once, shows the notifications loading and starts the user load. After that it reacts to pull to
 * refresh and to the biometry status passed to it, and turns clicks into router navigation. Each
 * load fetches the user info over RxJava and, alongside it, checks in a coroutine whether the
 * verification code can still be set, which decides the banner's visibility. A few flags and the
 * stories screen size are held here for the view to read back and update.
 */
package ru.obretec.mobile.ebs.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import moxy.InjectViewState
import moxy.presenterScope
import ru.obdafen.headless.pinservice.api.PinServiceFeature
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor
import ru.obretec.mobile.ebs.model.interactor.mainStories.IMainStoriesInteractor
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler
import ru.obretec.mobile.ebs.ui.main.StoriesScreenParams
import timber.log.Timber

/**
 * The main screen. It loads the signed-in user, shows the biometry status the status widget
 * reports and the banner of the verification code while the code can be set.
 */
@InjectViewState
class MainPresenter(
    private val router: AppRouter,
    private val mainInteractor: IMainInteractor,
    private val errorHandler: IUserErrorHandler,
    private val appInteractor: IAppInteractor,
    private val serviceInteractor: IServiceInteractor,
    private val mainStoriesInteractor: IMainStoriesInteractor,
    private val coreEventsRecorder: ICoreEventsRecorder,
    private val appStateRepository: IAppStateRepository,
    private val pinServiceFeature: PinServiceFeature,
    private val registrationRepository: IRegistrationRepository,
    private val appRepository: IAppRepository,
    private val screenRecorder: IScreenRecorder,
    private val registrationInteractor: IRegistrationInteractor
) : BasePresenter<MainView>(), IScreenRecorder by screenRecorder {

    /**
     * Held for the view to read back through getScreenParams; StoriesScreenParams(0, 0) is the
     * value until setScreenParams is called.
     */
    private var screenParams = StoriesScreenParams(0, 0)
    /**
     * loadData asks for a stories reload on refresh only once this is true, so a refresh before
     * the first stories load reloads nothing.
     */
    private var isStoriesLoaded = false
    private var isInBackground = false
    /**
     * Starts true until setPermissionRequestNeeded changes it.
     */
    private var isPermissionRequestNeeded = true

    /**
     * logAuthorizationEvent is one-shot, so it runs on one view only; showNotificationsLoading is
     * queued before the load, and refreshNotifications after the user load and banner check have
     * been started.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.logAuthorizationEvent()
        viewState.showNotificationsLoading()
        loadData(false)
        viewState.refreshNotifications()
    }

    fun getScreenParams(): StoriesScreenParams = screenParams

    fun setScreenParams(screenParams: StoriesScreenParams) {
        this.screenParams = screenParams
    }

    fun setStoriesLoaded(isLoaded: Boolean) {
        isStoriesLoaded = isLoaded
    }

    fun setInBackground(isInBackground: Boolean) {
        this.isInBackground = isInBackground
    }

    fun isPermissionRequestNeeded(): Boolean = isPermissionRequestNeeded

    fun setPermissionRequestNeeded(isNeeded: Boolean) {
        isPermissionRequestNeeded = isNeeded
    }

    fun recordScreenEvent(screenName: String) {
        recordScreen(screenName)
    }

    /**
     * [isRefresh] is a pull to refresh: the content stays on screen and the stories are loaded
     * again.
     */
    fun loadData(isRefresh: Boolean) {
        // On refresh showLoading is skipped so the current content stays on screen; reloadStories
        // is one-shot, so a view attached later does not reload the stories again.
        if (isRefresh) {
            if (isStoriesLoaded) viewState.reloadStories()
        } else {
            viewState.showLoading()
        }
        // firstOrError takes the first user info emitted and ends there; a stream that completes
        // without a value goes to the error branch. The value itself is not used, only whether it
        // arrived.
        mainInteractor.getUserInfo()
            .firstOrError()
            .subscribe(
                {
                    // showContentRoot runs on both branches so the root becomes visible either
                    // way; only success also calls showContent.
                    viewState.showContentRoot()
                    viewState.showContent()
                    viewState.onLoadFinished(false)
                },
                {
                    // The error is logged and passed on only as onLoadFinished(true); showContent
                    // is not called.
                    Timber.e(it)
                    viewState.showContentRoot()
                    viewState.onLoadFinished(true)
                }
            )
            .disposeOnFinishByKey(USER_INFO_KEY)
        // Runs on every load, refresh included, without waiting for the user info; each call
        // launches its own coroutine, so with two in flight the one that finishes last sets the
        // banner.
        updateVerificationCodeBanner()
    }

    fun onNewHighestBioRegistrationStatus(status: BioRegStatus?) {
        // Null hides the status, any value shows it; both commands share the bioStatus tag, so a
        // new view gets only the latest of the two.
        if (status == null) viewState.hideBioStatus() else viewState.showBioStatus()
    }

    fun onNoBioWidgetClick() {
        router.startSelfRegWithParams()
    }

    fun onNotificationArchiveClick() {
        router.navigateTo(Screens.NotificationsScreen)
    }

    fun onVerificationCodeBannerClick() {
        router.showBottomSheet(Screens.VerificationCodeScreen)
    }

    /**
     * The banner is shown while the user can still set a verification code.
     */
    private fun updateVerificationCodeBanner() {
        // presenterScope ties the coroutine to the presenter's lifetime.
        presenterScope.launch {
            // Any exception from the registration read or the check is logged and becomes false,
            // which hides the banner.
            val isAvailable = runCatching {
                // The Rx registration stream is read as a flow and only its first value is taken.
                val isRegistered = registrationInteractor.observeRegistered().asFlow().first()
                // flowOn(Dispatchers.IO) runs the check's flow on the IO dispatcher; first() takes
                // its first value and stops collecting.
                pinServiceFeature.isCodeAvailableToSet(
                    isRegistered,
                    registrationRepository.getProfileId(),
                    appRepository.getUserId(),
                    appRepository.getIdpType().name,
                    false,
                    false,
                ).flowOn(Dispatchers.IO).first()
            }.onFailure(Timber::e).getOrDefault(false)
            // Queued with AddToEndSingleStrategy, so a view attached later gets the last
            // visibility set.
            viewState.setRootVisible(isAvailable)
        }
    }

    private companion object {
        /**
         * The key the user info subscription is registered under in loadData; every load uses this
         * same key.
         */
        const val USER_INFO_KEY = "user_info_key"
    }
}
