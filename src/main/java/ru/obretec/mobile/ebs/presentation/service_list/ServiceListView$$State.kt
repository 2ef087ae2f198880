/*
 * Sits between ServiceListPresenter and its ServiceListView as the Moxy view state, implementing
 * both the list calls and the error calls that ServiceListView takes from BaseView. Every method
 * runs the same steps in the same order: build a command from its arguments, record it in
 * viewCommands, stop if no view is attached, forward the call to each attached view, then call
 * afterApply. Every command uses AddToEndSingleStrategy with its method name as tag. So the queue
 * keeps only the latest call of each kind, moved to the end, and replay follows the order of those
 * latest calls.
 */
package ru.obretec.mobile.ebs.presentation.service_list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.filters.Filter
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `ServiceListView$$State` : MvpViewState<ServiceListView>(), ServiceListView {

    /**
     * The command keeps the filters array it was given and spreads it again with * both here and
     * on replay.
     */
    override fun setFilters(vararg filters: Filter<ServiceListItem>) {
        val command = SetFiltersCommand(filters)
        // Recording comes before the view check so that calls made while no view is attached are
        // still replayed to the next view. Moving it below the return would lose them.
        viewCommands.beforeApply(command)

        // With no view attached the command stays recorded, and afterApply is skipped because
        // nothing has been applied.
        if (hasNotView()) return

        // Each attached view gets the same filters, not only the first one.
        views.forEach { view -> view.setFilters(*filters) }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the list object passed in, so a replay hands that same object to the view.
     */
    override fun setItems(items: List<ServiceListItem>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setItems(items) }
        viewCommands.afterApply(command)
    }

    /**
     * Placeholders and items have different tags, so both can stay queued. After setItems then
     * showLoadingPlaceholders, replay applies the items first and the placeholders last.
     */
    override fun showLoadingPlaceholders(placeholders: List<Any>) {
        val command = ShowLoadingPlaceholdersCommand(placeholders)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoadingPlaceholders(placeholders) }
        viewCommands.afterApply(command)
    }

    /**
     * The show and hide calls have separate tags. After showRecycler, hideRecycler, showRecycler
     * the queue holds hideRecycler then showRecycler, so replay ends with the list visible.
     */
    override fun showRecycler() {
        val command = ShowRecyclerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showRecycler() }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded like showRecycler. If it was the later of the two calls, replay ends with the list
     * hidden.
     */
    override fun hideRecycler() {
        val command = HideRecyclerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideRecycler() }
        viewCommands.afterApply(command)
    }

    /**
     * Paired with disableRefresh under separate tags. Whichever of the two was called last is
     * replayed last and decides the refresh state of a view attached later.
     */
    override fun enableRefresh() {
        val command = EnableRefreshCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.enableRefresh() }
        viewCommands.afterApply(command)
    }

    override fun disableRefresh() {
        val command = DisableRefreshCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.disableRefresh() }
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue like the other calls, so a view attached later also receives this
     * completion signal on replay.
     */
    override fun onLoadingFinished() {
        val command = OnLoadingFinishedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onLoadingFinished() }
        viewCommands.afterApply(command)
    }

    /**
     * The log may be null. It is passed on unchanged both now and on replay.
     */
    override fun showError(errorInfo: ErrorInfo, errorLog: ExceptionLog?) {
        val command = ShowErrorCommand(errorInfo, errorLog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(errorInfo, errorLog) }
        viewCommands.afterApply(command)
    }

    override fun showLoadingError() {
        val command = ShowLoadingErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoadingError() }
        viewCommands.afterApply(command)
    }

    /**
     * All nine arguments, including the callbacks, are stored in the command. A view attached
     * later gets the same callbacks, and the command holds references to them while it stays
     * queued.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Its tag differs from showErrorInfo. After show then hide, both stay queued, so replay shows
     * the error and then hides it again.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string passed to ViewCommand is what AddToEndSingleStrategy matches to drop an
     * earlier command of the same kind. Renaming it on one command only would change which calls
     * replace each other.
     */
    inner class SetFiltersCommand internal constructor(val filters: Array<out Filter<ServiceListItem>>) :
        ViewCommand<ServiceListView>("setFilters", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what the strategy runs on replay. It repeats the recorded call on the given
         * view.
         */
        override fun apply(viewState: ServiceListView) {
            viewState.setFilters(*filters)
        }
    }

    inner class SetItemsCommand internal constructor(val items: List<ServiceListItem>) :
        ViewCommand<ServiceListView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.setItems(items)
        }
    }

    /**
     * Holds a List<Any> of placeholder objects. The view decides how to draw them.
     */
    inner class ShowLoadingPlaceholdersCommand internal constructor(val placeholders: List<Any>) :
        ViewCommand<ServiceListView>("showLoadingPlaceholders", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.showLoadingPlaceholders(placeholders)
        }
    }

    inner class ShowRecyclerCommand internal constructor() :
        ViewCommand<ServiceListView>("showRecycler", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.showRecycler()
        }
    }

    inner class HideRecyclerCommand internal constructor() :
        ViewCommand<ServiceListView>("hideRecycler", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.hideRecycler()
        }
    }

    inner class EnableRefreshCommand internal constructor() :
        ViewCommand<ServiceListView>("enableRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.enableRefresh()
        }
    }

    inner class DisableRefreshCommand internal constructor() :
        ViewCommand<ServiceListView>("disableRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.disableRefresh()
        }
    }

    inner class OnLoadingFinishedCommand internal constructor() :
        ViewCommand<ServiceListView>("onLoadingFinished", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.onLoadingFinished()
        }
    }

    inner class ShowErrorCommand internal constructor(val errorInfo: ErrorInfo, val errorLog: ExceptionLog?) :
        ViewCommand<ServiceListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.showError(errorInfo, errorLog)
        }
    }

    inner class ShowLoadingErrorCommand internal constructor() :
        ViewCommand<ServiceListView>("showLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.showLoadingError()
        }
    }

    /**
     * Keeps every argument of the call so that the replay matches the first call exactly.
     */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<ServiceListView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    /**
     * Takes no arguments, so replaying it only repeats the hide.
     */
    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<ServiceListView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceListView) {
            viewState.hideErrorInfo()
        }
    }
}
