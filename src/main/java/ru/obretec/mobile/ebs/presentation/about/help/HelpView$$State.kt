/*
 * Keeps the help view's command queue: each HelpView call becomes a ViewCommand that is recorded
 * in viewCommands and, when views are attached, sent to each of them. Every command uses
 * AddToEndSingleStrategy, so the queue holds at most one command per tag, the latest. A view that
 * attaches later therefore receives the last state of each kind rather than the full history. The
 * inner command classes carry the call's arguments and reapply them on replay.
 */
package ru.obretec.mobile.ebs.presentation.about.help

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `HelpView$$State` : MvpViewState<HelpView>(), HelpView {

    override fun startLoad() {
        val command = StartLoadCommand()
        // beforeApply records the command under its strategy before any view is touched, so a call
        // made with no view attached still reaches a view that attaches later.
        viewCommands.beforeApply(command)

        // With no view, the command stays queued and afterApply is skipped.
        if (hasNotView()) return

        views.forEach { view -> view.startLoad() }
        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun stopLoad() {
        // startLoad and stopLoad use separate tags, so both stay queued. After startLoad then
        // stopLoad, a new view replays start then stop and ends idle. A later startLoad moves its
        // command to the end again.
        val command = StopLoadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.stopLoad() }
        viewCommands.afterApply(command)
    }

    override fun updateList(items: List<Any>) {
        // The command holds this list reference for replay, so a later view receives the same list
        // instance.
        val command = UpdateListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.updateList(items) }
        viewCommands.afterApply(command)
    }

    override fun createShimmerAndStartLoadInfo(items: List<Any>) {
        val command = CreateShimmerAndStartLoadInfoCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.createShimmerAndStartLoadInfo(items) }
        viewCommands.afterApply(command)
    }

    override fun showRecycler(show: Boolean) {
        // Only the latest show value is kept, so replay restores the recycler's last visibility.
        val command = ShowRecyclerCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showRecycler(show) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        // Its tag differs from showErrorInfo, so both stay queued, and replay runs them in the
        // order they were last called.
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        firstAction: (() -> Unit)?,
        secondAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        fourthAction: (() -> Unit)?,
        refuseShow: Boolean,
        periodShow: Int,
        retryAction: (() -> Unit)?
    ) {
        // All nine arguments are kept in the command, including action lambdas such as the
        // presenter's retryAction, so a replayed error screen still offers the same actions.
        val command = ShowErrorInfoCommand(
            errorInfo,
            exceptionLog,
            firstAction,
            secondAction,
            thirdAction,
            fourthAction,
            refuseShow,
            periodShow,
            retryAction
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorInfo(
                errorInfo,
                exceptionLog,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                refuseShow,
                periodShow,
                retryAction
            )
        }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class StartLoadCommand internal constructor() :
        ViewCommand<HelpView>("startLoad", AddToEndSingleStrategy::class.java) {
        /**
         * apply is the replay path: it repeats the call on a view that attaches after the command
         * was queued.
         */
        override fun apply(viewState: HelpView) {
            viewState.startLoad()
        }
    }

    inner class StopLoadCommand internal constructor() :
        ViewCommand<HelpView>("stopLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpView) {
            viewState.stopLoad()
        }
    }

    inner class UpdateListCommand internal constructor(
        val items: List<Any>
    ) : ViewCommand<HelpView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpView) {
            viewState.updateList(items)
        }
    }

    inner class CreateShimmerAndStartLoadInfoCommand internal constructor(
        val items: List<Any>
    ) : ViewCommand<HelpView>("createShimmerAndStartLoadInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpView) {
            viewState.createShimmerAndStartLoadInfo(items)
        }
    }

    inner class ShowRecyclerCommand internal constructor(
        val show: Boolean
    ) : ViewCommand<HelpView>("showRecycler", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpView) {
            viewState.showRecycler(show)
        }
    }

    inner class ShowErrorInfoCommand internal constructor(
        val errorInfo: ErrorInfo,
        val exceptionLog: ExceptionLog?,
        val firstAction: (() -> Unit)?,
        val secondAction: (() -> Unit)?,
        val thirdAction: (() -> Unit)?,
        val fourthAction: (() -> Unit)?,
        val refuseShow: Boolean,
        val periodShow: Int,
        val retryAction: (() -> Unit)?
    ) : ViewCommand<HelpView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpView) {
            viewState.showErrorInfo(
                errorInfo,
                exceptionLog,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                refuseShow,
                periodShow,
                retryAction
            )
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<HelpView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpView) {
            viewState.hideErrorInfo()
        }
    }
}
