package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command, so a view that attaches later gets the queued state replayed.
 */
class `SelfRegBioSuccessView$$State` : MvpViewState<SelfRegBioSuccessView>(), SelfRegBioSuccessView {
    override fun showBioInfo(isStandardBioOrImport: Boolean) {
        val command = ShowBioInfoCommand(isStandardBioOrImport)
        // Queued even with no view attached. The early return then skips afterApply, so the
        // command waits for the next view.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        views.forEach { it.showBioInfo(isStandardBioOrImport) }

        // Runs only after every current view has received the call. For OneExecution commands this
        // drops the command, so it is not replayed.
        viewCommands.afterApply(command)
    }

    override fun showExtAgreementBioInfo(isStandardBioOrImport: Boolean) {
        val command = ShowExtAgreementBioInfoCommand(isStandardBioOrImport)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        views.forEach { it.showExtAgreementBioInfo(isStandardBioOrImport) }

        viewCommands.afterApply(command)
    }

    override fun showSkipAlertDialog(skipAction: (() -> Unit)?, cancelAction: (() -> Unit)?) {
        // With no view attached, the dialog is still queued. It is shown once on the next attach
        // and then discarded.
        val command = ShowSkipAlertDialogCommand(skipAction, cancelAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        views.forEach { it.showSkipAlertDialog(skipAction, cancelAction) }

        viewCommands.afterApply(command)
    }

    override fun setSelfRegResultCode(resultCode: Int, data: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        views.forEach { it.setSelfRegResultCode(resultCode, data) }

        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(
        error: ErrorInfo,
        exceptionLog: ExceptionLog?,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        closeAction: (() -> Unit)?,
        isInfoBar: Boolean,
        headerImageResId: Int,
        additionalAction: (() -> Unit)?
    ) {
        // Keeps the action lambdas alive, along with the presenter they reference, for as long as
        // the command stays queued.
        val command = ShowErrorInfoCommand(
            error,
            exceptionLog,
            primaryAction,
            secondaryAction,
            textButtonAction,
            closeAction,
            isInfoBar,
            headerImageResId,
            additionalAction
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        views.forEach {
            it.showErrorInfo(
                error,
                exceptionLog,
                primaryAction,
                secondaryAction,
                textButtonAction,
                closeAction,
                isInfoBar,
                headerImageResId,
                additionalAction
            )
        }

        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        views.forEach { it.hideErrorInfo() }

        viewCommands.afterApply(command)
    }

    inner class ShowBioInfoCommand(
        val isStandardBioOrImport: Boolean
    ) : ViewCommand<SelfRegBioSuccessView>("showBioInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioSuccessView) {
            view.showBioInfo(isStandardBioOrImport)
        }
    }

    inner class ShowExtAgreementBioInfoCommand(
        val isStandardBioOrImport: Boolean
    ) : ViewCommand<SelfRegBioSuccessView>("showExtAgreementBioInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioSuccessView) {
            view.showExtAgreementBioInfo(isStandardBioOrImport)
        }
    }

    inner class ShowSkipAlertDialogCommand(
        val skipAction: (() -> Unit)?,
        val cancelAction: (() -> Unit)?
    ) : ViewCommand<SelfRegBioSuccessView>("showSkipAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelfRegBioSuccessView) {
            view.showSkipAlertDialog(skipAction, cancelAction)
        }
    }

    inner class SetSelfRegResultCodeCommand(
        val resultCode: Int,
        val data: Intent?
    ) : ViewCommand<SelfRegBioSuccessView>("setSelfRegResultCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioSuccessView) {
            view.setSelfRegResultCode(resultCode, data)
        }
    }

    inner class ShowErrorInfoCommand(
        val error: ErrorInfo,
        val exceptionLog: ExceptionLog?,
        val primaryAction: (() -> Unit)?,
        val secondaryAction: (() -> Unit)?,
        val textButtonAction: (() -> Unit)?,
        val closeAction: (() -> Unit)?,
        val isInfoBar: Boolean,
        val headerImageResId: Int,
        val additionalAction: (() -> Unit)?
    ) : ViewCommand<SelfRegBioSuccessView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioSuccessView) {
            view.showErrorInfo(
                error,
                exceptionLog,
                primaryAction,
                secondaryAction,
                textButtonAction,
                closeAction,
                isInfoBar,
                headerImageResId,
                additionalAction
            )
        }
    }

    inner class HideErrorInfoCommand
        : ViewCommand<SelfRegBioSuccessView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioSuccessView) {
            view.hideErrorInfo()
        }
    }
}
