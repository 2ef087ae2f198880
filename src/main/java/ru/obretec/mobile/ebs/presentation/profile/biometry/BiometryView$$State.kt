package ru.obretec.mobile.ebs.presentation.profile.biometry

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.mobile.ebs.model.presentation.BiometryViewItem

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `BiometryView$$State` : MvpViewState<BiometryView>(), BiometryView {

    override fun setItems(items: List<BiometryViewItem>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setItems(items) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class SetItemsCommand internal constructor(val items: List<BiometryViewItem>) :
        ViewCommand<BiometryView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BiometryView) {
            viewState.setItems(items)
        }
    }
}
