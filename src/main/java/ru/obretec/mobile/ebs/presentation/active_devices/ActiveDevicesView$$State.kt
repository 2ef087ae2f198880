/*
 * Sits between a presenter and any attached active-devices screens. Each ActiveDevicesView call is
 * wrapped in a ViewCommand, handed to the shared viewCommands queue, and then forwarded to every
 * attached view. The queue applies the command's strategy first, so commands issued while no view
 * is attached are kept and replayed later through apply. Every command uses AddToEndSingleStrategy
 * except the deletion dialog, which uses SkipStrategy and is never kept.
 */
package ru.obretec.mobile.ebs.presentation.active_devices

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.active_devices.DeviceInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `ActiveDevicesView$$State` : MvpViewState<ActiveDevicesView>(), ActiveDevicesView {

    override fun updateList(list: List<Any>?) {
        val command = UpdateListCommand(list)
        // The command is registered before the view check so that a view attached later can still
        // receive it. Under AddToEndSingleStrategy the queue drops any earlier updateList command
        // and puts this one at the end, so only the latest list is replayed.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here: the command stays queued, but afterApply is
        // never reached.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateList(list)
        }

        // This runs only after every attached view has been updated, letting the strategy adjust
        // the queue once the command has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * The command stores the same list instance it was given, not a copy, and a null list is kept
     * and replayed as null.
     */
    inner class UpdateListCommand(val list: List<Any>?) : ViewCommand<ActiveDevicesView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActiveDevicesView) {
            view.updateList(list)
        }
    }

    /**
     * startLoad and stopLoad are separate commands, so the queue can hold one of each. A replay
     * applies them in the order they were last issued: for example, startLoad, stopLoad, startLoad
     * replays as stopLoad followed by startLoad.
     */
    override fun startLoad() {
        val command = StartLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoad()
        }

        viewCommands.afterApply(command)
    }

    inner class StartLoadCommand : ViewCommand<ActiveDevicesView>("startLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActiveDevicesView) {
            view.startLoad()
        }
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

    inner class StopLoadCommand : ViewCommand<ActiveDevicesView>("stopLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActiveDevicesView) {
            view.stopLoad()
        }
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

    /**
     * This is a different command class from ShowErrorInfoCommand, so queuing a hide does not
     * remove a queued error display. Both stay queued and replay in the order they were last
     * issued.
     */
    inner class HideErrorInfoCommand : ViewCommand<ActiveDevicesView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActiveDevicesView) {
            view.hideErrorInfo()
        }
    }

    /**
     * This uses SkipStrategy, so the dialog reaches only the views attached at this moment. If no
     * view is attached, the dialog is lost rather than shown later, and a reattached view never
     * sees it again.
     */
    override fun showDeviceDeletionDialog(device: DeviceInfo?) {
        val command = ShowDeviceDeletionDialogCommand(device)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeviceDeletionDialog(device)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDeviceDeletionDialogCommand(val device: DeviceInfo?) : ViewCommand<ActiveDevicesView>("showDeviceDeletionDialog", SkipStrategy::class.java) {
        override fun apply(view: ActiveDevicesView) {
            view.showDeviceDeletionDialog(device)
        }
    }

    /**
     * All nine arguments are captured unchanged, callbacks included, so a replayed error screen
     * calls the same lambdas the presenter passed. A new showErrorInfo call replaces the queued
     * one.
     */
    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        val command = ShowErrorInfoCommand(
            errorInfo = errorInfo,
            exceptionLog = exceptionLog,
            action = action,
            secondaryButtonAction = secondaryButtonAction,
            thirdAction = thirdAction,
            textButtonAction = textButtonAction,
            forceShowTextButton = forceShowTextButton,
            textButtonTextRes = textButtonTextRes,
            retryAction = retryAction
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

        viewCommands.afterApply(command)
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
    ) : ViewCommand<ActiveDevicesView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActiveDevicesView) {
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
}
