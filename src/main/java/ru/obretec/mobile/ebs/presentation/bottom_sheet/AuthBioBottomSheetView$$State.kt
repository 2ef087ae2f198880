/*
 * Acts as the view state that AuthBioBottomSheetPresenter talks to, standing between it and any
 * attached views. Each view call is wrapped in a command holding its arguments, and beforeApply
 * records it. If no view is attached, the call stops there. Otherwise it is forwarded to every
 * attached view, then afterApply runs. Every command uses AddToEndSingleStrategy, so only the
 * latest command of each kind stays queued. That queue is what a view gets replayed when it
 * attaches or is recreated.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.main.Description

class `AuthBioBottomSheetView$$State` : MvpViewState<AuthBioBottomSheetView>(),
    AuthBioBottomSheetView {
    override fun setDescription(description: Description) {
        val command = SetDescriptionCommand(description)
        // beforeApply runs before the view check, so the command is recorded even when nothing is
        // attached, and a later view still receives it.
        viewCommands.beforeApply(command)

        // With no view attached, forwarding and afterApply are both skipped, and the recorded
        // command waits for the next attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setDescription(description)
        }

        viewCommands.afterApply(command)
    }

    override fun setOnButtonClickListener(clickListener: () -> Unit) {
        // The listener lambda is kept inside the command. A recreated view therefore gets the same
        // listener, with whatever it captured in the presenter.
        val command = SetOnButtonClickListenerCommand(clickListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setOnButtonClickListener(clickListener)
        }

        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        // hideErrorInfo and showErrorInfo are different command kinds. AddToEndSingle only removes
        // earlier commands of the same kind, so a hide does not cancel a queued show. Both stay
        // queued, in the order they were last issued.
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideErrorInfo()
        }

        viewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setTitle(titleRes)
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
        // All nine arguments are captured, defaults included, so a replay rebuilds the same error
        // screen with the same button actions.
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }

        viewCommands.afterApply(command)
    }

    override fun showIdpButton(idpInfo: AuthIdentityProviderModel) {
        val command = ShowIdpButtonCommand(idpInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showIdpButton(idpInfo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class keeps the arguments of one call, and apply repeats that call on the given
     * view. The string is the command's tag, and the class sets the strategy for queueing.
     */
    inner class SetTitleCommand(val titleRes: Int): ViewCommand<AuthBioBottomSheetView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthBioBottomSheetView) {
            view.setTitle(titleRes)
        }

    }

    inner class SetDescriptionCommand(val description: Description): ViewCommand<AuthBioBottomSheetView>("setDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthBioBottomSheetView) {
            view.setDescription(description)
        }

    }

    inner class SetOnButtonClickListenerCommand(val clickListener: () -> Unit): ViewCommand<AuthBioBottomSheetView>("setOnButtonClickListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthBioBottomSheetView) {
            view.setOnButtonClickListener(clickListener)
        }

    }

    inner class ShowIdpButtonCommand(val idpInfo: AuthIdentityProviderModel): ViewCommand<AuthBioBottomSheetView>("showIdpButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthBioBottomSheetView) {
            view.showIdpButton(idpInfo)
        }

    }

    /**
     * Holds every argument of showErrorInfo, including nullable actions. A replay passes nulls
     * through unchanged rather than substituting anything.
     */
    inner class ShowErrorInfoCommand(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?): ViewCommand<AuthBioBottomSheetView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthBioBottomSheetView) {
            view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }

    }

    /**
     * Carries no data, so replaying it only hides the error on the view.
     */
    inner class HideErrorInfoCommand(): ViewCommand<AuthBioBottomSheetView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthBioBottomSheetView) {
            view.hideErrorInfo()
        }

    }
}
