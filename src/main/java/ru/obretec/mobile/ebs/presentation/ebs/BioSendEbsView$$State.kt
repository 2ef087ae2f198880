package ru.obretec.mobile.ebs.presentation.ebs

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `BioSendEbsView$$State` : MvpViewState<BioSendEbsView>(), BioSendEbsView {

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

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSuccess() }
        viewCommands.afterApply(command)
    }

    override fun showFailure() {
        val command = ShowFailureCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFailure() }
        viewCommands.afterApply(command)
    }

    override fun restoreState() {
        val command = RestoreStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.restoreState() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<BioSendEbsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<BioSendEbsView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.hideErrorInfo()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<BioSendEbsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showProgress()
        }
    }

    inner class ShowSuccessCommand internal constructor() :
        ViewCommand<BioSendEbsView>("showSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showSuccess()
        }
    }

    inner class ShowFailureCommand internal constructor() :
        ViewCommand<BioSendEbsView>("showFailure", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showFailure()
        }
    }

    inner class RestoreStateCommand internal constructor() :
        ViewCommand<BioSendEbsView>("restoreState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.restoreState()
        }
    }
}
