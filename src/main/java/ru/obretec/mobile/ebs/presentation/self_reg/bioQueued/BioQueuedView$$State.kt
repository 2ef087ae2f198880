/*
 * Moxy view state for the queued screen. Each of the four view methods builds its command and lets
 * the command queue's strategy record it. It returns early when no view is attached; otherwise it
 * calls every attached view and then marks the command applied. All four commands use the
 * add-to-end-single strategy, each under its own tag. The queue holds at most the latest call of
 * each and replays them to an attaching view in the order they last happened.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.bioQueued

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

class `BioQueuedView$$State` : MvpViewState<BioQueuedView>(), BioQueuedView {

    override fun initView() {
        val command = InitViewCommand()
        viewCommands.beforeApply(command)

        // With no view attached the command is already queued, so initView runs when a view
        // attaches later.
        if (hasNotView()) return

        views.forEach(BioQueuedView::initView)

        viewCommands.afterApply(command)
    }

    override fun showCloseAppDialog() {
        val command = ShowCloseAppDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The dialog command stays queued after delivery, so each view attached later, such as
        // after the screen is recreated, shows the dialog again.
        views.forEach(BioQueuedView::showCloseAppDialog)

        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // hideErrorInfo is declared on BaseView, which BioQueuedView extends, so the method
        // reference names BaseView.
        views.forEach(BaseView::hideErrorInfo)

        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?,
    ) {
        // The error's callbacks are stored in the command and reach later views unchanged. A new
        // showErrorInfo drops the earlier one from the queue while a queued hideErrorInfo stays,
        // so calling show, hide, show replays hide then the latest show.
        val command = ShowErrorInfoCommand(
            errorInfo,
            exceptionLog,
            action,
            secondaryButtonAction,
            thirdAction,
            textButtonAction,
            forceShowTextButton,
            textButtonTextRes,
            retryAction,
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorInfo(
                errorInfo,
                exceptionLog,
                action,
                secondaryButtonAction,
                thirdAction,
                textButtonAction,
                forceShowTextButton,
                textButtonTextRes,
                retryAction,
            )
        }

        viewCommands.afterApply(command)
    }

    inner class InitViewCommand : ViewCommand<BioQueuedView>("initView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BioQueuedView) = view.initView()
    }

    inner class ShowCloseAppDialogCommand :
        ViewCommand<BioQueuedView>("showCloseAppDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BioQueuedView) = view.showCloseAppDialog()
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
        val retryAction: (() -> Unit)?,
    ) :
        ViewCommand<BioQueuedView>("showErrorInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BioQueuedView) {
            view.showErrorInfo(
                errorInfo,
                exceptionLog,
                action,
                secondaryButtonAction,
                thirdAction,
                textButtonAction,
                forceShowTextButton,
                textButtonTextRes,
                retryAction,
            )
        }
    }

    inner class HideErrorInfoCommand : ViewCommand<BioQueuedView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BioQueuedView) = view.hideErrorInfo()
    }
}
