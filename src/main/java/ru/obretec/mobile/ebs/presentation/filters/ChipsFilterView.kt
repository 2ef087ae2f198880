package ru.obretec.mobile.ebs.presentation.filters

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem

/**
 * The chips of the filters over a list, and the part of the list the chosen filter keeps.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ChipsFilterView : MvpView {

    fun showChips(titles: List<Int>, selectedIndex: Int)

    fun showFilteredItems(items: List<ServiceListItem>)
}
