/*
 * Stands between the passport data presenter and its views. Every method wraps its arguments in a
 * command, lets viewCommands.beforeApply queue it by the command's strategy, and, when views are
 * attached, calls each of them and then afterApply. Every command but the date picker uses
 * AddToEndSingleStrategy, which keeps only the newest command of each class at the end of the
 * queue; the picker runs once and is then dropped.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportKeyData
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `SelfRegBioEditPassportDataView$$State` : MvpViewState<SelfRegBioEditPassportDataView>(), SelfRegBioEditPassportDataView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // Queued before the view check, so an error raised while detached still reaches the next
        // view; only the latest error, with its callbacks, is kept.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    /**
     * A hide queued after an error is replayed after it, so a reattached view shows the error and
     * then hides it; only the newest of each kind stays.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue after it is applied, so each view that attaches later gets the same result
     * code and intent.
     */
    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        // Every method here calls beforeApply first, so the strategy edits the queue even when no
        // view is attached and the early return follows.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSelfRegResultCode(resultCode, intent) }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog and both callbacks stay queued, so a recreated view shows the dialog again with
     * the same actions; a null action is passed on as null.
     */
    override fun showSkipAlertDialog(skipButtonAction: (() -> Unit)?, cancelButtonAction: (() -> Unit)?) {
        val command = ShowSkipAlertDialogCommand(skipButtonAction, cancelButtonAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSkipAlertDialog(skipButtonAction, cancelButtonAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last PassportKeyData sent is kept and filled into a view that attaches later.
     */
    override fun fillPassportData(passportKeyData: PassportKeyData) {
        val command = FillPassportDataCommand(passportKeyData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.fillPassportData(passportKeyData) }
        viewCommands.afterApply(command)
    }

    /**
     * One queued command covers all three fields: setActiveField(BIRTHDAY_FIELD) then
     * setActiveField(EXPIRATION_FIELD) leaves only the second for replay.
     */
    override fun setActiveField(field: EditPassportDataField) {
        val command = SetActiveFieldCommand(field)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setActiveField(field) }
        viewCommands.afterApply(command)
    }

    /**
     * Matching is by command class, not by field: texts set for BIRTHDAY_FIELD and then
     * EXPIRATION_FIELD leave only the expiration text queued, so a recreated view gets back just
     * that one.
     */
    override fun setDateText(date: String, field: EditPassportDataField) {
        val command = SetDateTextCommand(date, field)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setDateText(date, field) }
        viewCommands.afterApply(command)
    }

    /**
     * The same rule applies: after errors on SERIAL_NUMBER_FIELD and then BIRTHDAY_FIELD, only the
     * birthday error is replayed.
     */
    override fun showFieldError(field: EditPassportDataField) {
        val command = ShowFieldErrorCommand(field)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFieldError(field) }
        viewCommands.afterApply(command)
    }

    /**
     * The newest flag wins on replay: true then false restores a disabled submit button.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        val command = SetSubmitEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSubmitEnabled(isEnabled) }
        viewCommands.afterApply(command)
    }

    /**
     * Replay restores the last loader state sent, so a view attached during a request sees the
     * loader if true was the latest value.
     */
    override fun setLoaderVisible(isVisible: Boolean) {
        val command = SetLoaderVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setLoaderVisible(isVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * Kept queued only until a view applies it; with no view attached it waits and opens once on
     * the next attach.
     */
    override fun showDatePickerDialog(year: Int, month: Int, dayOfMonth: Int, field: EditPassportDataField) {
        val command = ShowDatePickerDialogCommand(year, month, dayOfMonth, field)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDatePickerDialog(year, month, dayOfMonth, field) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<SelfRegBioEditPassportDataView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    /**
     * Takes no arguments, so all hides are alike; a second hide replaces the first at the end of
     * the queue.
     */
    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<SelfRegBioEditPassportDataView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.hideErrorInfo()
        }
    }

    inner class SetSelfRegResultCodeCommand internal constructor(val resultCode: Int, val intent: Intent?) :
        ViewCommand<SelfRegBioEditPassportDataView>("setSelfRegResultCode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.setSelfRegResultCode(resultCode, intent)
        }
    }

    inner class ShowSkipAlertDialogCommand internal constructor(val skipButtonAction: (() -> Unit)?, val cancelButtonAction: (() -> Unit)?) :
        ViewCommand<SelfRegBioEditPassportDataView>("showSkipAlertDialog", AddToEndSingleStrategy::class.java) {
        /**
         * Uses the lambdas stored at the time of the call, not any the presenter holds when the
         * replay happens.
         */
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.showSkipAlertDialog(skipButtonAction, cancelButtonAction)
        }
    }

    inner class FillPassportDataCommand internal constructor(val passportKeyData: PassportKeyData) :
        ViewCommand<SelfRegBioEditPassportDataView>("fillPassportData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.fillPassportData(passportKeyData)
        }
    }

    inner class SetActiveFieldCommand internal constructor(val field: EditPassportDataField) :
        ViewCommand<SelfRegBioEditPassportDataView>("setActiveField", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.setActiveField(field)
        }
    }

    inner class SetDateTextCommand internal constructor(val date: String, val field: EditPassportDataField) :
        ViewCommand<SelfRegBioEditPassportDataView>("setDateText", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.setDateText(date, field)
        }
    }

    inner class ShowFieldErrorCommand internal constructor(val field: EditPassportDataField) :
        ViewCommand<SelfRegBioEditPassportDataView>("showFieldError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.showFieldError(field)
        }
    }

    inner class SetSubmitEnabledCommand internal constructor(val isEnabled: Boolean) :
        ViewCommand<SelfRegBioEditPassportDataView>("setSubmitEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.setSubmitEnabled(isEnabled)
        }
    }

    inner class SetLoaderVisibleCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<SelfRegBioEditPassportDataView>("setLoaderVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.setLoaderVisible(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command in afterApply, so after a recreation the
     * picker is not opened again unless it is asked for anew.
     */
    inner class ShowDatePickerDialogCommand internal constructor(val year: Int, val month: Int, val dayOfMonth: Int, val field: EditPassportDataField) :
        ViewCommand<SelfRegBioEditPassportDataView>("showDatePickerDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: SelfRegBioEditPassportDataView) {
            viewState.showDatePickerDialog(year, month, dayOfMonth, field)
        }
    }
}
