/*
 * Holds the state of the personal data agreement screen for PersonalDataAgreementPresenter. Each
 * call becomes a command, and AddToEndSingleStrategy keeps only the newest command of its kind in
 * viewCommands. The call is then forwarded to every attached view. All five commands use that
 * strategy, so a view attached later replays the latest agreement text, content, progress and
 * error calls in the order they were last made.
 */
package ru.obretec.mobile.ebs.presentation.person

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `PersonalDataAgreementView$$State` : MvpViewState<PersonalDataAgreementView>(), PersonalDataAgreementView {

    override fun showAgreement(title: String, agreement: String) {
        val command = ShowAgreementCommand(title, agreement)
        // Recorded before the view check, so an agreement loaded while no view is attached is
        // still shown when one attaches.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and the forwarding is skipped.
        if (hasNotView()) return

        views.forEach { view -> view.showAgreement(title, agreement) }
        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // showProgress and showContent are separate kinds, so both stay queued; their replay order
        // decides which state a reattached view ends in.
        views.forEach { view -> view.showContent() }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The action callback, such as the presenter's retry, stays in the queued command and is
        // given to views attached later.
        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // After a failed load and a retry, the queue ends as showErrorInfo, hideErrorInfo,
        // showProgress, so a reattached view shows the error, hides it and ends in progress.
        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * The title and agreement text travel in one command, so a reattached view receives them as a
     * matching pair.
     */
    inner class ShowAgreementCommand internal constructor(val title: String, val agreement: String) :
        ViewCommand<PersonalDataAgreementView>("showAgreement", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PersonalDataAgreementView) {
            viewState.showAgreement(title, agreement)
        }
    }

    inner class ShowContentCommand internal constructor() :
        ViewCommand<PersonalDataAgreementView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PersonalDataAgreementView) {
            viewState.showContent()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<PersonalDataAgreementView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PersonalDataAgreementView) {
            viewState.showProgress()
        }
    }

    /**
     * The field order mirrors the showErrorInfo parameters, and apply passes them back unchanged.
     */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<PersonalDataAgreementView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PersonalDataAgreementView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<PersonalDataAgreementView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: PersonalDataAgreementView) {
            viewState.hideErrorInfo()
        }
    }
}
