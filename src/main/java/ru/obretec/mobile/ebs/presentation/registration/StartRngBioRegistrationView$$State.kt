/*
 * Moxy view state for the random number entry step of registration: each call becomes a command
 * that its strategy stores, that goes to every attached view and that is replayed to views
 * attached later. Every command here uses AddToEndSingleStrategy, so none is dropped after
 * delivery. The queue keeps the latest call of each kind, in the order of those calls.
 */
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

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // Because beforeApply runs before the view check, a call made while detached is kept for
        // replay.
        viewCommands.beforeApply(command)

        // With no view afterApply is skipped; under this strategy the command is already queued
        // either way.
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
     * initRngView, pauseRng and hideRngView are three kinds, so all of them can be replayed. After
     * the calls init, pause, init, the queue holds pauseRng then initRngView, so initRngView runs
     * last on a new view.
     */
    override fun initRngView() {
        val command = InitRngViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.initRngView() }
        viewCommands.afterApply(command)
    }

    override fun pauseRng() {
        val command = PauseRngCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.pauseRng() }
        viewCommands.afterApply(command)
    }

    override fun hideRngView() {
        val command = HideRngViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideRngView() }
        viewCommands.afterApply(command)
    }

    /**
     * One command kind covers both values of show, so showProgress(true) followed by
     * showProgress(false) leaves only the false call to replay.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest count is kept: after counts 3 and 4, a new view is told 4 alone.
     */
    override fun showEnteredCount(count: Int) {
        val command = ShowEnteredCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showEnteredCount(count) }
        viewCommands.afterApply(command)
    }

    /**
     * onRngCompleted is not one-execution, so it stays queued and runs again on each view attached
     * afterwards.
     */
    override fun onRngCompleted() {
        val command = OnRngCompletedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onRngCompleted() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<StartRngBioRegistrationView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the error with the callbacks captured at call time.
         */
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    /**
     * Hiding the error is a separate kind from showing it. A new view may get showErrorInfo and
     * then hideErrorInfo, and the error ends hidden only if hideErrorInfo was called last.
     */
    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<StartRngBioRegistrationView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.hideErrorInfo()
        }
    }

    inner class InitRngViewCommand internal constructor() :
        ViewCommand<StartRngBioRegistrationView>("initRngView", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.initRngView()
        }
    }

    inner class PauseRngCommand internal constructor() :
        ViewCommand<StartRngBioRegistrationView>("pauseRng", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.pauseRng()
        }
    }

    inner class HideRngViewCommand internal constructor() :
        ViewCommand<StartRngBioRegistrationView>("hideRngView", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.hideRngView()
        }
    }

    /**
     * show is kept so that a replay restores the last state exactly, not only the fact that
     * progress was requested.
     */
    inner class ShowProgressCommand internal constructor(val show: Boolean) :
        ViewCommand<StartRngBioRegistrationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.showProgress(show)
        }
    }

    /**
     * count is stored as passed, so a replay shows the value carried by the last call.
     */
    inner class ShowEnteredCountCommand internal constructor(val count: Int) :
        ViewCommand<StartRngBioRegistrationView>("showEnteredCount", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.showEnteredCount(count)
        }
    }

    inner class OnRngCompletedCommand internal constructor() :
        ViewCommand<StartRngBioRegistrationView>("onRngCompleted", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartRngBioRegistrationView) {
            viewState.onRngCompleted()
        }
    }
}
