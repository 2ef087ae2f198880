/*
 * Queues the commands of the bank services screen and passes each call straight on to the views
 * attached now. A view that attaches later, or again after being recreated, is then brought to the
 * latest state. Every method follows the same order: build the command, let the strategy queue it,
 * stop when no view is attached, call every view, then let the strategy finish. All six commands
 * use AddToEndSingleStrategy, which keeps only the newest command of each class at the end of the
 * queue.
 */
package ru.obretec.mobile.ebs.presentation.bank_service

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.model.entity.bank_service.BankServiceFullInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `BankServiceView$$State` : MvpViewState<BankServiceView>(), BankServiceView {
    /**
     * startLoad and stopLoad are two classes, so both stay queued. For example, start, stop, start
     * leaves StopLoad then StartLoad, and a replay ends in the loading state.
     */
    override fun startLoad() {
        val command = StartLoadCommand()
        viewCommands.beforeApply(command)

        // Returning here still leaves the command that beforeApply queued, so it reaches the next
        // view that attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoad()
        }

        viewCommands.afterApply(command)
    }

    override fun stopLoad() {
        val command = StopLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopLoad()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both values share one class, so showLoading(true) followed by showLoading(false) leaves only
     * the false call for a replay.
     */
    override fun showLoading(isLoading: Boolean) {
        val command = ShowLoadingCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }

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

    override fun updateItems(
        status: RegistrationStatus,
        items: List<BankServiceFullInfo>,
        selectedIndex: Int,
    ) {
        // Only the newest list, with its status and selected index, is kept; it replaces any
        // earlier UpdateItemsCommand.
        val command = UpdateItemsCommand(status, items, selectedIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateItems(status, items, selectedIndex)
        }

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
        // The command holds all nine arguments, callbacks included, so a replayed error keeps its
        // button actions.
        val command = ShowErrorInfoCommand(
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
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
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

        // Reached only when views were present; a call made with no view ends at the queue.
        viewCommands.afterApply(command)
    }

    /**
     * The tag matches the method name, but AddToEndSingleStrategy matches commands by class, so
     * the tag does not decide which command is replaced.
     */
    inner class StartLoadCommand : ViewCommand<BankServiceView>(
        /* tag = */ "startLoad",
        /* strategyType = */ AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewInterface: BankServiceView) {
            viewInterface.startLoad()
        }
    }

    inner class StopLoadCommand : ViewCommand<BankServiceView>(
        /* tag = */ "stopLoad",
        /* strategyType = */ AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewInterface: BankServiceView) {
            viewInterface.stopLoad()
        }
    }

    inner class ShowLoadingCommand(val isLoading: Boolean) : ViewCommand<BankServiceView>(
        /* tag = */ "showLoading",
        /* strategyType = */ AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewInterface: BankServiceView) {
            viewInterface.showLoading(isLoading)
        }
    }

    /**
     * selectedIndex is stored and passed on unchanged; nothing here checks it against the size of
     * items.
     */
    inner class UpdateItemsCommand(
        val status: RegistrationStatus,
        val items: List<BankServiceFullInfo>,
        val selectedIndex: Int,
    ) : ViewCommand<BankServiceView>(
        /* tag = */ "updateItems",
        /* strategyType = */ AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewInterface: BankServiceView) {
            viewInterface.updateItems(status, items, selectedIndex)
        }
    }

    /**
     * This is queued apart from HideErrorInfoCommand, so show then hide replays both in that order
     * and ends with the error hidden.
     */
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
    ) : ViewCommand<BankServiceView>(
        /* tag = */ "showErrorInfo",
        /* strategyType = */ AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewInterface: BankServiceView) {
            viewInterface.showErrorInfo(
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

    /**
     * A later showErrorInfo moves its own command behind this one, so the replay then ends with
     * the error shown.
     */
    inner class HideErrorInfoCommand : ViewCommand<BankServiceView>(
        /* tag = */ "hideErrorInfo",
        /* strategyType = */ AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewInterface: BankServiceView) {
            viewInterface.hideErrorInfo()
        }
    }
}
