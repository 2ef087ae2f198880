package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `SelfRegBioTakePassportView$$State` : MvpViewState<SelfRegBioTakePassportView>(), SelfRegBioTakePassportView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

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

    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSelfRegResultCode(resultCode, intent) }
        viewCommands.afterApply(command)
    }

    override fun showSkipAlertDialog(skipButtonAction: (() -> Unit)?, cancelButtonAction: (() -> Unit)?) {
        val command = ShowSkipAlertDialogCommand(skipButtonAction, cancelButtonAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSkipAlertDialog(skipButtonAction, cancelButtonAction) }
        viewCommands.afterApply(command)
    }

    override fun showScanIntro() {
        val command = ShowScanIntroCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showScanIntro() }
        viewCommands.afterApply(command)
    }

    override fun showScanPrompt() {
        val command = ShowScanPromptCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showScanPrompt() }
        viewCommands.afterApply(command)
    }

    override fun showCardHint() {
        val command = ShowCardHintCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showCardHint() }
        viewCommands.afterApply(command)
    }

    override fun showReadingStarted() {
        val command = ShowReadingStartedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showReadingStarted() }
        viewCommands.afterApply(command)
    }

    override fun showPercentageText(text: String) {
        val command = ShowPercentageTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPercentageText(text) }
        viewCommands.afterApply(command)
    }

    override fun showFinalizing() {
        val command = ShowFinalizingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFinalizing() }
        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSuccess() }
        viewCommands.afterApply(command)
    }

    override fun showAttemptsExhausted(progress: Int) {
        val command = ShowAttemptsExhaustedCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showAttemptsExhausted(progress) }
        viewCommands.afterApply(command)
    }

    override fun hideScanner() {
        val command = HideScannerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideScanner() }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun setDebugInfoVisible(visible: Boolean) {
        val command = SetDebugInfoVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setDebugInfoVisible(visible) }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(info: ErrorInfo, exceptionLog: ExceptionLog?, primaryButtonClick: (() -> Unit)?, secondaryButtonClick: (() -> Unit)?, onClose: (() -> Unit)?) {
        val command = ShowErrorDialogCommand(info, exceptionLog, primaryButtonClick, secondaryButtonClick, onClose)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorDialog(info, exceptionLog, primaryButtonClick, secondaryButtonClick, onClose) }
        viewCommands.afterApply(command)
    }

    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideError() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<SelfRegBioTakePassportView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.hideErrorInfo()
        }
    }

    inner class SetSelfRegResultCodeCommand internal constructor(val resultCode: Int, val intent: Intent?) :
        ViewCommand<SelfRegBioTakePassportView>("setSelfRegResultCode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.setSelfRegResultCode(resultCode, intent)
        }
    }

    inner class ShowSkipAlertDialogCommand internal constructor(val skipButtonAction: (() -> Unit)?, val cancelButtonAction: (() -> Unit)?) :
        ViewCommand<SelfRegBioTakePassportView>("showSkipAlertDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showSkipAlertDialog(skipButtonAction, cancelButtonAction)
        }
    }

    inner class ShowScanIntroCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("showScanIntro", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showScanIntro()
        }
    }

    inner class ShowScanPromptCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("showScanPrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showScanPrompt()
        }
    }

    inner class ShowCardHintCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("showCardHint", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showCardHint()
        }
    }

    inner class ShowReadingStartedCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("showReadingStarted", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showReadingStarted()
        }
    }

    inner class ShowPercentageTextCommand internal constructor(val text: String) :
        ViewCommand<SelfRegBioTakePassportView>("showPercentageText", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showPercentageText(text)
        }
    }

    inner class ShowFinalizingCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("showFinalizing", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showFinalizing()
        }
    }

    inner class ShowSuccessCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("showSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showSuccess()
        }
    }

    inner class ShowAttemptsExhaustedCommand internal constructor(val progress: Int) :
        ViewCommand<SelfRegBioTakePassportView>("showAttemptsExhausted", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showAttemptsExhausted(progress)
        }
    }

    inner class HideScannerCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("hideScanner", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.hideScanner()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.hideProgress()
        }
    }

    inner class SetDebugInfoVisibleCommand internal constructor(val visible: Boolean) :
        ViewCommand<SelfRegBioTakePassportView>("setDebugInfoVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.setDebugInfoVisible(visible)
        }
    }

    inner class ShowErrorDialogCommand internal constructor(val info: ErrorInfo, val exceptionLog: ExceptionLog?, val primaryButtonClick: (() -> Unit)?, val secondaryButtonClick: (() -> Unit)?, val onClose: (() -> Unit)?) :
        ViewCommand<SelfRegBioTakePassportView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.showErrorDialog(info, exceptionLog, primaryButtonClick, secondaryButtonClick, onClose)
        }
    }

    inner class HideErrorCommand internal constructor() :
        ViewCommand<SelfRegBioTakePassportView>("hideError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioTakePassportView) {
            viewState.hideError()
        }
    }
}
