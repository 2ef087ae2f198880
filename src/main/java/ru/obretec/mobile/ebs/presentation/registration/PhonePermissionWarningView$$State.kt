/*
 * Moxy view state for the phone permission warning: each call is stored by its strategy, passed to
 * every attached view and replayed to later ones. The error commands use AddToEndSingleStrategy
 * and keep only the latest call of each kind. requestPermissions and proceedOnBackPressedHandling
 * use OneExecutionStateStrategy and are dropped once delivered.
 */
package ru.obretec.mobile.ebs.presentation.registration

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `PhonePermissionWarningView$$State` : MvpViewState<PhonePermissionWarningView>(), PhonePermissionWarningView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // The command is stored before the view check, so a call made while the view is detached
        // is not lost.
        viewCommands.beforeApply(command)

        // With no view afterApply is skipped, which leaves one-execution commands queued for the
        // next attached view.
        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * A permission request made while the view is detached runs once when a view attaches and is
     * not repeated after that.
     */
    override fun requestPermissions(permissions: List<String>) {
        val command = RequestPermissionsCommand(permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.requestPermissions(permissions) }
        viewCommands.afterApply(command)
    }

    /**
     * As a one-execution command, back handling continues once per call, and a recreated view does
     * not run it a second time.
     */
    override fun proceedOnBackPressedHandling() {
        val command = ProceedOnBackPressedHandlingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.proceedOnBackPressedHandling() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<PhonePermissionWarningView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the captured arguments, callbacks included, so a restored error screen has the
         * same button actions.
         */
        override fun apply(viewState: PhonePermissionWarningView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    /**
     * hideErrorInfo is its own kind, so the queue may hold both showErrorInfo and hideErrorInfo. A
     * new view replays them in the order of their latest calls.
     */
    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<PhonePermissionWarningView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PhonePermissionWarningView) {
            viewState.hideErrorInfo()
        }
    }

    /**
     * The command holds the list reference it was given until the command is delivered.
     */
    inner class RequestPermissionsCommand internal constructor(val permissions: List<String>) :
        ViewCommand<PhonePermissionWarningView>("requestPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PhonePermissionWarningView) {
            viewState.requestPermissions(permissions)
        }
    }

    inner class ProceedOnBackPressedHandlingCommand internal constructor() :
        ViewCommand<PhonePermissionWarningView>("proceedOnBackPressedHandling", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PhonePermissionWarningView) {
            viewState.proceedOnBackPressedHandling()
        }
    }
}
