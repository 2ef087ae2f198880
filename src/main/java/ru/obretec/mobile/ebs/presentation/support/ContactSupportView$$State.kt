/*
 * Keeps the state of ContactSupportView as a queue of Moxy commands and sends each call straight
 * on to every attached view. Every command here uses AddToEndSingleStrategy. Under it, beforeApply
 * drops an earlier command with the same tag and appends the new one, so the queue holds at most
 * one command per tag, ordered by its latest call. When no view is attached, a method returns
 * after queueing. When a view attaches, the queue is replayed through the commands' apply methods
 * in that order.
 */
package ru.obretec.mobile.ebs.presentation.support

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.validation.about.IAskQuestionValuesHandler

class `ContactSupportView$$State` : MvpViewState<ContactSupportView>(), ContactSupportView {

    /**
     * startLoad and stopLoad have different tags, so both can be queued: after startLoad,
     * stopLoad, startLoad the queue holds stopLoad then startLoad, and a reattached view ends up
     * loading.
     */
    override fun startLoad() {
        val command = StartLoadCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; the command stays queued for the next view to attach.
        if (hasNotView()) return

        for (view in views) {
            view.startLoad()
        }

        viewCommands.afterApply(command)
    }

    override fun stopLoad() {
        val command = StopLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopLoad()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the load pair, showContent and hideContent each keep one command, and the one called
     * last decides the state a reattached view ends in.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showContent()
        }

        viewCommands.afterApply(command)
    }

    override fun hideContent() {
        val command = HideContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideContent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest name and email pair stays queued, so a recreated view is filled with the
     * values of the last call.
     */
    override fun initFields(userName: String, userEmail: String) {
        val command = InitFieldsCommand(userName, userEmail)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initFields(userName, userEmail)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command is tagged "stateSendButton", not by the method name; tags only need to match
     * each other, so each call still replaces the previous button state.
     */
    override fun setSendButtonState(enabled: Boolean) {
        val command = StateSendButtonCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSendButtonState(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The validator object is kept in the command and handed again to each view that attaches
     * later; it stays queued until the next showValidationError replaces it.
     */
    override fun showValidationError(validator: IAskQuestionValuesHandler) {
        val command = ShowValidationErrorCommand(validator)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showValidationError(validator)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The lambdas passed here live in the queued command until a later showErrorInfo replaces it,
     * so a replayed error screen keeps working buttons.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo,
                    exceptionLog: ExceptionLog?,
                    action: (() -> Unit)?,
                    secondaryButtonAction: (() -> Unit)?,
                    thirdAction: (() -> Unit)?,
                    textButtonAction: (() -> Unit)?,
                    forceShowTextButton: Boolean,
                    textButtonTextRes: Int,
                    retryAction: (() -> Unit)?)
    {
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

        if (hasNotView()) return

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

    /**
     * It leaves the queued showErrorInfo in place: after showErrorInfo then hideErrorInfo, a
     * reattached view is first shown the error and then has it hidden.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideErrorInfo()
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
    ) : ViewCommand<ContactSupportView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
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

    inner class HideErrorInfoCommand : ViewCommand<ContactSupportView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
            view.hideErrorInfo()
        }
    }

    inner class StartLoadCommand :
        ViewCommand<ContactSupportView>("startLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
            view.startLoad()
        }
    }

    inner class StopLoadCommand :
        ViewCommand<ContactSupportView>("stopLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
            view.stopLoad()
        }
    }

    inner class HideContentCommand :
        ViewCommand<ContactSupportView>("hideContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
            view.hideContent()
        }
    }

    inner class ShowContentCommand :
        ViewCommand<ContactSupportView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
            view.showContent()
        }
    }

    inner class InitFieldsCommand(val userName: String, val userEmail: String) :
        ViewCommand<ContactSupportView>("initFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
            view.initFields(userName, userEmail)
        }
    }


    /**
     * Its tag "stateSendButton" is unique in this class, so this command is replaced only by
     * another setSendButtonState call.
     */
    inner class StateSendButtonCommand(val enabled: Boolean) :
        ViewCommand<ContactSupportView>("stateSendButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
            view.setSendButtonState(enabled)
        }
    }


    inner class ShowValidationErrorCommand(val validator: IAskQuestionValuesHandler) :
        ViewCommand<ContactSupportView>("showValidationError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactSupportView) {
            view.showValidationError(validator)
        }
    }
}
