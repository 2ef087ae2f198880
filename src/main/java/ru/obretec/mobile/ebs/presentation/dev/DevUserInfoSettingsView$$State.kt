/*
 * Records each call the presenter makes on the development user info settings screen as a command,
 * forwards it to every attached view, and keeps most commands in a queue that Moxy replays to a
 * view attaching later. Each public method follows the same order: build the command, let its
 * strategy update the queue through beforeApply, return early when no view is attached, call every
 * view, then run afterApply. The inner command classes hold the call's arguments and repeat the
 * call in apply during replay.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.dev.UserInfoState
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 *
 * View state for development mode screen with user info settings
 *
 */
open class `DevUserInfoSettingsView$$State` : MvpViewState<DevUserInfoSettingsView>(),
    DevUserInfoSettingsView {

    /**
     * The tag "updateRegistrationStatusFields" with AddToEndSingleStrategy means a new call
     * removes the stored command with the same tag, so replay restores only the latest visibility;
     * calls with true and then false leave just the false command in the queue.
     */
    inner class UpdateRegistrationStatusFieldsCommand(
        val isVisible: Boolean
    ) : ViewCommand<DevUserInfoSettingsView>(
        "updateRegistrationStatusFields",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DevUserInfoSettingsView) {
            view.updateRegistrationStatusFields(isVisible)
        }
    }

    inner class UpdatePersonFieldsCommand(
        val isVisible: Boolean
    ) : ViewCommand<DevUserInfoSettingsView>(
        "updatePersonFields",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DevUserInfoSettingsView) {
            view.updatePersonFields(isVisible)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so a message is never replayed and is lost
     * if no view is attached when showMessage is called.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<DevUserInfoSettingsView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: DevUserInfoSettingsView) {
            view.showMessage(message)
        }
    }

    /**
     * Stored under its own tag, so a view that attaches later receives the latest UserInfoState
     * through apply.
     */
    inner class InitStateCommand(
        val state: UserInfoState
    ) : ViewCommand<DevUserInfoSettingsView>(
        "initState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DevUserInfoSettingsView) {
            view.initState(state)
        }
    }

    /**
     * Captures all nine arguments, including the nullable callbacks, so apply can repeat the exact
     * call; the stored command keeps those lambdas referenced until a newer showErrorInfo replaces
     * it.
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
        val retryAction: (() -> Unit)?
    ) : ViewCommand<DevUserInfoSettingsView>(
        "showErrorInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DevUserInfoSettingsView) {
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

    /**
     * Its tag differs from "showErrorInfo", so it does not remove a stored error command: after
     * show and then hide, the queue holds both and replay ends with the error hidden.
     */
    inner class HideErrorInfoCommand : ViewCommand<DevUserInfoSettingsView>(
        "hideErrorInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DevUserInfoSettingsView) {
            view.hideErrorInfo()
        }
    }

    override fun updateRegistrationStatusFields(isVisible: Boolean) {
        val command = UpdateRegistrationStatusFieldsCommand(isVisible)
        // beforeApply runs before the view check, so the queue is updated even with no view
        // attached; that is what lets a later view receive this state.
        viewCommands.beforeApply(command)
        // Returning here skips the forwarding loop and afterApply, but the command stays queued
        // from beforeApply.
        if (hasNotView()) return
        views.forEach { it.updateRegistrationStatusFields(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun updatePersonFields(isVisible: Boolean) {
        val command = UpdatePersonFieldsCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updatePersonFields(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(message) }
        viewCommands.afterApply(command)
    }

    override fun initState(state: UserInfoState) {
        val command = InitStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initState(state) }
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
        retryAction: (() -> Unit)?
    ) {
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
        // With no view attached the error is only queued and is shown when a view attaches and the
        // queue is replayed.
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
                retryAction
            )
        }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view gets the call; with several views each one is hidden in turn before
        // afterApply runs.
        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(command)
    }
}
