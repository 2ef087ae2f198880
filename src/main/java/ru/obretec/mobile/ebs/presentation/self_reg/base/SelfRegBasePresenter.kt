/*
 * Base presenter for self-registration screens that ties each screen to a ringing observer and a
 * terminate observer and routes errors to error screens. attachView registers the screen with the
 * ringing interactor and detachView unregisters it. Subclasses call subscribeToTerminateState to
 * observe terminate events and ringing, and cancelSelfReg to tear both down. While
 * self-registration is active, ringing asks the terminate interactor to end the fragment, and a
 * terminate event clears subscriptions and shows the terminate error. handleBaseError runs a
 * throwable through an ordered list of inner handlers, with a generic error as fallback.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.base

import io.reactivex.disposables.Disposable
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.oldcore.api.app.exception.AppException
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.security.skzi.api.SkziException
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.exception.NotExpectedResultMRTWebSocketException
import ru.obretec.mobile.ebs.domain.self_reg.exception.PassportDataNotMatchWithGosuslugi
import ru.obretec.mobile.ebs.domain.self_reg.exception.PassportReadingResultRequestException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegAttemptsExhaustedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBlockedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegCompleteException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegMrtWebSocketSendMessageException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegNoEsiaException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportDataKeyException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCAvailableException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCDisabledException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegTerminateException
import ru.obretec.mobile.ebs.domain.self_reg.exception.WebsocketPassportDataInvalidException
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.ISelfRegBaseInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.system.navigation.NavigationType
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegDto
import timber.log.Timber

/**
 * Subclasses supply isSelfRegActive, terminateAction and setProgressVisible. The choice of
 * constructor decides which optional interactors exist.
 */
abstract class SelfRegBasePresenter<T : SelfRegBaseView> : BasePresenter<T> {

    /**
     * Null when the shorter constructor is used, which turns terminate subscription, terminate
     * requests and stopTerminate into no-ops. Subclasses can read it but not replace it.
     */
    protected var terminateInteractor: ITerminateSelfRegInteractor? = null
        private set

    /**
     * Set only by the full constructor. onDestroy resets it when it is present.
     */
    private var baseInteractor: ISelfRegBaseInteractor? = null

    /**
     * Optional source of the active bio type and of the params type used by restartSelfReg. When
     * it is absent, bioType is null.
     */
    private val bioInteractor: IBioSelfRegInteractor?

    private lateinit var terminateDisposable: Disposable

    /**
     * The second button action placed into the terminate error. Subclasses override it to change
     * where that button leads.
     */
    open val errorButtonAction: ErrorScreenButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG

    abstract val terminateAction: ErrorScreenButtonAction?

    private val navigationType: NavigationType = NavigationType.REPLACE_SCREEN
    /**
     * When false, ringing registration, unregistration, subscription and removal are all skipped.
     */
    open val isRingingEnabled: Boolean = true

    val bioType: BioType?
        get() = bioInteractor?.activeBioType

    private val ringingInteractor: IRingingInteractor
    private val errorHandler: IErrorHandlerV2
    private val router: AppRouter

    /**
     * Full constructor, which also keeps the base interactor so onDestroy can reset it.
     */
    constructor(
        appRouter: AppRouter,
        selfRegBaseInteractor: ISelfRegBaseInteractor,
        errorHandler: IErrorHandlerV2,
        terminateSelfRegInteractor: ITerminateSelfRegInteractor,
        ringingInteractor: IRingingInteractor,
        interactor: IBioSelfRegInteractor? = null
    ) : this(appRouter, errorHandler, ringingInteractor, interactor) {
        this.terminateInteractor = terminateSelfRegInteractor
        this.baseInteractor = selfRegBaseInteractor
    }

    constructor(
        appRouter: AppRouter,
        errorHandler: IErrorHandlerV2,
        terminateSelfRegInteractor: ITerminateSelfRegInteractor,
        ringingInteractor: IRingingInteractor,
        interactor: IBioSelfRegInteractor? = null
    ) : this(appRouter, errorHandler, ringingInteractor, interactor) {
        this.terminateInteractor = terminateSelfRegInteractor
    }

    /**
     * Every other constructor delegates here. terminateInteractor and baseInteractor stay null
     * unless the calling constructor assigns them afterwards.
     */
    constructor(
        appRouter: AppRouter,
        errorHandler: IErrorHandlerV2,
        ringingInteractor: IRingingInteractor,
        interactor: IBioSelfRegInteractor? = null
    ) : super() {
        this.router = appRouter
        this.errorHandler = errorHandler
        this.ringingInteractor = ringingInteractor
        this.bioInteractor = interactor
    }

    /**
     * The base interactor is reset after the parent's own teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        baseInteractor?.reset()
    }

    private fun subscribeToRingingState() {
        if (isRingingEnabled.not()) return

        // Registered under a fixed key so unsubscribeRingingState can remove exactly this
        // subscription. A stream error is shown on the error screen together with its log.
        addDisposable(ringingInteractor.observeRinging()
            .subscribe(
                {
                    _handleRinging()
                },
                {
                    viewState.showErrorInfo(errorHandler.buildErrorInfo(it), it.toExceptionLog())
                }), "subscribe.selfreg.ringingState")
    }

    /**
     * Uses the same flag and the same key as subscribeToRingingState.
     */
    private fun unsubscribeRingingState() {
        if (isRingingEnabled) {
            removeDisposable("subscribe.selfreg.ringingState")
        }
    }

    /**
     * Unregisters under the runtime class's simple name, the same key that
     * startListeningRingingState registers. terminateAndNavigate passes listeningFragment = true,
     * while detachView uses the default false.
     */
    protected fun stopListeningRingingState(listeningFragment: Boolean = false) {
        if (isRingingEnabled) {
            ringingInteractor.unregister(javaClass.simpleName, listeningFragment)
        }
    }

    /**
     * Pairs with detachView: every attach registers under the class's simple name and every detach
     * unregisters it.
     */
    override fun attachView(view: T) {
        super.attachView(view)
        startListeningRingingState()
    }

    protected fun startListeningRingingState() {
        if (isRingingEnabled) {
            ringingInteractor.register(javaClass.simpleName)
        }
    }

    /**
     * Clears the pending terminate type, but only while self-registration is active and a
     * terminate interactor exists.
     */
    fun stopTerminate() {
        if (isSelfRegActive) {
            terminateInteractor?.resetTerminateType()
        }
    }

    override fun detachView(view: T) {
        super.detachView(view)
        stopListeningRingingState()
    }

    /**
     * Runs as an extension on the error being handled. The optional callbacks are passed to
     * whichever handler accepts it, and action is also used by the fallback screen.
     */
    protected fun Throwable.handleBaseError(
        eventCategory: EventCategory,
        secondaryButtonAction: (() -> Unit)? = null,
        textButtonAction: (() -> Unit)? = null,
        skipButtonAction: (() -> Unit)? = null,
        action: (() -> Unit)? = null
    ) {
        val error = this
        val log = error.toExceptionLog()
        // Order decides which handler runs when an error passes more than one canHandle check. The
        // handlers are inner classes built anew on each call, which lets them reach this
        // presenter's view state and router. Example: a SkziException reaches
        // SomethingBrokeExceptionHandler and shows the come-back-later screen tagged with
        // eventCategory. An error that matches no check falls through to showSelfRegError.
        val handlers = listOf(
            AppExceptionHandler(),
            SomethingBrokeExceptionHandler(),
            SelfRegNoEsiaOrCompleteExceptionHandler(),
            SelfRegBlockedExceptionHandler(),
            SelfRegPassportDataKeyExceptionHandler(),
            InternetConnectionExceptionHandler(),
            SelfRegPassportNFCAvailableExceptionHandler(),
            SelfRegPassportNFCDisabledExceptionHandler(),
            SelfRegPassportNFCExceptionHandler(),
            SelfRegServiceExceptionHandler(),
            NotExpectedResultMRTWebSocketExceptionHandler(),
            PassportReadingResultRequestExceptionHandler(),
            WebsocketPassportDataInvalidExceptionHandler(),
            SelfRegMrtWebSocketSendMessageExceptionHandler(),
            PassportDataNotMatchWithGosuslugiHandler()
        )

        // The first handler that accepts the error wins; otherwise a generic self-registration error is shown
        handlers.firstOrNull { it.canHandle(error) }
            ?.let {
                // handle returns Unit, so let yields a non-null value. The fallback after ?:
                // therefore runs only when firstOrNull found no handler.
                it.handle(BaseSelfRegExceptionData(error, eventCategory, log, secondaryButtonAction, textButtonAction, skipButtonAction, action))
            } ?: showSelfRegError(log, action)
    }

    /**
     * The fallback screen is built from a fresh SelfRegException, so the original error
     * contributes only its log. The third button opens the retry screen.
     */
    private fun showSelfRegError(log: ExceptionLog, action: (() -> Unit)?) {
        viewState.showErrorInfo(
            errorInfo = errorHandler.buildErrorInfo(SelfRegException(), true),
            exceptionLog = log,
            action = action,
            thirdAction = { showRetryScreen() })
    }

    open fun cancelSelfReg() {
        // The isInitialized check is needed because terminateDisposable is assigned only when
        // subscribeToTerminateState ran while active and with a terminate interactor.
        if (this::terminateDisposable.isInitialized) {
            if (terminateDisposable.isDisposed.not()) terminateDisposable.dispose()
        }
        // The ringing subscription is dropped even when self-registration is no longer active.
        unsubscribeRingingState()
        if (isSelfRegActive) {
            // clearDisposables runs before onSelfRegStopped, so disposables a subclass adds in
            // that hook (such as the passport reset) are registered after the clear.
            clearDisposables()
            onSelfRegStopped()
            // This is the same terminate request that ringing handling makes.
            terminateInteractor?.requestFragmentTerminate()
        }
    }

    open fun subscribeToTerminateState() {
        // The terminate subscription needs an active self-registration and a terminate interactor.
        // The ringing subscription below is made in every case.
        if (isSelfRegActive) {
            terminateInteractor?.let { interactor ->
                terminateDisposable = interactor.observeTerminateType()
                    .subscribe {
                        // Any emitted terminate type makes the screen drop its other
                        // subscriptions, hide progress and show the terminate error. The type
                        // itself only reaches the log.
                        clearDisposables()
                        hideProgress()
                        Timber.d("Terminate interactor subscribe is called with type: $it on $this")
                        showTerminateError()
                    }
            }
        }
        subscribeToRingingState()
    }

    abstract fun setProgressVisible(visible: Boolean)

    /**
     * Gate read by stopTerminate, cancelSelfReg, subscribeToTerminateState and ringing handling.
     * When it is false, those methods skip their terminate work.
     */
    abstract val isSelfRegActive: Boolean

    /**
     * Open so subclasses can extend hiding progress. Terminate events, terminateAndNavigate and
     * the data-key buttons all call it.
     */
    protected open fun hideProgress() {
        setProgressVisible(false)
    }

    protected fun showProgress() {
        setProgressVisible(true)
    }

    /**
     * Hook run by cancelSelfReg and by ringing handling before the terminate request. It does
     * nothing here.
     */
    open fun onSelfRegStopped() {}

    open fun showGenericError() {
        viewState.showErrorInfo(ErrorInfo.createSelfRegScreenError())
    }

    /**
     * terminateAction comes from the subclass. errorButtonAction defaults to opening the main
     * screen from self-registration.
     */
    open fun showTerminateError() {
        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createTerminateError(SelfRegTerminateException(terminateAction, errorButtonAction))
        )
    }

    open fun showSecondaryError() {
        viewState.showErrorInfo(ErrorInfo.createPassportPhotoSecondaryError())
    }

    /**
     * Used as the third button by the fallback screen and by most handlers below.
     */
    fun showRetryScreen() {
        viewState.showErrorInfo(ErrorInfo.createRetryError())
    }

    fun restartSelfReg(type: SelfRegType? = null) {
        // An explicit type wins. Otherwise the bio interactor's params type is used, and the value
        // is null when both are missing. The active bio type is always passed along.
        router.startSelfReg(type ?: bioInteractor?.params?.type, bioType)
    }

    protected fun showRefusalBiometry(type: SelfRegType?) {
        // Shown without a log. Its secondary button leaves the flow with the main-flow result
        // code.
        viewState.showErrorInfo(ErrorInfo.createRefusalBiometryError(type), null, secondaryButtonAction = { stopSelfReg() })
    }

    /**
     * Unregisters with listeningFragment = true before leaving the flow, unlike the default that
     * detachView uses.
     */
    fun terminateAndNavigate() {
        hideProgress()
        stopListeningRingingState(true)
        router.stopSelfRegFlow()
    }

    /**
     * A null screenId is passed to the router unchanged.
     */
    open fun navigateToScreen(screenId: Int?) {
        router.stopSelfRegFlow(screenId)
    }

    protected fun stopSelfReg() {
        router.stopSelfRegFlow(MainActivity.RESULT_MAIN_FLOW)
    }

    /**
     * Runs on each ringing emission. When self-registration is inactive, the event is ignored.
     */
    private fun _handleRinging() {
        if (isSelfRegActive) {
            onSelfRegStopped()
            Timber.d("onRinging is called")
            terminateInteractor?.requestFragmentTerminate()
        }
    }

    /**
     * The error screen is built by the shared error handler from the error itself, with its log
     * and no buttons wired.
     */
    inner class AppExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(errorHandler.buildErrorInfo(errorData.error), errorData.log)
        }

        override fun canHandle(error: Throwable): Boolean = error is AppException
    }

    /**
     * Two unrelated error types share the come-back-later screen, tagged with the caller's
     * eventCategory.
     */
    inner class SomethingBrokeExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(ErrorInfo.createComeBackLaterError(errorData.eventCategory), errorData.log)
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SkziException || error is SelfRegAttemptsExhaustedException
        }
    }

    /**
     * Leaves the flow directly, with no error screen and no screen id.
     */
    inner class SelfRegNoEsiaOrCompleteExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            router.stopSelfRegFlow()
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SelfRegNoEsiaException || error is SelfRegCompleteException
        }
    }

    /**
     * The blocked-partners screen gets only the log. None of the caller's callbacks are used.
     */
    inner class SelfRegBlockedExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(ErrorInfo.createBlockedPartnersError(), errorData.log)
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SelfRegBlockedException
        }
    }

    /**
     * The primary button restarts passport scanning as a new root screen, and the secondary one
     * replaces the current screen with simplified photo self-registration. Both hide progress
     * first. The third and text buttons come from the caller.
     */
    inner class SelfRegPassportDataKeyExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                ErrorInfo.createDateKeyError(),
                errorData.log,
                action = {
                    hideProgress()
                    router.newRootScreen(Screens.SelfRegStartScanPassportFlowScreen)
                },
                secondaryButtonAction = {
                    hideProgress()
                    router.replaceScreen(Screens.SelfRegStartPhotoScreen(SelfRegDto(SelfRegDto.StateSelfReg.SIMPLIFIED)))
                },
                thirdAction = errorData.skipButtonAction,
                textButtonAction = errorData.textButtonAction
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SelfRegPassportDataKeyException
        }
    }

    inner class InternetConnectionExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            // The caller's action is wired as the retry callback. Secondary and skip callbacks are
            // not used.
            viewState.showErrorInfo(errorHandler.buildErrorInfo(errorData.error, true), errorData.log, retryAction = errorData.action)
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is InternetConnectionException
        }
    }

    /**
     * The caller supplies the primary and secondary buttons. The third always opens the retry
     * screen.
     */
    inner class SelfRegPassportNFCExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                errorInfo = errorHandler.buildErrorInfo(errorData.error),
                exceptionLog = errorData.log,
                action = errorData.action,
                secondaryButtonAction = errorData.secondaryButtonAction,
                thirdAction = { showRetryScreen() }
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SelfRegPassportNFCException
        }
    }

    /**
     * The primary button opens the device NFC settings instead of running the caller's action.
     */
    inner class SelfRegPassportNFCDisabledExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                errorInfo = errorHandler.buildErrorInfo(errorData.error),
                exceptionLog = errorData.log,
                action = { router.openNfcSettings() },
                secondaryButtonAction = errorData.secondaryButtonAction,
                thirdAction = { showRetryScreen() }
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SelfRegPassportNFCDisabledException
        }
    }

    /**
     * The primary button pushes simplified photo self-registration with navigateTo, unlike the
     * data-key handler's replace. The secondary button leaves the flow to main.
     */
    inner class SelfRegPassportNFCAvailableExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                errorInfo = errorHandler.buildErrorInfo(errorData.error),
                exceptionLog = errorData.log,
                action = {
                    router.navigateTo(Screens.SelfRegStartPhotoScreen(SelfRegDto(SelfRegDto.StateSelfReg.SIMPLIFIED)))
                },
                secondaryButtonAction = { stopSelfReg() }
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SelfRegPassportNFCAvailableException
        }
    }

    inner class SelfRegServiceExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            // The cast holds because handleBaseError calls handle only after canHandle accepted
            // the same error.
            val errorCode = (errorData.error as SelfRegServiceException).exception.code

            // The one code compared here gets a bare error screen with no action or retry button.
            // Every other code also gets the caller's action and a retry third button.
            if (errorCode == "EBS-010302") {
                viewState.showErrorInfo(errorHandler.buildErrorInfo(errorData.error), errorData.log)
            } else {
                viewState.showErrorInfo(
                    errorInfo = errorHandler.buildErrorInfo(errorData.error),
                    exceptionLog = errorData.log,
                    action = errorData.action,
                    thirdAction = { showRetryScreen() }
                )
            }
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SelfRegServiceException
        }
    }

    /**
     * This handler and the next four share one layout: the caller's primary and secondary buttons
     * plus a retry third button.
     */
    inner class NotExpectedResultMRTWebSocketExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                errorInfo = errorHandler.buildErrorInfo(errorData.error),
                action = errorData.action,
                secondaryButtonAction = errorData.secondaryButtonAction,
                exceptionLog = errorData.log,
                thirdAction = { showRetryScreen() }
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is NotExpectedResultMRTWebSocketException
        }
    }

    inner class PassportReadingResultRequestExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                errorInfo = errorHandler.buildErrorInfo(errorData.error),
                action = errorData.action,
                secondaryButtonAction = errorData.secondaryButtonAction,
                exceptionLog = errorData.log,
                thirdAction = { showRetryScreen() }
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is PassportReadingResultRequestException
        }
    }

    inner class WebsocketPassportDataInvalidExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                errorInfo = errorHandler.buildErrorInfo(errorData.error),
                action = errorData.action,
                secondaryButtonAction = errorData.secondaryButtonAction,
                exceptionLog = errorData.log,
                thirdAction = { showRetryScreen() }
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is WebsocketPassportDataInvalidException
        }
    }

    /**
     * Listed last in handleBaseError, after the websocket send handler, so it is checked last.
     */
    inner class PassportDataNotMatchWithGosuslugiHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                errorInfo = errorHandler.buildErrorInfo(errorData.error),
                action = errorData.action,
                secondaryButtonAction = errorData.secondaryButtonAction,
                exceptionLog = errorData.log,
                thirdAction = { showRetryScreen() }
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is PassportDataNotMatchWithGosuslugi
        }
    }

    inner class SelfRegMrtWebSocketSendMessageExceptionHandler : BaseSelfRegExceptionHandler {
        override fun handle(errorData: BaseSelfRegExceptionData) {
            viewState.showErrorInfo(
                errorInfo = errorHandler.buildErrorInfo(errorData.error),
                action = errorData.action,
                secondaryButtonAction = errorData.secondaryButtonAction,
                exceptionLog = errorData.log,
                thirdAction = { showRetryScreen() }
            )
        }

        override fun canHandle(error: Throwable): Boolean {
            return error is SelfRegMrtWebSocketSendMessageException
        }
    }
}
