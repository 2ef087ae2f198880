/*
 * Runs the assistant-guided selfie step of biometric self-registration on top of the base photo
 * presenter. When capture starts it applies the assistant's prompt style, shows the current prompt
 * and arms a tagged timer that takes the photo once the prompt's show time runs out. A saved
 * sample is read from its temporary file, validated by the assistant and then passed to
 * devProcessor, while a delayed loader timer runs alongside. Both timers are cancelled by their
 * tags on success, on error and on a termination error, and a cancel disposes the photo timer.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.net.Uri
import io.reactivex.Completable
import java.io.File
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.enums.SelfRegScreenType
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor
import ru.obretec.mobile.ebs.domain.assistant.model.PhotoQualityPrompt
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkPhotoPromptException
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPhotoInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

@InjectViewState
class SelfRegBioTakePhotoAssistantPresenter(
    appRouter: AppRouter,
    selfRegInteractor: IBioSelfRegPhotoInteractor,
    errorHandler: IErrorHandlerV2,
    bioSelfRegInteractor: IBioSelfRegInteractor,
    resourceManager: IResourceManager,
    private val assistantInteractor: IPhotoAssistantInteractor,
    private val schedulersProvider: ISchedulersProvider,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    private val devProcessor: IDevProcessor,
    screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider,
    timeLogger: ITimeLogger,
    selfRegBioResponseHandler: ISelfRegBioResponseHandler
) : SelfRegBioTakePhotoBasePresenter<SelfRegBioTakePhotoAssistantView>(
    appRouter,
    selfRegInteractor,
    errorHandler,
    bioSelfRegInteractor,
    resourceManager,
    timeLogger,
    selfRegBioResponseHandler,
    ringingInteractor,
    terminateSelfRegInteractor,
    screenRecorder,
    categoryProvider,
) {

    /**
     * A null delay shows no loader, and zero shows it at once. Any other value is a delay in
     * seconds: 3 shows the loader three seconds after the timer starts, unless cancelLoaderTimer
     * disposes it first.
     */
    private fun startLoaderTimer(timeToShowLoader: Long?) {
        if (timeToShowLoader == null) return
        if (timeToShowLoader == 0L) {
            viewState.showLoader()
            return
        }

        val disposable = Completable
            .timer(timeToShowLoader, TimeUnit.SECONDS)
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe(::showLoaderOnTimeout)
        addTaggedDisposable(disposable, LOADER_TIMER_TAG)
    }

    private fun showLoaderOnTimeout() {
        viewState.showLoader()
    }

    override fun startPhotoCapture() {
        super.startPhotoCapture()
        viewState.setPromptStyle(assistantInteractor.promptStyle())
        // Passing true makes this first prompt non-cancelable while its timer counts down.
        showPhotoPrompt(assistantInteractor.currentPrompt(), blockPhotoDuringTimer = true)
    }

    private fun showPhotoPrompt(
        photoQualityPrompt: PhotoQualityPrompt,
        blockPhotoDuringTimer: Boolean
    ) {
        // cancelable is the inverse of blockPhotoDuringTimer, so prompts from capture start and
        // refresh can't be dismissed but prompts from validation errors can. The title is always
        // empty, and a null message is shown as empty text.
        viewState.showPrompt(
            title = "",
            message = photoQualityPrompt.message.orEmpty(),
            cancelable = !blockPhotoDuringTimer
        )
        // When showTime seconds pass, takePhoto runs on the main scheduler, so the photo is taken
        // without user action. The tag lets cancelPhotoTimer stop only this timer.
        val disposable = Completable
            .timer(photoQualityPrompt.showTime, TimeUnit.SECONDS)
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe(::onPhotoTimerExpired)
        addTaggedDisposable(disposable, PHOTO_TIMER_TAG)
    }

    private fun onPhotoTimerExpired() {
        takePhoto()
    }

    // Переданный колбэк не используется: после сохранения фото уходит ассистенту
    override fun saveBioSample(savedUri: Uri, onComplete: (() -> Unit)?) {
        // The caller's onComplete is ignored. The lambda handed to the base uploads the same URI
        // to the assistant instead.
        super.saveBioSample(savedUri) { uploadPhoto(savedUri) }
    }

    private fun uploadPhoto(tempBioUri: Uri) {
        // If the URI has no path, the upload is skipped with no error shown. Otherwise the whole
        // file is read into memory before validation is subscribed.
        val tempFile = File(tempBioUri.path ?: return)
        val photoBytes = tempFile.readBytes()

        // processPhoto is chained with andThen, so it is subscribed only after validatePhoto
        // completes. Both the success and error branches cancel the loader timer first, so a
        // pending loader can't appear after the result arrives.
        addDisposable(
            assistantInteractor.validatePhoto(photoBytes)
                .doOnSubscribe {
                    // The timer starts at subscription, so the sessionLimit value, read as
                    // seconds, is measured from the start of validation.
                    startLoaderTimer(assistantInteractor.sessionLimit())
                }
                .andThen(devProcessor.processPhoto(tempBioUri.path ?: ""))
                .subscribe(
                    {
                        cancelLoaderTimer()
                        loadPhotoSamples()
                    },
                    {
                        cancelLoaderTimer()
                        showBkkPhotoException(it)
                    }
                )
        )
    }

    fun openPhotoRequirements() {
        // Progress is hidden before navigating so that it doesn't stay visible over the
        // requirements screen.
        hideProgress()
        getRouter().navigateTo(Screens.SelfRegPhotoRequirementsScreen)
    }

    override fun refresh() {
        super.refresh()
        // Re-shows the current prompt and re-arms the automatic photo timer after the base
        // refresh.
        showPhotoPrompt(assistantInteractor.currentPrompt(), blockPhotoDuringTimer = true)
    }

    override fun showBkkPhotoException(error: Throwable) {
        cancelLoaderTimer()
        cancelPhotoTimer()
        // A prompt exception with a message shows the assistant's new prompt as cancelable and
        // discards the rejected sample. One without a message falls back to a generic photo-screen
        // error.
        if (error is BkkPhotoPromptException) {
            if (error.message != null) {
                showPhotoPrompt(error.prompt, blockPhotoDuringTimer = false)
                removeBioSample()
            } else {
                viewState.showErrorInfo(
                    errorInfo = ErrorInfo.createSelfRegScreenError(SelfRegScreenType.PHOTO),
                    exceptionLog = error.toExceptionLog(),
                    action = ::refresh,
                    secondaryButtonAction = { terminateAndNavigate() }
                )
            }
        } else {
            // Errors of other types go to the base presenter's handling.
            super.showBkkPhotoException(error)
        }
    }

    private fun cancelLoaderTimer() {
        disposeTagged(LOADER_TIMER_TAG)
    }

    private fun cancelPhotoTimer() {
        disposeTagged(PHOTO_TIMER_TAG)
    }

    override fun showTerminateError() {
        // Stopping both timers keeps a pending shot or loader from firing behind the terminate
        // error.
        cancelPhotoTimer()
        cancelLoaderTimer()
        super.showTerminateError()
    }

    override fun cancelSelfReg() {
        disposeTagged(PHOTO_TIMER_TAG)
        super.cancelSelfReg()
    }

    override fun onDestroy() {
        super.onDestroy()
        assistantInteractor.resetPromptHistory()
    }

    // Вместо переданного колбэка показывается лоадер
    override fun checkPhotoQuality(onStart: (() -> Unit)?) {
        // Whatever callback is passed, the base check receives viewState::showLoader, so the
        // loader shows when the quality check starts.
        super.checkPhotoQuality(onStart = viewState::showLoader)
    }

    init {
        // The assistant's timing log is subscribed only when devProcessor is enabled. Each
        // emission is sent to the view as text, and the disposable is kept with the presenter's
        // other subscriptions.
        if (devProcessor.isEnabled) {
            addDisposable(
                assistantInteractor.timeLog().subscribe { log ->
                    viewState.updateLog(log.toString())
                }
            )
        }
    }

    companion object {

        /**
         * Tags let disposeTagged cancel one timer without touching the presenter's other
         * subscriptions.
         */
        private const val LOADER_TIMER_TAG = "loader_timer"
        private const val PHOTO_TIMER_TAG = "photo_timer"
    }
}
