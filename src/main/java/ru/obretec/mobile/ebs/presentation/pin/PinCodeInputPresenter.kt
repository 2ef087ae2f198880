/*
 * Drives the PIN keypad. It collects up to six digits and, once the view reports the code
 * complete, either moves from entering a new PIN to confirming it, saves a confirmed PIN, or
 * checks the stored one. The typed digits live in pin, newPin holds the first entry while it is
 * being confirmed, viewMode picks the branch and wrongAttempts counts failed checks. A correct PIN
 * waits for the crypto library to be ready, marks the startup as passed and routes on. The fifth
 * wrong PIN, a confirmed exit or a PIN reset drops the PIN and logs out. Every view call goes
 * through viewState, so results are observed on the main thread.
 */
package ru.obretec.mobile.ebs.presentation.pin

import com.github.terrakok.cicerone.Screen
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.feature.push.interactor.IPushHandler
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.system.navigation.NavigationType
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The PIN code keypad. A new PIN is typed twice and stored; a stored PIN is checked, and after a
 * few wrong attempts the PIN is dropped and the user signs in again.
 */
@InjectViewState
class PinCodeInputPresenter(
    private val router: AppRouter,
    private val pinAuthInteractor: IPinAuthInteractor,
    private val registrationErrorHandler: IRegistrationErrorHandler,
    private val pushHandler: IPushHandler,
    private val appStateRepository: IAppStateRepository,
    private val registrationInteractor: IRegistrationInteractor,
    private val externalAgreementInteractor: IExternalAgreementInteractor,
    private val startSelfRegDeepLinkRouting: Lazy<IStartSelfRegDeepLinkRouting>,
    private val logoutManager: ILogoutManager,
    private val authEventsRecorder: IAuthEventsRecorder,
    private val skziLibStateHolder: ISkziLibStateHolder,
    private val timeLogger: ITimeLogger,
    private val screenRecorder: IScreenRecorder,
    initializationCategory: IInitializationCategoryProvider
) : BasePresenter<PinCodeInputView>(), IScreenRecorder by screenRecorder {

    init {
        eventCategory = initializationCategory.createCategory(subcategory2 = InitializationEventSubcategory2.Authorization)
    }

    /**
     * Until initialize sets it, the keypad is in the mode that checks a stored PIN.
     */
    private var viewMode = PinCodeInputViewMode.CHECK_PIN
    private var pin = ""
    /**
     * Holds the first entry of a new PIN until the confirming entry is compared with it.
     */
    private var newPin = ""
    /**
     * Counts per presenter instance, is not raised by errors in showError, and is reset only by a
     * correct PIN.
     */
    private var wrongAttempts = 0

    fun setScreenKey(screenKey: String?) {
        setScreenName(screenKey)
    }

    fun initialize(viewMode: PinCodeInputViewMode, userName: EsiaUserName, isExitVisible: Boolean) {
        this.viewMode = viewMode
        // Starts the PinScreen timing that openNextScreen logs after a correct PIN.
        timeLogger.save(ITimeLogger.Type.PinScreen)
        viewState.showUserName(userName)
        viewState.setExitButtonVisible(isExitVisible)
        applyViewMode()
    }

    fun onUserNameShown() {
        recordScreen("Authorization_screen_3.2")
    }

    fun onDigitClick(digit: Int) {
        // A seventh digit is dropped without telling the view, so pin never exceeds PIN_LENGTH
        // characters.
        if (pin.length >= PIN_LENGTH) return
        pin += digit
        viewState.appendPinDigit(digit)
    }

    fun onDeleteClick() {
        if (pin.isEmpty()) return
        pin = pin.dropLast(1)
        // The view receives the number of digits left, not the number removed: deleting from
        // "1234" leaves "123" and sends 3.
        viewState.removePinDigit(pin.length)
    }

    fun onPinCodeCompleted() {
        // Acts on whatever pin holds; its length is not checked here.
        when (viewMode) {
            PinCodeInputViewMode.GENERATE_PIN -> {
                // For example, typing 123456 in GENERATE_PIN stores it in newPin, empties pin and
                // switches to CONFIRM_PIN with only the description changed.
                newPin = pin
                clearPin()
                viewMode = PinCodeInputViewMode.CONFIRM_PIN
                viewState.setDescriptionForMode(viewMode)
            }
            PinCodeInputViewMode.CONFIRM_PIN -> confirmPin()
            PinCodeInputViewMode.CHECK_PIN -> checkPin()
        }
    }

    /**
     * Called once the dialog about the stored PIN is closed.
     */
    fun onContinueClick(feature: FragmentFeature?) {
        // A null feature is recorded with an empty screen key.
        recordClick("continue", screenKey = feature?.name.orEmpty())
        router.navigate(NavigationType.REPLACE_SCREEN) { router.openMainOrHelp() }
    }

    /**
     * The exit button: while an error is shown it only closes the error, otherwise it asks
     * whether to leave the account.
     */
    fun onExitClick(isErrorVisible: Boolean) {
        if (isErrorVisible) viewState.hideErrorInfo() else viewState.showExitDialog()
    }

    fun onExitConfirmed() = signInAgain()

    fun resetPin() = signInAgain()

    fun logButtonClick(clickName: String, objectName: String, screenKey: String) {
        recordClick(clickName, objectName, screenKey)
    }

    fun logScreenShown(screenKey: String) {
        recordScreen(screenKey)
    }

    private fun applyViewMode() {
        // The content is always shown, and the forgotten-PIN link only while a stored PIN is being
        // checked.
        viewState.applyViewMode(
            viewMode,
            isContentVisible = true,
            isForgotPinVisible = viewMode == PinCodeInputViewMode.CHECK_PIN
        )
    }

    private fun clearPin() {
        pin = ""
        // Both the field and the view are emptied; removePinDigit(0) tells the view that no digits
        // remain.
        viewState.clearPinInput()
        viewState.removePinDigit(0)
    }

    private fun confirmPin() {
        // For example, newPin 123456 with a confirming 123457 fails. Both entries must then be
        // typed again, and newPin keeps 123456 until the next first entry overwrites it.
        if (pin != newPin) {
            // The reset waits for the view to call back at the end of the animation, so pin still
            // holds the wrong entry until then.
            viewState.showErrorAndAnimate(PinCodeInputViewMode.CONFIRM_PIN) {
                clearPin()
                viewMode = PinCodeInputViewMode.GENERATE_PIN
                viewState.setDescriptionForMode(viewMode)
            }
            return
        }
        viewState.showProgress()
        // Progress is shown before the save; its result is moved to the main thread because the
        // handlers call viewState.
        pinAuthInteractor.savePin(pin)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // viewMode is still CONFIRM_PIN here, so the forgotten-PIN link stays hidden.
                    applyViewMode()
                    viewState.showCodeGenerated()
                },
                ::showError
            )
            .disposeOnFinish()
    }

    private fun checkPin() {
        viewState.showProgress()
        // The stored PIN is compared by the interactor, not here; only its true or false result
        // drives the branches below.
        pinAuthInteractor.checkPin(pin)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isCorrect ->
                    applyViewMode()
                    // A failure of the check itself goes to showError and is not counted as a
                    // wrong PIN.
                    if (isCorrect) onPinChecked() else onWrongPin()
                },
                ::showError
            )
            .disposeOnFinish()
    }

    private fun onWrongPin() {
        // With MAX_ATTEMPTS 5, wrong PINs one to three only shake and clear the input. The fourth
        // also shows the warning once the animation ends, and the fifth signs in again without
        // clearing the input.
        wrongAttempts++
        when {
            wrongAttempts >= MAX_ATTEMPTS -> signInAgain()
            else -> viewState.showErrorAndAnimate(PinCodeInputViewMode.CHECK_PIN) {
                clearPin()
                if (wrongAttempts == MAX_ATTEMPTS - 1) viewState.showWarning()
            }
        }
    }

    /**
     * The crypto library must be ready before the user's screens are opened.
     */
    private fun onPinChecked() {
        // Only a correct PIN resets the count, so wrong attempts add up across errors shown in
        // between.
        wrongAttempts = 0
        viewState.showLoading()
        // Waits for the first ready state. If the stream ends before any ready state, firstOrError
        // ends in an error that goes to showError.
        skziLibStateHolder.observeState()
            .filter { it.isReady() }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ openNextScreen() }, ::showError)
            .disposeOnFinishByKey(LIB_INIT_KEY)
    }

    private fun openNextScreen() {
        timeLogger.log(ITimeLogger.Type.PinScreen)
        // The startup is marked as passed before either route is taken.
        appStateRepository.setStartupPassed(true)
        when {
            // Unlike the consent screen, only a pending link is checked here. Main becomes the
            // root first, so going back from the screen the link leads to lands on Main.
            externalAgreementInteractor.hasUri() -> startSelfRegDeepLinkRouting.get().routeDeepLink { screen ->
                router.newRootScreen(Screens.Main())
                router.navigateTo(screen as Screen)
            }
            else -> router.navigate(NavigationType.NEW_ROOT) { router.openMainOrHelp() }
        }
    }

    /**
     * Drops the PIN and the session; the user then signs in from the start.
     */
    private fun signInAgain() {
        // The stored PIN is cleared before the session is ended.
        pinAuthInteractor.clear()
        logoutManager.logout()
    }

    private fun showError(error: Throwable) {
        // The layout is restored and the input emptied, so after an error the whole PIN is typed
        // again; no error callbacks are passed.
        applyViewMode()
        clearPin()
        viewState.showErrorInfo(registrationErrorHandler.getErrorInfo(error), error.toExceptionLog())
    }

    private companion object {
        /**
         * Bounds onDigitClick.
         */
        const val PIN_LENGTH = 6
        /**
         * Number of wrong PINs that ends in a sign-in from the start.
         */
        const val MAX_ATTEMPTS = 5
        /**
         * Key under which the wait for the library is disposed.
         */
        const val LIB_INIT_KEY = "pin_lib_init_key"
    }
}
