/*
 * Implements EbsTwoFactorAuthPhotoView for Moxy as a queue of commands between the photo presenter
 * and its views. Each override builds one inner command holding its arguments and hands it to
 * viewCommands.beforeApply so its strategy can store it. It returns early while no view is
 * attached; otherwise it calls every attached view and then afterApply. Screen state such as the
 * photo, the progress and the error panels is kept for replay. One-time actions such as starting
 * the camera or taking a photo stay queued only until a view has run them.
 */
package ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by their strategies are replayed to views attached later.
 */
class `EbsTwoFactorAuthPhotoView$$State` : MvpViewState<EbsTwoFactorAuthPhotoView>(), EbsTwoFactorAuthPhotoView {

    /**
     * The command captures all nine arguments, including the button callbacks, so a replayed error
     * screen still has working buttons. Those lambdas stay referenced until a later showErrorInfo
     * replaces the command.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // beforeApply runs before the view check, so the command is stored even with no view
        // attached. The strategy decides whether it replaces an older command of its kind or is
        // added to the end.
        viewCommands.beforeApply(command)

        // With no view, the command just waits in the queue and is applied when a view attaches.
        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        // afterApply lets a one-time strategy drop the command once it has run. For kept state it
        // leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    /**
     * This is a different command kind from showErrorInfo, so it does not remove the stored error.
     * After show then hide, both stay queued, and a replay shows the error and then hides it, in
     * that order.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * One-time: if no view is attached, it runs on the next attach and is then dropped, so a
     * recreated screen does not repeat it.
     */
    override fun onPermissionRetry() {
        val command = OnPermissionRetryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onPermissionRetry() }
        viewCommands.afterApply(command)
    }

    /**
     * One-time like onPermissionRetry, so a failure is reported to one view only and is not
     * replayed after that.
     */
    override fun onPhotoFailed() {
        val command = OnPhotoFailedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onPhotoFailed() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest photo is kept: after showPhoto(a) and then showPhoto(b), a newly attached
     * view gets only b.
     */
    override fun showPhoto(photoUri: Uri) {
        val command = ShowPhotoCommand(photoUri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPhoto(photoUri) }
        viewCommands.afterApply(command)
    }

    /**
     * One-time, so a view attached later, for example after rotation, does not start the camera
     * again once some view has run this.
     */
    override fun startCamera() {
        val command = StartCameraCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.startCamera() }
        viewCommands.afterApply(command)
    }

    /**
     * showProgress and hideProgress are different kinds, and each keeps only its latest call.
     * After show, hide, show, the queue holds hide then show, so a replay ends with the progress
     * visible.
     */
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

    /**
     * Kept as state, but as its own kind it does not remove an earlier showProgress or
     * hideProgress, so a replay may apply all three in their last-called order.
     */
    override fun showSuccessProgress() {
        val command = ShowSuccessProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSuccessProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The file path travels in the command. If no view is attached, the pending takePhoto is
     * applied once to the next view with that same path.
     */
    override fun takePhoto(filePath: String) {
        val command = TakePhotoCommand(filePath)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.takePhoto(filePath) }
        viewCommands.afterApply(command)
    }

    /**
     * Both host activity calls are one-time, so a view attached after they ran does not release or
     * finish its activity again.
     */
    override fun releaseHostActivity() {
        val command = ReleaseHostActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.releaseHostActivity() }
        viewCommands.afterApply(command)
    }

    override fun finishHostActivity() {
        val command = FinishHostActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.finishHostActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * One-time, so a retake is asked for once and is not replayed to a recreated view.
     */
    override fun retakePhoto() {
        val command = RetakePhotoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.retakePhoto() }
        viewCommands.afterApply(command)
    }

    /**
     * Like the error info pair, showPhotoError and hidePhotoError are kept as two kinds and replay
     * in the order each was last called.
     */
    override fun showPhotoError() {
        val command = ShowPhotoErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPhotoError() }
        viewCommands.afterApply(command)
    }

    override fun hidePhotoError() {
        val command = HidePhotoErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hidePhotoError() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what replay calls on a newly attached view, with the arguments saved at the
         * original call.
         */
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.hideErrorInfo()
        }
    }

    /**
     * The queue takes the strategy from this constructor argument, so changing only the annotation
     * on EbsTwoFactorAuthPhotoView does not change how this command is kept.
     */
    inner class OnPermissionRetryCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("onPermissionRetry", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.onPermissionRetry()
        }
    }

    inner class OnPhotoFailedCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("onPhotoFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.onPhotoFailed()
        }
    }

    /**
     * Holds the Uri itself, so the replayed photo is the one last shown.
     */
    inner class ShowPhotoCommand internal constructor(val photoUri: Uri) :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showPhoto(photoUri)
        }
    }

    inner class StartCameraCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("startCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.startCamera()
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

    inner class ShowSuccessProgressCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showSuccessProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showSuccessProgress()
        }
    }

    /**
     * filePath is stored with the command, so a delayed application uses the same path as the
     * original call.
     */
    inner class TakePhotoCommand internal constructor(val filePath: String) :
        ViewCommand<EbsTwoFactorAuthPhotoView>("takePhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.takePhoto(filePath)
        }
    }

    inner class ReleaseHostActivityCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("releaseHostActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.releaseHostActivity()
        }
    }

    inner class FinishHostActivityCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("finishHostActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.finishHostActivity()
        }
    }

    inner class RetakePhotoCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("retakePhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.retakePhoto()
        }
    }

    inner class ShowPhotoErrorCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("showPhotoError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.showPhotoError()
        }
    }

    inner class HidePhotoErrorCommand internal constructor() :
        ViewCommand<EbsTwoFactorAuthPhotoView>("hidePhotoError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EbsTwoFactorAuthPhotoView) {
            viewState.hidePhotoError()
        }
    }
}
