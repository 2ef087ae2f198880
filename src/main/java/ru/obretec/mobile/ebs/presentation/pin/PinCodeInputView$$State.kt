/*
 * Keeps PinCodeInputPresenter's calls to its view in a queue of commands, so that a view attached
 * later, or recreated, is brought back to the same screen. Each method builds a command, queues it
 * through viewCommands.beforeApply, returns early if no view is attached, otherwise calls every
 * view and passes the command to afterApply. Commands that describe the screen use
 * AddToEndSingleStrategy and stay queued as the latest of their class. Commands that are single
 * events use OneExecutionStateStrategy: typing and removing digits, the shake animation, the
 * warning, the stored-PIN notice, the exit dialog and restoring the error state. These reach each
 * attached view once and are then dropped.
 */
package ru.obretec.mobile.ebs.presentation.pin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `PinCodeInputView$$State` : MvpViewState<PinCodeInputView>(), PinCodeInputView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // Queuing happens before the check for views, so the command is kept even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached, a one-shot command stays queued and is delivered to the next view
        // that attaches.
        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        // For the one-shot commands, afterApply takes the command out of the queue once the views
        // have run it; the screen-state commands stay.
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // Progress and loading are separate command classes, so both stay queued in the order they
        // last arrived.
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun applyViewMode(viewMode: PinCodeInputViewMode, isContentVisible: Boolean, isForgotPinVisible: Boolean) {
        // Only the latest mode is kept. The presenter sends it again after each save, check and
        // error, so a replay shows the layout of the last result.
        val command = ApplyViewModeCommand(viewMode, isContentVisible, isForgotPinVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.applyViewMode(viewMode, isContentVisible, isForgotPinVisible) }
        viewCommands.afterApply(command)
    }

    override fun setDescriptionForMode(mode: PinCodeInputViewMode) {
        // This command is separate from ApplyViewModeCommand, so the two replay in arrival order.
        // After initialize in GENERATE_PIN and one completed entry, the replay applies the
        // GENERATE_PIN layout and then the CONFIRM_PIN description.
        val command = SetDescriptionForModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setDescriptionForMode(mode) }
        viewCommands.afterApply(command)
    }

    override fun showUserName(userName: EsiaUserName) {
        val command = ShowUserNameCommand(userName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showUserName(userName) }
        viewCommands.afterApply(command)
    }

    override fun setExitButtonVisible(isVisible: Boolean) {
        val command = SetExitButtonVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setExitButtonVisible(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun setForgotPinVisible(isVisible: Boolean) {
        val command = SetForgotPinVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setForgotPinVisible(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun appendPinDigit(digit: Int) {
        // One-shot, so a view that attaches again receives none of the digits already shown by the
        // previous view.
        val command = AppendPinDigitCommand(digit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.appendPinDigit(digit) }
        viewCommands.afterApply(command)
    }

    override fun removePinDigit(count: Int) {
        // count is the number of digits left, as the presenter sends: pin.length after a deletion,
        // or 0 from clearPin.
        val command = RemovePinDigitCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.removePinDigit(count) }
        viewCommands.afterApply(command)
    }

    override fun clearPinInput() {
        // Clearing is kept for replay, while typed digits are not, so a replay can empty the input
        // but never refill it.
        val command = ClearPinInputCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.clearPinInput() }
        viewCommands.afterApply(command)
    }

    override fun showErrorAndAnimate(pinCodeInputViewMode: PinCodeInputViewMode, animationEndAction: () -> Unit) {
        // The command holds the presenter's follow-up: clearing the PIN, going back to
        // GENERATE_PIN, or the warning on the fourth wrong PIN. That follow-up runs only when a
        // view receiving the command calls it.
        val command = ShowErrorAndAnimateCommand(pinCodeInputViewMode, animationEndAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorAndAnimate(pinCodeInputViewMode, animationEndAction) }
        viewCommands.afterApply(command)
    }

    override fun showWarning() {
        // The presenter sends this from inside the animation callback when wrongAttempts reaches
        // MAX_ATTEMPTS - 1, that is 4.
        val command = ShowWarningCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showWarning() }
        viewCommands.afterApply(command)
    }

    override fun showCodeGenerated() {
        // Sent once a confirmed PIN is saved, after the CONFIRM_PIN layout has been applied again.
        val command = ShowCodeGeneratedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showCodeGenerated() }
        viewCommands.afterApply(command)
    }

    override fun showExitDialog() {
        // One-shot, so a dialog that has already been shown is not opened again by a replay.
        val command = ShowExitDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showExitDialog() }
        viewCommands.afterApply(command)
    }

    override fun restoreErrorState() {
        val command = RestoreErrorStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.restoreErrorState() }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        // The command keeps every callback; PinCodeInputPresenter passes only the error info and
        // its log.
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        // Hiding does not remove the queued ShowErrorInfoCommand; the later of the two ends a
        // replay. onExitClick sends this while an error is visible, which places it after that
        // error.
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<PinCodeInputView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.showLoading()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<PinCodeInputView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.showProgress()
        }
    }

    /**
     * Holds the mode together with both visibility flags, so a replay restores all three in one
     * call.
     */
    inner class ApplyViewModeCommand internal constructor(val viewMode: PinCodeInputViewMode, val isContentVisible: Boolean, val isForgotPinVisible: Boolean) :
        ViewCommand<PinCodeInputView>("applyViewMode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.applyViewMode(viewMode, isContentVisible, isForgotPinVisible)
        }
    }

    inner class SetDescriptionForModeCommand internal constructor(val mode: PinCodeInputViewMode) :
        ViewCommand<PinCodeInputView>("setDescriptionForMode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.setDescriptionForMode(mode)
        }
    }

    inner class ShowUserNameCommand internal constructor(val userName: EsiaUserName) :
        ViewCommand<PinCodeInputView>("showUserName", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.showUserName(userName)
        }
    }

    inner class SetExitButtonVisibleCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<PinCodeInputView>("setExitButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.setExitButtonVisible(isVisible)
        }
    }

    inner class SetForgotPinVisibleCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<PinCodeInputView>("setForgotPinVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.setForgotPinVisible(isVisible)
        }
    }

    /**
     * One command per digit; each is dropped once it has been applied.
     */
    inner class AppendPinDigitCommand internal constructor(val digit: Int) :
        ViewCommand<PinCodeInputView>("appendPinDigit", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.appendPinDigit(digit)
        }
    }

    inner class RemovePinDigitCommand internal constructor(val count: Int) :
        ViewCommand<PinCodeInputView>("removePinDigit", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.removePinDigit(count)
        }
    }

    inner class ClearPinInputCommand internal constructor() :
        ViewCommand<PinCodeInputView>("clearPinInput", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.clearPinInput()
        }
    }

    /**
     * The callback keeps a reference to the presenter's lambdas until the command is applied and
     * dropped.
     */
    inner class ShowErrorAndAnimateCommand internal constructor(val pinCodeInputViewMode: PinCodeInputViewMode, val animationEndAction: () -> Unit) :
        ViewCommand<PinCodeInputView>("showErrorAndAnimate", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.showErrorAndAnimate(pinCodeInputViewMode, animationEndAction)
        }
    }

    inner class ShowWarningCommand internal constructor() :
        ViewCommand<PinCodeInputView>("showWarning", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.showWarning()
        }
    }

    inner class ShowCodeGeneratedCommand internal constructor() :
        ViewCommand<PinCodeInputView>("showCodeGenerated", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.showCodeGenerated()
        }
    }

    inner class ShowExitDialogCommand internal constructor() :
        ViewCommand<PinCodeInputView>("showExitDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.showExitDialog()
        }
    }

    inner class RestoreErrorStateCommand internal constructor() :
        ViewCommand<PinCodeInputView>("restoreErrorState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.restoreErrorState()
        }
    }

    /**
     * Holds the arguments as passed, including any callbacks, until a newer ShowErrorInfoCommand
     * replaces it.
     */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<PinCodeInputView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<PinCodeInputView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PinCodeInputView) {
            viewState.hideErrorInfo()
        }
    }
}
