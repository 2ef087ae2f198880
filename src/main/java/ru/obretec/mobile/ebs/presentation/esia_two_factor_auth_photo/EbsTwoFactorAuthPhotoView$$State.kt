package ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo

import android.graphics.Bitmap
import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `EbsTwoFactorAuthPhotoView$$State` : MvpViewState<EbsTwoFactorAuthPhotoView>(), EbsTwoFactorAuthPhotoView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun showSamplePhoto(photo: Bitmap) {
        val command = ShowSamplePhotoCommand(photo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSamplePhoto(photo) }
        viewCommands.afterApply(command)
    }

    override fun openCamera() {
        val command = OpenCameraCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openCamera() }
        viewCommands.afterApply(command)
    }

    override fun showCameraPreview() {
        val command = ShowCameraPreviewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showCameraPreview() }
        viewCommands.afterApply(command)
    }

    override fun enableCapture() {
        val command = EnableCaptureCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.enableCapture() }
        viewCommands.afterApply(command)
    }

    override fun resetHint() {
        val command = ResetHintCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.resetHint() }
        viewCommands.afterApply(command)
    }

    override fun showPhoto(photoUri: Uri) {
        val command = ShowPhotoCommand(photoUri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPhoto(photoUri) }
        viewCommands.afterApply(command)
    }

    override fun hidePhoto() {
        val command = HidePhotoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hidePhoto() }
        viewCommands.afterApply(command)
    }

    override fun showPhotoRejected() {
        val command = ShowPhotoRejectedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPhotoRejected() }
        viewCommands.afterApply(command)
    }

    override fun showVerified() {
        val command = ShowVerifiedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showVerified() }
        viewCommands.afterApply(command)
    }

    override fun onVerificationFailed() {
        val command = OnVerificationFailedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onVerificationFailed() }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, onPositiveButtonClicked: (() -> Unit)?, onNegativeButtonClicked: (() -> Unit)?) {
        val command = ShowErrorDialogCommand(errorInfo, exceptionLog, onPositiveButtonClicked, onNegativeButtonClicked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorDialog(errorInfo, exceptionLog, onPositiveButtonClicked, onNegativeButtonClicked) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showLoading()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showProgress()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.hideProgress()
        }
    }

    inner class ShowSamplePhotoCommand internal constructor(val photo: Bitmap) :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showSamplePhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showSamplePhoto(photo)
        }
    }

    inner class OpenCameraCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("openCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.openCamera()
        }
    }

    inner class ShowCameraPreviewCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showCameraPreview", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showCameraPreview()
        }
    }

    inner class EnableCaptureCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("enableCapture", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.enableCapture()
        }
    }

    inner class ResetHintCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("resetHint", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.resetHint()
        }
    }

    inner class ShowPhotoCommand internal constructor(val photoUri: Uri) :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showPhoto(photoUri)
        }
    }

    inner class HidePhotoCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("hidePhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.hidePhoto()
        }
    }

    inner class ShowPhotoRejectedCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showPhotoRejected", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showPhotoRejected()
        }
    }

    inner class ShowVerifiedCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showVerified", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showVerified()
        }
    }

    inner class OnVerificationFailedCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("onVerificationFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.onVerificationFailed()
        }
    }

    inner class ShowErrorDialogCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val onPositiveButtonClicked: (() -> Unit)?, val onNegativeButtonClicked: (() -> Unit)?) :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showErrorDialog(errorInfo, exceptionLog, onPositiveButtonClicked, onNegativeButtonClicked)
        }
    }
}
