/*
 * Sits between ChipsFilterPresenter and its view. Both calls are kept as state, each replacing its
 * own earlier call, so a view attached later gets the current chips and the current filtered list.
 */
package ru.obretec.mobile.ebs.presentation.filters

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `ChipsFilterView$$State` : MvpViewState<ChipsFilterView>(), ChipsFilterView {

    /**
     * The selected index travels with the titles, so a replay restores both the chips and which
     * one is chosen. After setFilters and then onChipSelected(2), the stored showChips still
     * carries index 0, because onChipSelected sends only showFilteredItems.
     */
    override fun showChips(titles: List<Int>, selectedIndex: Int) {
        val command = ShowChipsCommand(titles, selectedIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showChips(titles, selectedIndex) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given and replays that same list.
     */
    override fun showFilteredItems(items: List<ServiceListItem>) {
        val command = ShowFilteredItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFilteredItems(items) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowChipsCommand internal constructor(val titles: List<Int>, val selectedIndex: Int) :
        ViewCommand<ChipsFilterView>("showChips", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ChipsFilterView) {
            viewState.showChips(titles, selectedIndex)
        }
    }

    inner class ShowFilteredItemsCommand internal constructor(val items: List<ServiceListItem>) :
        ViewCommand<ChipsFilterView>("showFilteredItems", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ChipsFilterView) {
            viewState.showFilteredItems(items)
        }
    }
}
