/*
 * Runs the random-number step that comes before the SetupSkzi screen. loadAppState asks the view
 * to set up its RNG view, and startRngInit initialises the provider and then generates random data
 * on the io schedulers. A completed or already ready provider leads to proceedWithFeature, which
 * records a successful check and replaces the screen with SetupSkzi, using the target kept in
 * nextSetupScreen. Every failure, synchronous or from a subscription, goes through
 * showRegistrationError, which records a failed check, hides progress and shows an RNG error. The
 * provider is closed when the presenter is destroyed.
 */
package ru.obretec.mobile.ebs.presentation.registration

import moxy.InjectViewState
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.security.skzi.api.RngProvider
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen
import ru.obretec.mobile.ebs.model.dto.SetupSkziDto
import ru.obretec.mobile.ebs.model.entity.error.RngCheckErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

@InjectViewState
class StartRngBioRegistrationPresenter(
    private val router: AppRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val rngProvider: RngProvider,
    private val schedulers: ISchedulersProvider,
    private val authEventsRecorder: IAuthEventsRecorder,
    screenRecorder: IScreenRecorder,
    initCategoryProvider: IInitializationCategoryProvider,
) : VerificationPresenter<StartRngBioRegistrationView>(),
    IScreenRecorder by screenRecorder {

    /**
     * Written by startRngInit. If it is still null when openSetupSkziScreen runs, only the
     * activity request is made and no screen replacement happens.
     */
    private var nextSetupScreen: NextSetupSkziScreen? = null

    init {
        eventCategory = initCategoryProvider.createCategory(subcategory = InitializationEventSubcategory2.Authorization)
    }

    fun exitRegistration() {
        router.goBack()
    }

    fun onStartSetup(feature: FragmentFeature) {
        // When the provider is not ready, the call does nothing. Any throw from the readiness
        // check or the setup path is reported as a failed RNG check instead of propagating.
        try {
            if (isRngReady()) {
                viewState.pauseRng()
                beginRngSetup(feature)
            }
        } catch (error: Throwable) {
            showRegistrationError(error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the provider once the base presenter's destroy handling has run.
        rngProvider.close()
    }

    fun computeRngValue(minValue: Int, maxValue: Int): Int {
        try {
            return rngProvider.nextRandomInt(minValue, maxValue)
        } catch (error: Throwable) {
            showRegistrationError(error)
            // On failure the error has already been shown, and -1 is returned as the result.
            return -1
        }
    }

    fun loadAppState() {
        viewState.showProgress(true)
        registrationInteractor.getAppState()
            .subscribe(
                { appState -> onAppStateLoaded(appState) },
                { error -> handleAppStateError(error) },
            )
            .let { unsubscribeOnDestroy(it) }
    }

    fun isRngReady(): Boolean = rngProvider.isReady()

    fun startRngInit(
        minRandomValue: Int,
        maxRandomValue: Int,
        nextAuthScreen: NextSetupSkziScreen,
        feature: FragmentFeature,
    ) {
        // Round both values down to a multiple of 256
        val sanitizedMinValue = minRandomValue / 256 * 256
        // Integer division truncates, so 1000 / 256 = 3 and 1000 becomes 768, while 256 stays 256.
        val sanitizedMaxValue = maxRandomValue / 256 * 256

        nextSetupScreen = nextAuthScreen

        // Generation starts only after init completes. The sanitised maximum is passed before the
        // minimum, and success continues in onRngSetupCompleted.
        rngProvider.init()
            .andThen(rngProvider.generateRandomAsync(sanitizedMaxValue, sanitizedMinValue))
            .completableOnIo(schedulers)
            .subscribe(
                { onRngSetupCompleted(feature) },
                { error -> handleSetupError(error) },
            )
            .let { unsubscribeOnDestroy(it) }
    }

    private fun onAppStateLoaded(appState: AppState) {
        viewState.initRngView()
    }

    private fun handleAppStateError(error: Throwable) {
        showRegistrationError(error)
    }

    fun beginRngSetup(feature: FragmentFeature) {
        viewState.showProgress(true)
        proceedWithFeature(feature)
    }

    private fun onRngSetupCompleted(feature: FragmentFeature) {
        try {
            // A ready provider goes straight to the setup screen. Otherwise the entropy count is
            // fetched for display and the view is told the RNG step completed.
            if (isRngReady()) {
                proceedWithFeature(feature)
            } else {
                loadRngSetupResult()
                viewState.onRngCompleted()
            }
        } catch (error: Throwable) {
            showRegistrationError(error)
        }
    }

    private fun handleSetupError(error: Throwable) {
        showRegistrationError(error)
    }

    fun loadRngSetupResult() {
        rngProvider.getEntropy()
            .singleOnIo(schedulers)
            .subscribe(
                { result -> handleRngResult(result) },
                { error -> handleRngError(error) },
            )
            .let { unsubscribeOnDestroy(it) }
    }

    private fun handleRngResult(result: Int) {
        viewState.showEnteredCount(result)
    }

    private fun handleRngError(error: Throwable) {
        showRegistrationError(error)
    }

    private fun proceedWithFeature(feature: FragmentFeature) {
        authEventsRecorder.recordRngCheckResult(true)
        viewState.showProgress(true)
        openSetupSkziScreen(feature)
    }

    private fun openSetupSkziScreen(feature: FragmentFeature) {
        router.requestToActivity(REQUEST_ACTIVITY_SETUP_SKZI)
        nextSetupScreen?.let { screen ->
            router.replaceScreen(
                Screens.SetupSkzi(
                    dto = SetupSkziDto(
                        nextScreen = screen,
                        feature = feature,
                    ),
                ),
            )
        }
    }

    private fun showRegistrationError(error: Throwable) {
        // This is the single sink for every error path, so each failure also records a negative
        // RNG check and clears the progress indicator.
        authEventsRecorder.recordRngCheckResult(false)
        viewState.showProgress(false)
        viewState.showErrorInfo(
            errorInfo = RngCheckErrorInfo.create(false),
            exceptionLog = error.toExceptionLog(),
        )
    }
}
