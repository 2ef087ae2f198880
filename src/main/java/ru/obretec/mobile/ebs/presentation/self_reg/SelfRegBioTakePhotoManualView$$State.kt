/*
 * Queues and forwards every call to the manual face-photo screen through Moxy. Each method works
 * the same way: build a command, let the queue place it, return if no view is attached, otherwise
 * call each view and run afterApply. Every command here uses AddToEndSingleStrategy, so the queue
 * keeps one entry per command kind, ordered by the last call of each kind, and a view that
 * attaches later gets that list replayed. No command leaves the queue after running, so calls such
 * as takePhoto and the skip dialog are replayed as well.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `SelfRegBioTakePhotoManualView$$State` : MvpViewState<SelfRegBioTakePhotoManualView>(), SelfRegBioTakePhotoManualView {

    /**
     * The ErrorInfo, the log and all five lambdas stay referenced by the queued command until a
     * later showErrorInfo replaces it; a hideErrorInfo call does not remove it.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // Queuing happens first so that calls made while no view is attached are kept. The check
        // below only decides whether the views are called now.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. In that case the command stays queued and
        // afterApply does not run.
        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        // AddToEndSingleStrategy does nothing in afterApply, so the queue looks the same whether
        // or not the views were called.
        viewCommands.afterApply(command)
    }

    /**
     * Traced: showErrorInfo then hideErrorInfo leaves both queued in that order, so replay shows
     * the error and then hides it. A further showErrorInfo moves behind the hide.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * The Intent, or null, is held by the command and passed unchanged to views attached later; a
     * new call replaces the earlier code and intent together.
     */
    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSelfRegResultCode(resultCode, intent) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the passport screen's version, this dialog uses AddToEndSingleStrategy. It stays
     * queued after showing, so a view attached later shows it again with the same two callbacks.
     */
    override fun showSkipAlertDialog(skipButtonAction: (() -> Unit)?, cancelButtonAction: (() -> Unit)?) {
        val command = ShowSkipAlertDialogCommand(skipButtonAction, cancelButtonAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSkipAlertDialog(skipButtonAction, cancelButtonAction) }
        viewCommands.afterApply(command)
    }

    /**
     * showRetakeAnimation and showInitAnimation are separate kinds. Calling init, retake, init
     * leaves retake then init queued, so replay ends with the init animation.
     */
    override fun showRetakeAnimation() {
        val command = ShowRetakeAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showRetakeAnimation() }
        viewCommands.afterApply(command)
    }

    /**
     * showSuccess keeps its entry in the queue after running, so every view attached later replays
     * it at its position relative to the other kinds.
     */
    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSuccess() }
        viewCommands.afterApply(command)
    }

    /**
     * A null photoUri is stored and replayed as null. A second call replaces the first, so only
     * the last Uri reaches a recreated view.
     */
    override fun setPhotoHasBeenTakenState(photoUri: Uri?) {
        val command = SetPhotoHasBeenTakenStateCommand(photoUri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPhotoHasBeenTakenState(photoUri) }
        viewCommands.afterApply(command)
    }

    /**
     * The command stays queued, so each newly attached view gets initCamera replayed at its place
     * in the queue, before any kind whose last call came after it.
     */
    override fun initCamera() {
        val command = InitCameraCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.initCamera() }
        viewCommands.afterApply(command)
    }

    override fun showInitAnimation() {
        val command = ShowInitAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showInitAnimation() }
        viewCommands.afterApply(command)
    }

    /**
     * The path string is held by the command. takePhoto("a") then takePhoto("b") leaves only "b"
     * queued, and a view attached later calls takePhoto with "b" during replay.
     */
    override fun takePhoto(photoPath: String) {
        val command = TakePhotoCommand(photoPath)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.takePhoto(photoPath) }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so setInitialState(true, false) then
     * setInitialState(false, true) replays only (false, true).
     */
    override fun setInitialState(initialEnabled: Boolean, initialVisible: Boolean) {
        val command = SetInitialStateCommand(initialEnabled, initialVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setInitialState(initialEnabled, initialVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * The CharSequence object is held by the command and replayed as is; only the title from the
     * last call is kept.
     */
    override fun setTitle(title: CharSequence) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * showPhotoTakingProgress and onPhotoQualityChecked are separate entries. If progress is shown
     * after a quality check, the queue reads check then progress, and replay ends on progress.
     */
    override fun showPhotoTakingProgress() {
        val command = ShowPhotoTakingProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPhotoTakingProgress() }
        viewCommands.afterApply(command)
    }

    override fun onPhotoQualityChecked() {
        val command = OnPhotoQualityCheckedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onPhotoQualityChecked() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<SelfRegBioTakePhotoManualView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Replay calls apply for each queued command in queue order; it repeats the original call
         * on the given view with the stored arguments.
         */
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<SelfRegBioTakePhotoManualView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.hideErrorInfo()
        }
    }

    inner class SetSelfRegResultCodeCommand internal constructor(val resultCode: Int, val intent: Intent?) :
        ViewCommand<SelfRegBioTakePhotoManualView>("setSelfRegResultCode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.setSelfRegResultCode(resultCode, intent)
        }
    }

    /**
     * Its tag and strategy match the other commands here, so this dialog command stays queued
     * after it runs, unlike the passport screen's one-time dialog.
     */
    inner class ShowSkipAlertDialogCommand internal constructor(val skipButtonAction: (() -> Unit)?, val cancelButtonAction: (() -> Unit)?) :
        ViewCommand<SelfRegBioTakePhotoManualView>("showSkipAlertDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.showSkipAlertDialog(skipButtonAction, cancelButtonAction)
        }
    }

    inner class ShowRetakeAnimationCommand internal constructor() :
        ViewCommand<SelfRegBioTakePhotoManualView>("showRetakeAnimation", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.showRetakeAnimation()
        }
    }

    inner class ShowSuccessCommand internal constructor() :
        ViewCommand<SelfRegBioTakePhotoManualView>("showSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.showSuccess()
        }
    }

    inner class SetPhotoHasBeenTakenStateCommand internal constructor(val photoUri: Uri?) :
        ViewCommand<SelfRegBioTakePhotoManualView>("setPhotoHasBeenTakenState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.setPhotoHasBeenTakenState(photoUri)
        }
    }

    inner class InitCameraCommand internal constructor() :
        ViewCommand<SelfRegBioTakePhotoManualView>("initCamera", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.initCamera()
        }
    }

    inner class ShowInitAnimationCommand internal constructor() :
        ViewCommand<SelfRegBioTakePhotoManualView>("showInitAnimation", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.showInitAnimation()
        }
    }

    /**
     * The path stored in this command is the one handed to takePhoto on each replay, not any later
     * value.
     */
    inner class TakePhotoCommand internal constructor(val photoPath: String) :
        ViewCommand<SelfRegBioTakePhotoManualView>("takePhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.takePhoto(photoPath)
        }
    }

    inner class SetInitialStateCommand internal constructor(val initialEnabled: Boolean, val initialVisible: Boolean) :
        ViewCommand<SelfRegBioTakePhotoManualView>("setInitialState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.setInitialState(initialEnabled, initialVisible)
        }
    }

    inner class SetTitleCommand internal constructor(val title: CharSequence) :
        ViewCommand<SelfRegBioTakePhotoManualView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.setTitle(title)
        }
    }

    inner class ShowPhotoTakingProgressCommand internal constructor() :
        ViewCommand<SelfRegBioTakePhotoManualView>("showPhotoTakingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.showPhotoTakingProgress()
        }
    }

    inner class OnPhotoQualityCheckedCommand internal constructor() :
        ViewCommand<SelfRegBioTakePhotoManualView>("onPhotoQualityChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePhotoManualView) {
            viewState.onPhotoQualityChecked()
        }
    }
}
