/*
 * Abstract presenter for the self-registration photo step, which takes the camera photo, uploads
 * it, checks its quality and then moves the flow on. startPhotoCapture resets the view when
 * needed, keeps the toolbar title in step with bioSelfRegInteractor.stateSubject and starts the
 * camera. takePhoto gets a string from loadPhoto and hands it to the view's takePhoto. The view
 * then reports back through onPhotoCaptured or onCaptureError, and a successful upload sets
 * photoSaved. continueBioFlow either goes to voice recording or registers the samples directly.
 * All subscriptions go through addDisposable, and the IScreenRecorder members it overrides are
 * forwarded to the injected screenRecorder.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.net.Uri
import androidx.camera.core.ImageCaptureException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.enums.SelfRegScreenType
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.WebViewEventType
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkPhotoException
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPhotoInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.ext.getToolbarTitle
import ru.obretec.mobile.ebs.ext.toBioLevel
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter
import timber.log.Timber

/**
 * Subclasses change behaviour by overriding the open hooks: startPhotoCapture, refresh,
 * checkPhotoQuality, onQualityChecked, saveBioSample, subscribeTakePhoto and
 * showBkkPhotoException.
 */
abstract class SelfRegBioTakePhotoBasePresenter<View : SelfRegBioTakePhotoBaseView>(
    appRouter: AppRouter,
    selfRegInteractor: IBioSelfRegPhotoInteractor,
    private val errorHandler: IErrorHandlerV2,
    private val bioSelfRegInteractor: IBioSelfRegInteractor,
    private val resourceManager: IResourceManager,
    private val timeLogger: ITimeLogger,
    private val selfRegBioResponseHandler: ISelfRegBioResponseHandler,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    private val screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider
) : SelfRegBasePresenter<View>(
    appRouter, selfRegInteractor, errorHandler, terminateSelfRegInteractor,
    ringingInteractor, bioSelfRegInteractor
),
    IScreenRecorder {

    /**
     * The constructor passes these two parameters to the base class without declaring them as
     * properties, so they are stored again here for private use; getRouter exposes the router to
     * subclasses.
     */
    private val router = appRouter
    private val selfRegInteractor = selfRegInteractor

    init {
        // The category is read from the provider once, at construction; the eventCategory property
        // below reads and writes this same recorder field.
        screenRecorder.eventCategory = categoryProvider.getCategory()
    }

    /**
     * Backs isSelfRegActive, so a call to setProgressVisible(false) makes the base class treat
     * self-registration as inactive.
     */
    private var proceedWithBiometrics = true
    override val terminateAction: ErrorScreenButtonAction = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_PHOTO
    /**
     * Tracks the registerBioSamples request: it starts loading on subscribe, becomes loaded on
     * success and unloaded on error. startPhotoCapture resets the view only while this is not
     * loaded.
     */
    private val loadState: LoadState = LoadState()

    /**
     * Used as the retry action for network failures; the error panel is hidden before the request
     * is sent again.
     */
    private fun retryRegisterBioSamples() {
        viewState.hideErrorInfo()
        registerBioSamples()
    }

    override val isSelfRegActive: Boolean
        get() = proceedWithBiometrics

    override fun setProgressVisible(value: Boolean) {
        proceedWithBiometrics = value
    }

    /**
     * Falls back to SIMPLIFIED_ONLY_PHOTO when bioType is null, and offers restart and main-screen
     * actions. It is also called with a null log when the response handler reports a failed
     * result.
     */
    private fun defaultErrorInfo(exceptionLog: ExceptionLog?) {
        val info = ErrorInfo.createBioFailedError(
            bioType ?: BioType.SIMPLIFIED_ONLY_PHOTO
        )
        val restartAction = {
            restartSelfReg()
        }
        val mainScreenAction = {
            navigateToMainScreen()
        }
        viewState.showErrorInfo(info, exceptionLog, restartAction, mainScreenAction)
    }

    /**
     * Deletes the uploaded photo only if an upload succeeded. A failed delete is passed to
     * ignoreError and is not shown to the user.
     */
    override fun onSelfRegStopped() {
        super.onSelfRegStopped()
        if (photoSaved) {
            selfRegInteractor.deletePhoto()
                .subscribe({
                    logPhotoRemoved()
                }, {
                    ignoreError(it)
                }).also(::addDisposable)
        }
    }

    /**
     * Called from onQualityChecked, so this screen view is recorded only after a successful
     * quality check.
     */
    private fun logScreenView() {
        recordScreen("Self-registration_screen_selfreg-5.51")
    }

    /**
     * Errors from the cleanup delete in onSelfRegStopped end here without being shown or logged.
     */
    private fun ignoreError(throwable: Throwable) {
    }

    /**
     * A network error shows the photo-screen error with a retry of registration; any other error
     * offers only a restart or a return to the main screen.
     */
    private fun handleRegisterBioSamplesError(error: Throwable) {
        Timber.e(error)
        val exceptionLog = error.toExceptionLog()
        when (error) {
            is InternetConnectionException -> {
                val info = ErrorInfo.createSelfRegScreenError(SelfRegScreenType.PHOTO)
                val retryAction = {
                    retryRegisterBioSamples()
                }
                val mainScreenAction = {
                    navigateToMainScreen()
                }
                viewState.showErrorInfo(info, exceptionLog, retryAction, mainScreenAction)
            }
            else -> {
                defaultErrorInfo(exceptionLog)
            }
        }
    }

    /**
     * Deletes the uploaded photo so the user can retake it. On failure the error is shown with no
     * retry or exit actions.
     */
    fun removeBioSample() {
        selfRegInteractor.deletePhoto()
            .subscribe({
                onPhotoRemoved()
            }, {
                showPhotoRemoveError(it)
            }).also(::addDisposable)
    }

    private fun logPhotoRemoved() {
        Timber.d("Bio photo sample removed")
    }

    /**
     * Clears photoSaved as well, so a later onSelfRegStopped does not try to delete the same photo
     * again.
     */
    private fun onPhotoRemoved() {
        viewState.showRetakeAnimation()
        viewState.setInitialState()
        selfRegInteractor.resetPhotoState()
        selfRegInteractor.discardPhoto()
        photoSaved = false
    }

    private fun navigateToMainScreen() {
        openMainScreen()
    }

    private fun showPhotoRemoveError(throwable: Throwable) {
        errorHandler.getErrorInfo(throwable).also {
            viewState.showErrorInfo(it, throwable.toExceptionLog())
        }
    }

    /**
     * The response goes to selfRegBioResponseHandler, and the lambda shows the default error if
     * the handler rejects the result.
     */
    private fun registerBioSamples() {
        bioSelfRegInteractor.startStandardFlow()
            .doOnSubscribe { loadState.startLoading() }
            .subscribe({
                loadState.setLoaded()
                selfRegBioResponseHandler.handle(it, {
                    defaultErrorInfo(null)
                })
            }, {
                loadState.setUnloaded()
                handleRegisterBioSamplesError(it)
            }).also(::addDisposable)
    }

    /**
     * A BkkPhotoException gets a retry through refresh and a terminate action; any other error
     * goes to the base handleBaseError with refresh as its action.
     */
    protected open fun showBkkPhotoException(error: Throwable) {
        when (error) {
            is BkkPhotoException -> {
                errorHandler.getErrorInfo(error).also {
                    viewState.showErrorInfo(
                        it, error.toExceptionLog(),
                        { refresh() },
                        { terminateAndNavigate() })
                }
            }
            else -> {
                error.handleBaseError(eventCategory, action = { refresh() })
            }
        }
    }

    /**
     * After a failed registration, loadState is unloaded, so the next call resets the view,
     * discards the photo and marks loadState loaded again. The title then follows each step
     * emitted by stateSubject.
     */
    open fun startPhotoCapture() {
        if (!loadState.isLoaded()) {
            loadState.setLoaded()
            viewState.showInitAnimation()
            viewState.setInitialState()
            selfRegInteractor.discardPhoto()
        }
        val biometricDisplayUpdates = bioSelfRegInteractor.stateSubject
            .subscribe { updateTitle(it) }
        addDisposable(biometricDisplayUpdates)
        viewState.initCamera()
    }

    /**
     * Used as the retry action for quality-check errors; it puts the view back into capture mode
     * and discards the local photo.
     */
    protected open fun refresh() {
        viewState.setInitialState()
        viewState.showInitAnimation()
        viewState.hideErrorInfo()
        selfRegInteractor.discardPhoto()
    }

    fun loadPhotoSamples() {
        checkPhotoQuality(null)
    }

    /**
     * loadPhotoSamples passes a null onStart; subclasses can pass a callback that runs on
     * subscribe, after the photo state is reset.
     */
    protected open fun checkPhotoQuality(onStart: (() -> Unit)?) {
        selfRegInteractor.loadPhotoWithAssistant()
            .doOnSubscribe {beginLoad(onStart, it)}
            .subscribe({
                onQualityChecked(it)
            }, {
                handleQualityCheckError(it)
            }).also(::addDisposable)
    }

    private fun handleQualityCheckError(throwable: Throwable) {
        showBkkPhotoException(throwable)
    }

    /**
     * In this class data is not read; the callback records the screen view and the photo timing,
     * then shows success.
     */
    protected open fun onQualityChecked(data: SelfRegCheckQualityResponse) {
        logScreenView()
        timeLogger.log(ITimeLogger.Type.SelfRegPhoto)
        with(viewState) {
            showSuccess()
        }
    }

    private fun openMainScreen() {
        stopSelfReg()
    }

    /**
     * The title is built from the interactor's current params type, the emitted step number and
     * the level derived from bioType.
     */
    private fun updateTitle(step: Int) {
        val currentBioType = bioSelfRegInteractor.params?.type
        val bioType = bioType
        val title = getToolbarTitle(
            currentBioType,
            step,
            resourceManager,
            bioType?.toBioLevel()
        )
        viewState.setTitle(title)
    }

    /**
     * Runs on subscribe, so the photo state is reset before onStart and before the request.
     */
    private fun beginLoad(onStart: (() -> Unit)?, disposable: Disposable) {
        selfRegInteractor.resetPhotoState()
        onStart?.invoke()
    }

    protected fun getRouter(): AppRouter {
        return router
    }

    /**
     * Only the two photo-only types return false; any other value, including a null bioType,
     * counts as a full flow. For example, with a null bioType continueBioFlow goes to voice
     * recording.
     */
    protected fun isFullBioFlow(): Boolean {
        return when (bioType) {
            BioType.SIMPLIFIED_ONLY_PHOTO,
            BioType.STANDARD_PHOTO_AND_PASS -> false

            else -> true
        }
    }

    fun continueBioFlow() {
        if (isFullBioFlow()) {
            proceedToVoiceRecording()
        } else {
            registerBioSamples()
        }
    }

    /**
     * replaceScreen takes the photo screen out of the back stack; the counter is incremented
     * before leaving.
     */
    private fun proceedToVoiceRecording() {
        hideProgress()
        bioSelfRegInteractor.incrementCounter()
        router.replaceScreen(Screens.SelfRegStartVoiceRecordingScreen)
    }

    /**
     * Progress is shown before the base subscription starts, so it is already visible while
     * termination is in progress.
     */
    override fun subscribeToTerminateState() {
        showProgress()
        super.subscribeToTerminateState()
    }

    override fun setScreenRecordingEnabled(enabled: Boolean) {
        screenRecorder.setScreenRecordingEnabled(enabled)
    }

    /**
     * Reads and writes the same recorder field that was set in init.
     */
    override var eventCategory: EventCategory
        get() = screenRecorder.eventCategory
        set(value) {
            screenRecorder.eventCategory = value
        }

    override fun getScreenName(): String? {
        return screenRecorder.getScreenName()
    }

    override fun setScreenName(screenName: String?) {
        screenRecorder.setScreenName(screenName)
    }

    override fun recordScreen(screenName: String?, suffix: String, screenKey: String?) {
        screenRecorder.recordScreen(screenName, suffix, screenKey)
    }

    override fun recordWebViewScreen(webViewType: WebViewEventType, prevScreenName: String) {
        screenRecorder.recordWebViewScreen(webViewType, prevScreenName)
    }

    override fun recordClick(
        clickName: String,
        objectName: String,
        screenKey: String,
        eventCategory: EventCategory
    ) {
        screenRecorder.recordClick(
            clickName, objectName,
            screenKey, eventCategory
        )
    }

    /**
     * Camera capture failures are shown without retry or exit actions.
     */
    fun onCaptureError(error: ImageCaptureException) {
        errorHandler.getErrorInfo(error).also {
            viewState.showErrorInfo(it, error.toExceptionLog())
        }
    }

    /**
     * uploadPhoto takes no argument, so savedUri is used only to show the taken photo in the view.
     */
    fun onPhotoCaptured(savedUri: Uri) {
        saveBioSample(savedUri, null)
    }

    /**
     * onComplete runs only after a successful upload, once photoSaved is set and the view shows
     * the photo.
     */
    protected open fun saveBioSample(savedUri: Uri, onComplete: (() -> Unit)?) {
        selfRegInteractor.uploadPhoto()
            .subscribe({
                onPhotoSaved(savedUri, onComplete)
            }, {
                showSaveError(it)
            }).also(::addDisposable)
    }

    /**
     * Passes the Single through unchanged; subclasses override subscribeTakePhoto to add their own
     * operators.
     */
    fun takePhoto() {
        subscribeTakePhoto {
            it
        }
    }

    /**
     * The emitted string goes to the view's takePhoto, which starts the actual capture; a loading
     * error is shown with no actions.
     */
    protected open fun subscribeTakePhoto(
        modify: (Single<String>) -> Single<String>
    ) {
        val observable = modify(selfRegInteractor.loadPhoto())
        observable
            .subscribe({
                showSampleText(it)
            }, {
                showLoadError(it)
            }).also(::addDisposable)
    }

    private fun showSaveError(throwable: Throwable) {
        val error = errorHandler.getErrorInfo(throwable)
        viewState.showErrorInfo(error, throwable.toExceptionLog())
    }

    /**
     * Becomes true only after a successful upload and false after a successful removal;
     * onSelfRegStopped reads it to decide on cleanup.
     */
    private var photoSaved = false

    private fun onPhotoSaved(savedUri: Uri, onComplete: (() -> Unit)?) {
        photoSaved = true
        viewState.setPhotoHasBeenTakenState(savedUri)
        onComplete?.invoke()
    }

    private fun showSampleText(text: String) {
        viewState.takePhoto(text)
    }

    private fun showLoadError(throwable: Throwable) {
        val error = errorHandler.getErrorInfo(throwable)
        viewState.showErrorInfo(error, throwable.toExceptionLog())
    }
}
