package ru.obretec.mobile.ebs.presentation.filters

import moxy.InjectViewState
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem

/**
 * Keeps the filters, the whole list and the chosen filter; a new list or another chip shows the
 * list filtered again. The first filter is chosen when the filters are set.
 */
@InjectViewState
class ChipsFilterPresenter : BasePresenter<ChipsFilterView>() {

    private var filters: List<Filter<ServiceListItem>> = emptyList()
    private var items: List<ServiceListItem> = emptyList()
    private var selectedIndex = 0

    fun setFilters(filters: List<Filter<ServiceListItem>>) {
        this.filters = filters
        selectedIndex = 0
        viewState.showChips(filters.map { it.titleRes }, selectedIndex)
        showFilteredItems()
    }

    fun setItems(items: List<ServiceListItem>) {
        this.items = items
        showFilteredItems()
    }

    fun clearItems() = setItems(emptyList())

    fun onChipSelected(index: Int) {
        selectedIndex = index
        showFilteredItems()
    }

    private fun showFilteredItems() {
        val filter = filters.getOrNull(selectedIndex)
        viewState.showFilteredItems(if (filter == null) items else filter.predicate(items))
    }
}
