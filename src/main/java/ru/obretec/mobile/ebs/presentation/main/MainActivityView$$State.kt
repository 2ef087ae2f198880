/*
 * Stands between a presenter and the main activity's views. Each MainActivityView call is wrapped
 * in a command, handed to the command queue so its strategy can drop or reorder earlier commands,
 * then run on every attached view. When no view is attached the method returns after queuing, so
 * the command waits and is replayed when a view attaches. AddToEndSingleStrategy commands replace
 * the earlier command of the same class and move to the end. The disclaimer and permission
 * commands use OneExecutionStateStrategy and leave the queue once they have run.
 */
package ru.obretec.mobile.ebs.presentation.main

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.params.api.entity.AppStoreLink
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `MainActivityView$$State` : MvpViewState<MainActivityView>(), MainActivityView {

    /**
     * The command keeps all nine arguments, the callbacks included, for as long as it stays
     * queued, so the same callbacks are wired again into every view the error is replayed to.
     */
    override fun showError(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, confirm: (() -> Unit)?, onNegativeBtnPressed: (() -> Unit)?, textButtonClickListener: (() -> Unit)?, selfRegClickListener: (() -> Unit)?, needToShowRefreshButton: Boolean, textButtonResId: Int, refreshCall: (() -> Unit)?) {
        val command = ShowErrorCommand(errorInfo, exceptionLog, confirm, onNegativeBtnPressed, textButtonClickListener, selfRegClickListener, needToShowRefreshButton, textButtonResId, refreshCall)
        // beforeApply comes first so the command is queued even when nothing is attached;
        // AddToEndSingleStrategy removes an earlier ShowErrorCommand here, so only the latest
        // error is kept for replay.
        viewCommands.beforeApply(command)

        // With no view the method stops here and afterApply is not reached; the queued command is
        // applied when a view attaches.
        if (hasNotView()) return

        views.forEach { view -> view.showError(errorInfo, exceptionLog, confirm, onNegativeBtnPressed, textButtonClickListener, selfRegClickListener, needToShowRefreshButton, textButtonResId, refreshCall) }
        // afterApply lets the strategy act on a command that has run; AddToEndSingleStrategy
        // leaves it queued, so a re-created activity shows the error again.
        viewCommands.afterApply(command)
    }

    /**
     * ShowErrorInfoCommand is a separate class, so it does not replace a queued ShowErrorCommand;
     * both can be kept and replayed in the order they were last issued. Each view runs its own
     * showErrorInfo, which by the interface default forwards only the callbacks to showError.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, errorLog: ExceptionLog?, onAction: (() -> Unit)?, onNegativeBtnPressed: (() -> Unit)?, router: AppRouter) {
        val command = ShowErrorInfoCommand(errorInfo, errorLog, onAction, onNegativeBtnPressed, router)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, errorLog, onAction, onNegativeBtnPressed, router) }
        viewCommands.afterApply(command)
    }

    /**
     * Showing and hiding the error are separate command classes, so the queue order decides the
     * replayed state. After showError then hideErrorView, a new view shows the error and then
     * hides it; a later showError moves behind hideErrorView and the error stays shown.
     */
    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorView() }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the other calls, although the interface default of showProgress does nothing, so
     * replaying it to a view that keeps the default has no effect.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest list of links is kept, so a re-created activity gets the current links
     * rather than each update in turn.
     */
    override fun updateAppLinks(links: List<AppStoreLink>) {
        val command = UpdateAppLinksCommand(links)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.updateAppLinks(links) }
        viewCommands.afterApply(command)
    }

    override fun showRegistrationStatus(status: Int) {
        val command = ShowRegistrationStatusCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showRegistrationStatus(status) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest initial is kept for replay.
     */
    override fun setProfileInitial(initial: String) {
        val command = SetProfileInitialCommand(initial)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setProfileInitial(initial) }
        viewCommands.afterApply(command)
    }

    /**
     * Run once on the first view that gets it and then dropped, so re-creating the activity does
     * not open the disclaimer again; if no view is attached it waits for the next one.
     */
    override fun showDisclaimer(disclaimer: DisclaimerDto, router: AppRouter) {
        val command = ShowDisclaimerCommand(disclaimer, router)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDisclaimer(disclaimer, router) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showDisclaimer this stays queued and is replayed to each new view; the interface
     * default does nothing.
     */
    override fun hideDisclaimer() {
        val command = HideDisclaimerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideDisclaimer() }
        viewCommands.afterApply(command)
    }

    /**
     * A request made while no view is attached is delivered to the next view, then removed, so it
     * is not repeated on later re-creation.
     */
    override fun requestPermissions(permissions: List<String>, requestCode: Int) {
        val command = RequestPermissionsCommand(permissions, requestCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.requestPermissions(permissions, requestCode) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val confirm: (() -> Unit)?, val onNegativeBtnPressed: (() -> Unit)?, val textButtonClickListener: (() -> Unit)?, val selfRegClickListener: (() -> Unit)?, val needToShowRefreshButton: Boolean, val textButtonResId: Int, val refreshCall: (() -> Unit)?) :
        ViewCommand<MainActivityView>("showError", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when it replays the command to a newly attached view; the stored
         * arguments are passed back unchanged.
         */
        override fun apply(viewState: MainActivityView) {
            viewState.showError(errorInfo, exceptionLog, confirm, onNegativeBtnPressed, textButtonClickListener, selfRegClickListener, needToShowRefreshButton, textButtonResId, refreshCall)
        }
    }

    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val errorLog: ExceptionLog?, val onAction: (() -> Unit)?, val onNegativeBtnPressed: (() -> Unit)?, val router: AppRouter) :
        ViewCommand<MainActivityView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.showErrorInfo(errorInfo, errorLog, onAction, onNegativeBtnPressed, router)
        }
    }

    /**
     * The name given to ViewCommand is a label; AddToEndSingleStrategy matches on the command
     * class, so HideErrorViewCommand never removes a ShowErrorCommand.
     */
    inner class HideErrorViewCommand internal constructor() :
        ViewCommand<MainActivityView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.hideErrorView()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<MainActivityView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.showProgress()
        }
    }

    inner class UpdateAppLinksCommand internal constructor(val links: List<AppStoreLink>) :
        ViewCommand<MainActivityView>("updateAppLinks", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.updateAppLinks(links)
        }
    }

    inner class ShowRegistrationStatusCommand internal constructor(val status: Int) :
        ViewCommand<MainActivityView>("showRegistrationStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.showRegistrationStatus(status)
        }
    }

    inner class SetProfileInitialCommand internal constructor(val initial: String) :
        ViewCommand<MainActivityView>("setProfileInitial", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.setProfileInitial(initial)
        }
    }

    /**
     * The queue reads the strategy from this constructor argument; it matches the
     * OneExecutionStateStrategy annotation on showDisclaimer.
     */
    inner class ShowDisclaimerCommand internal constructor(val disclaimer: DisclaimerDto, val router: AppRouter) :
        ViewCommand<MainActivityView>("showDisclaimer", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.showDisclaimer(disclaimer, router)
        }
    }

    inner class HideDisclaimerCommand internal constructor() :
        ViewCommand<MainActivityView>("hideDisclaimer", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.hideDisclaimer()
        }
    }

    /**
     * Same one-shot strategy as the permission method's annotation.
     */
    inner class RequestPermissionsCommand internal constructor(val permissions: List<String>, val requestCode: Int) :
        ViewCommand<MainActivityView>("requestPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: MainActivityView) {
            viewState.requestPermissions(permissions, requestCode)
        }
    }
}
