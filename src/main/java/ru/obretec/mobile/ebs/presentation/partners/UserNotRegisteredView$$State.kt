/*
 * Turns each UserNotRegisteredView call into a ViewCommand, so the report form's state stays in
 * the queue for views attached later. ShowDatePicker, ShowTimePicker and HideKeyboard are one-shot
 * and leave the queue after their first delivery. Every other command uses AddToEndSingleStrategy,
 * which keeps only the newest command of each class. Show and hide calls are separate classes, so
 * both halves of a pair can stay queued and are replayed in call order. Each method records the
 * command before checking for a view, so calls made while detached are kept.
 */
package ru.obretec.mobile.ebs.presentation.partners

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `UserNotRegisteredView$$State` : MvpViewState<UserNotRegisteredView>(), UserNotRegisteredView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // Queued first; e.g. showLoading, hideLoading, showLoading leaves hideLoading then
        // showLoading in the queue, so the next view replays them in that order and ends with
        // showLoading.
        viewCommands.beforeApply(command)

        // With no view the command stays in the queue and afterApply is skipped, so it reaches the
        // next view that attaches.
        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        // For AddToEndSingleStrategy nothing is removed here; the command stays queued after
        // delivery.
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * A different class from hideForm's command, so showForm does not remove an earlier hideForm
     * from the queue; the later call is simply replayed last.
     */
    override fun showForm() {
        val command = ShowFormCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showForm() }
        viewCommands.afterApply(command)
    }

    override fun hideForm() {
        val command = HideFormCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideForm() }
        viewCommands.afterApply(command)
    }

    /**
     * Kept after it runs, so a re-attached view clears its fields again at this point of the
     * replay order.
     */
    override fun clearForm() {
        val command = ClearFormCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.clearForm() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest name, email and phone triple is kept; the three strings are replaced
     * together, never one by one.
     */
    override fun fillUserInfo(name: String, email: String, phone: String) {
        val command = FillUserInfoCommand(name, email, phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.fillUserInfo(name, email, phone) }
        viewCommands.afterApply(command)
    }

    override fun setSource(sourceId: String, sourceType: String) {
        val command = SetSourceCommand(sourceId, sourceType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSource(sourceId, sourceType) }
        viewCommands.afterApply(command)
    }

    /**
     * initDate and updateDate are different command classes, so both may be kept and are replayed
     * in call order, initDate first if it was called first.
     */
    override fun initDate(date: String) {
        val command = InitDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.initDate(date) }
        viewCommands.afterApply(command)
    }

    override fun initTime(time: String) {
        val command = InitTimeCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.initTime(time) }
        viewCommands.afterApply(command)
    }

    override fun updateDate(date: String) {
        val command = UpdateDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.updateDate(date) }
        viewCommands.afterApply(command)
    }

    override fun updateTime(time: String) {
        val command = UpdateTimeCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.updateTime(time) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag survives, e.g. false then true leaves one true for the next view.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command = SetSendButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSendButtonEnabled(isEnabled) }
        viewCommands.afterApply(command)
    }

    /**
     * textRes is stored and replayed unchanged; only the newest value is kept.
     */
    override fun setProgressText(textRes: Int) {
        val command = SetProgressTextCommand(textRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setProgressText(textRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Any of the five messages may be null; the whole set is replaced at once, so a later call
     * with only email set removes the earlier name message from the queue.
     */
    override fun showValidationErrors(name: String?, email: String?, phone: String?, date: String?, time: String?) {
        val command = ShowValidationErrorsCommand(name, email, phone, date, time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showValidationErrors(name, email, phone, date, time) }
        viewCommands.afterApply(command)
    }

    /**
     * A different class from showValidationErrors, so a clear does not remove kept errors; both
     * are replayed in call order.
     */
    override fun clearValidationErrors() {
        val command = ClearValidationErrorsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.clearValidationErrors() }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the picker opens once with these values and a view attached afterwards does not
     * reopen it; if no view is attached, the call waits for one.
     */
    override fun showDatePicker(year: Int, month: Int, dayOfMonth: Int, minDate: Long, maxDate: Long) {
        val command = ShowDatePickerCommand(year, month, dayOfMonth, minDate, maxDate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDatePicker(year, month, dayOfMonth, minDate, maxDate) }
        viewCommands.afterApply(command)
    }

    override fun showTimePicker(hour: Int, minute: Int) {
        val command = ShowTimePickerCommand(hour, minute)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showTimePicker(hour, minute) }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * The callbacks are stored in the command, so a view attached later receives the same lambda
     * instances; any of them may be null.
     */
    override fun showError(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, onPrimaryAction: (() -> Unit)?, onSecondaryAction: (() -> Unit)?, onRefresh: (() -> Unit)?) {
        val command = ShowErrorCommand(errorInfo, exceptionLog, onPrimaryAction, onSecondaryAction, onRefresh)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(errorInfo, exceptionLog, onPrimaryAction, onSecondaryAction, onRefresh) }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other pairs, hideError does not remove a kept showError; both are replayed in call
     * order, so the error and its callbacks still reach new views before the hide.
     */
    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideError() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<UserNotRegisteredView>("showLoading", AddToEndSingleStrategy::class.java) {
        /**
         * Replay calls apply on each newly attached view; it repeats the original call with the
         * stored arguments.
         */
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<UserNotRegisteredView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.hideLoading()
        }
    }

    inner class ShowFormCommand internal constructor() :
        ViewCommand<UserNotRegisteredView>("showForm", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.showForm()
        }
    }

    inner class HideFormCommand internal constructor() :
        ViewCommand<UserNotRegisteredView>("hideForm", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.hideForm()
        }
    }

    inner class ClearFormCommand internal constructor() :
        ViewCommand<UserNotRegisteredView>("clearForm", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.clearForm()
        }
    }

    inner class FillUserInfoCommand internal constructor(val name: String, val email: String, val phone: String) :
        ViewCommand<UserNotRegisteredView>("fillUserInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.fillUserInfo(name, email, phone)
        }
    }

    inner class SetSourceCommand internal constructor(val sourceId: String, val sourceType: String) :
        ViewCommand<UserNotRegisteredView>("setSource", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.setSource(sourceId, sourceType)
        }
    }

    inner class InitDateCommand internal constructor(val date: String) :
        ViewCommand<UserNotRegisteredView>("initDate", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.initDate(date)
        }
    }

    inner class InitTimeCommand internal constructor(val time: String) :
        ViewCommand<UserNotRegisteredView>("initTime", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.initTime(time)
        }
    }

    inner class UpdateDateCommand internal constructor(val date: String) :
        ViewCommand<UserNotRegisteredView>("updateDate", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.updateDate(date)
        }
    }

    inner class UpdateTimeCommand internal constructor(val time: String) :
        ViewCommand<UserNotRegisteredView>("updateTime", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.updateTime(time)
        }
    }

    inner class SetSendButtonEnabledCommand internal constructor(val isEnabled: Boolean) :
        ViewCommand<UserNotRegisteredView>("setSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.setSendButtonEnabled(isEnabled)
        }
    }

    inner class SetProgressTextCommand internal constructor(val textRes: Int) :
        ViewCommand<UserNotRegisteredView>("setProgressText", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.setProgressText(textRes)
        }
    }

    inner class ShowValidationErrorsCommand internal constructor(val name: String?, val email: String?, val phone: String?, val date: String?, val time: String?) :
        ViewCommand<UserNotRegisteredView>("showValidationErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.showValidationErrors(name, email, phone, date, time)
        }
    }

    inner class ClearValidationErrorsCommand internal constructor() :
        ViewCommand<UserNotRegisteredView>("clearValidationErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.clearValidationErrors()
        }
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes this command once it has reached the
     * views.
     */
    inner class ShowDatePickerCommand internal constructor(val year: Int, val month: Int, val dayOfMonth: Int, val minDate: Long, val maxDate: Long) :
        ViewCommand<UserNotRegisteredView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.showDatePicker(year, month, dayOfMonth, minDate, maxDate)
        }
    }

    inner class ShowTimePickerCommand internal constructor(val hour: Int, val minute: Int) :
        ViewCommand<UserNotRegisteredView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.showTimePicker(hour, minute)
        }
    }

    /**
     * One-shot like the two picker commands.
     */
    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<UserNotRegisteredView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.hideKeyboard()
        }
    }

    /**
     * Holds the ErrorInfo, log and callbacks for as long as it is queued, which lasts until
     * another showError replaces it; hideError does not.
     */
    inner class ShowErrorCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val onPrimaryAction: (() -> Unit)?, val onSecondaryAction: (() -> Unit)?, val onRefresh: (() -> Unit)?) :
        ViewCommand<UserNotRegisteredView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.showError(errorInfo, exceptionLog, onPrimaryAction, onSecondaryAction, onRefresh)
        }
    }

    inner class HideErrorCommand internal constructor() :
        ViewCommand<UserNotRegisteredView>("hideError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: UserNotRegisteredView) {
            viewState.hideError()
        }
    }
}
