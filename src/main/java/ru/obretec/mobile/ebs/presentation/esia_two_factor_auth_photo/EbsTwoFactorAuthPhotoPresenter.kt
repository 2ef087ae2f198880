/*
 * Runs a photo-based second authentication factor. showPhotoCapture starts the camera, and
 * savePhoto processes the image, shows it and begins verification of the session. A successful
 * verifyPhoto records the event, shows success and closes the screen with the redirect URL as its
 * result. The shared loadState blocks a second verification and the sample load while one is in
 * progress. Failures pass through showError, and every subscription is disposed when the presenter
 * is destroyed.
 */
package ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo

import android.net.Uri

import androidx.camera.core.ImageCaptureException

import moxy.InjectViewState

import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.domain.image_processor.IImageProcessor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter

import timber.log.Timber

@InjectViewState
class EbsTwoFactorAuthPhotoPresenter internal constructor(
    private val verificationInteractor: IVerificationFlowInteractor,
    private val errorHandler: IErrorHandlerV2,
    private val imageProcessor: IImageProcessor,
    private val appRouter: AppRouter,
    private val authEventRecorder: IAuthEventsRecorder,
    private val screenRecorder: IScreenRecorder,
    initCategoryProvider: IInitializationCategoryProvider,
) : VerificationPresenter<EbsTwoFactorAuthPhotoView>(),
    IScreenRecorder by screenRecorder {

    init {
        eventCategory = initCategoryProvider.getCategory(subcategory = InitializationEventSubcategory2.Authorization)
    }

    /**
     * startLoading runs on subscription; success calls setLoaded, and failure calls reset so the
     * user can retry.
     */
    private var loadState: LoadState = LoadState()

    private fun sendVerification(sessionId: String) {
        // Returns silently while busy, so repeated calls never send parallel verifications for the
        // same session.
        if (loadState.isBusy()) return
        verificationInteractor.verifyPhoto(sessionId)
            .doOnSubscribe {
                loadState.startLoading()
            }
            .subscribe({
                authEventRecorder.recordTwoFactorAuth(true)
                notifyVerified()
                Timber.d(it.redirectUrl)

                // 1001 is the request code under which the redirect is delivered
                appRouter.closeAndDeliverResult(1001, it.redirectUrl)

                loadState.setLoaded()
            },{
                authEventRecorder.recordTwoFactorAuthError(false, it.message)
                viewState.hideProgress()
                showError(it)
                loadState.reset()
            })
            .let { disposeOnDestroy(it) }

    }

    private fun beginVerification(sessionId: String) {
        viewState.showProgress()
        sendVerification(sessionId)
    }

    private fun notifyVerified() {
        viewState.showSuccessProgress()
    }

    /**
     * Shows a fixed passport-photo error with no exception log and no button actions.
     */
    fun showFatalError() {
        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createPassportPhotoSecondaryError(),
            exceptionLog = null,
        )
    }

    /**
     * Both buttons of the error dialog from showError call this to return the user to taking a new
     * photo.
     */
    fun resetScreen() {
        viewState.hideProgress()
        viewState.retakePhoto()
        viewState.hidePhotoError()
    }

    fun reloadScreen() {
    }

    fun restartFlow() {
    }

    fun showLoadingIfIdle() {
        if (loadState.isBusy()) return
        viewState.showProgress()
    }

    /**
     * This method only reads loadState and never sets it, so calls made while idle are not blocked
     * against each other.
     */
    fun loadSamplePhoto() {
        if (loadState.isBusy()) return

        onVerificationStarted()

        // The fetched sample goes to the view's takePhoto and is not verified here.
        verificationInteractor.getSamplePhoto("bio_sample.jpeg").subscribe({
            viewState.takePhoto(it)
        },{
            showError(it)
        }).let { disposeOnDestroy(it) }
    }

    fun resumeFlow() {
    }

    fun showPhotoCapture() {
        viewState.startCamera()
    }

    /**
     * Camera failures get the mapped error info and a log, but no reset actions, unlike showError.
     */
    fun onCaptureError(error: ImageCaptureException) {
        viewState.showErrorInfo(
            errorInfo = errorHandler.handleError(error),
            exceptionLog = error.toExceptionLog(),
        )
    }

    fun savePhoto(savedUri: Uri, sessionId: String?) {
        imageProcessor.processPhoto("bio_sample.jpeg")
            .subscribe({
                viewState.showPhoto(savedUri)
                // A null sessionId becomes an empty string, so verification is still sent.
                beginVerification(sessionId.orEmpty())
            }, {
                viewState.showErrorInfo(
                    errorInfo = errorHandler.handleError(it),
                    exceptionLog = it.toExceptionLog(),
                )
            })
            .let { disposeOnDestroy(it) }
    }

    /**
     * EBS-010108 shows the photo error and skips the dialog. Every other failure, including
     * non-EbsException ones, gets the handler's error info, its log and a dialog whose buttons
     * reset the screen.
     */
    private fun showError(it: Throwable) {
        // this error code has its own screen instead of the error dialog
        if (it is EbsException) {
            if (it.code == "EBS-010108") {
                viewState.showPhotoError()
                return
            }
        }

        viewState.showErrorInfo(
            errorInfo = errorHandler.handleError(
                throwable = it,
            ),
            exceptionLog = it.toExceptionLog(),
            action = { resetScreen() },
            secondaryButtonAction = { resetScreen() }
        )
    }

    companion object
}
