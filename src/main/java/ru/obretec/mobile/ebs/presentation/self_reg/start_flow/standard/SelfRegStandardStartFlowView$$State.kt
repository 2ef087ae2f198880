/*
 * Queues each call to SelfRegStandardStartFlowView as a command in Moxy's view state and forwards
 * it to every attached view. Each method runs the same sequence: it builds the command, lets its
 * strategy update the queue in beforeApply, and returns when no view is attached. Otherwise it
 * calls each view and finishes with afterApply. A view that attaches later gets the queued
 * commands replayed through apply. The skip dialog runs once; the other commands are kept, and
 * each keeps only its latest call.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `SelfRegStandardStartFlowView$$State` : MvpViewState<SelfRegStandardStartFlowView>(),
    SelfRegStandardStartFlowView {

    /**
     * OneExecutionStateStrategy adds the command before delivery and removes it after, so the
     * dialog appears once; with no view it waits in the queue for the next attach.
     */
    override fun showSkipAlertDialog(onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        val command = ShowSkipAlertDialogCommand(onConfirm, onCancel)
        viewCommands.beforeApply(command)

        // The early return skips afterApply, so whatever beforeApply queued stays for replay.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSkipAlertDialog(onConfirm, onCancel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its tag differs from that of showErrorInfo, so a stored error is not dropped: both stay
     * queued in call order, and a later view shows the error and then hides it.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideErrorInfo()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        // The arguments, lambdas included, are kept in the command, so the error screen and its
        // buttons can be rebuilt on a view that attaches later.
        val command = ShowErrorInfoCommand(
            errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorInfo(
                errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes,
                retryAction
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * intent may be null and is stored as it is.
     */
    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        // Only the latest result code and intent stay queued, since each call replaces the command
        // with the same tag.
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSelfRegResultCode(resultCode, intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoad and hideLoad have different tags, so each call replaces only its own earlier
     * command and moves it to the end: after showLoad, hideLoad, showLoad the queue holds hideLoad
     * then showLoad, and a reattached view ends with the loader shown.
     */
    override fun showLoad() {
        val command = ShowLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoad()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With showLoad then hideLoad, hideLoad ends up last, so a view attached later is replayed
     * into the hidden state.
     */
    override fun hideLoad() {
        val command = HideLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoad()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSkipAlertDialogCommand(
        val onConfirm: (() -> Unit)?,
        val onCancel: (() -> Unit)?
    ) : ViewCommand<SelfRegStandardStartFlowView>(
        "showSkipAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SelfRegStandardStartFlowView) {
            view.showSkipAlertDialog(onConfirm, onCancel)
        }
    }

    inner class HideErrorInfoCommand : ViewCommand<SelfRegStandardStartFlowView>(
        "hideErrorInfo", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegStandardStartFlowView) {
            view.hideErrorInfo()
        }
    }

    inner class HideLoadCommand : ViewCommand<SelfRegStandardStartFlowView>(
        "hideLoad", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegStandardStartFlowView) {
            view.hideLoad()
        }
    }

    inner class SetSelfRegResultCodeCommand(
        val resultCode: Int,
        val intent: Intent?
    ) : ViewCommand<SelfRegStandardStartFlowView>(
        "setSelfRegResultCode", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegStandardStartFlowView) {
            view.setSelfRegResultCode(resultCode, intent)
        }
    }

    inner class ShowErrorInfoCommand(
        val errorInfo: ErrorInfo,
        val exceptionLog: ExceptionLog?,
        val action: (() -> Unit)?,
        val secondaryButtonAction: (() -> Unit)?,
        val thirdAction: (() -> Unit)?,
        val textButtonAction: (() -> Unit)?,
        val forceShowTextButton: Boolean,
        val textButtonTextRes: Int,
        val retryAction: (() -> Unit)?
    ) : ViewCommand<SelfRegStandardStartFlowView>(
        "showErrorInfo", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegStandardStartFlowView) {
            view.showErrorInfo(
                errorInfo,
                exceptionLog,
                action,
                secondaryButtonAction,
                thirdAction,
                textButtonAction,
                forceShowTextButton,
                textButtonTextRes,
                retryAction
            )
        }
    }

    inner class ShowLoadCommand : ViewCommand<SelfRegStandardStartFlowView>(
        "showLoad", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegStandardStartFlowView) {
            view.showLoad()
        }
    }
}
