package ru.obretec.mobile.ebs.presentation.registration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `StartRngBioRegistrationView$$State` : MvpViewState<StartRngBioRegistrationView>(), StartRngBioRegistrationView {

    override fun showReady() {
        val command = ShowReadyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showReady() }
        viewCommands.afterApply(command)
    }

    override fun showLoader(isButtonLoader: Boolean) {
        val command = ShowLoaderCommand(isButtonLoader)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoader(isButtonLoader) }
        viewCommands.afterApply(command)
    }

    override fun showButtonLoader() {
        val command = ShowButtonLoaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showButtonLoader() }
        viewCommands.afterApply(command)
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideLoader() }
        viewCommands.afterApply(command)
    }

    override fun showRngResult(result: Int) {
        val command = ShowRngResultCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showRngResult(result) }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionToLog: ExceptionLog?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionToLog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionToLog) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowReadyCommand internal constructor() :
        ViewCommand<StartRngBioRegistrationView>("showReady", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.showReady()
        }
    }

    inner class ShowLoaderCommand internal constructor(val isButtonLoader: Boolean) :
        ViewCommand<StartRngBioRegistrationView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.showLoader(isButtonLoader)
        }
    }

    inner class ShowButtonLoaderCommand internal constructor() :
        ViewCommand<StartRngBioRegistrationView>("showButtonLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.showButtonLoader()
        }
    }

    inner class HideLoaderCommand internal constructor() :
        ViewCommand<StartRngBioRegistrationView>("hideLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.hideLoader()
        }
    }

    inner class ShowRngResultCommand internal constructor(val result: Int) :
        ViewCommand<StartRngBioRegistrationView>("showRngResult", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.showRngResult(result)
        }
    }

    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionToLog: ExceptionLog?) :
        ViewCommand<StartRngBioRegistrationView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.showErrorInfo(errorInfo, exceptionToLog)
        }
    }
}
