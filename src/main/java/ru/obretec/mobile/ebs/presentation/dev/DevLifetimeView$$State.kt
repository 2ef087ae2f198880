/*
 * Queues DevLifetimeView calls as commands and forwards them to the attached views. The lifetime
 * state uses AddToEndSingle, so only the newest LifeTimeState is kept for later views. Message
 * resources use one-execution: each stays queued until it reaches a view once and is then dropped
 * by afterApply.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.mobile.ebs.model.entity.dev.LifeTimeState

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevLifetimeView$$State` : MvpViewState<DevLifetimeView>(), DevLifetimeView {

    override fun showLifetimeState(state: LifeTimeState) {
        val command = ShowLifetimeStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLifetimeState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * A save followed by its reload sends showMessageRes and then showLifetimeState. With no view
     * attached, both wait and are replayed in that order.
     */
    override fun showMessageRes(resId: Int) {
        val command = ShowMessageResCommand(resId)
        viewCommands.beforeApply(command)

        // A message sent here while no view is attached is shown on the next attach and only then
        // removed.
        if (hasNotView()) return

        views.forEach { view -> view.showMessageRes(resId) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLifetimeStateCommand internal constructor(val state: LifeTimeState) :
        ViewCommand<DevLifetimeView>("showLifetimeState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevLifetimeView) {
            viewState.showLifetimeState(state)
        }
    }

    inner class ShowMessageResCommand internal constructor(val resId: Int) :
        ViewCommand<DevLifetimeView>("showMessageRes", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevLifetimeView) {
            viewState.showMessageRes(resId)
        }
    }
}
