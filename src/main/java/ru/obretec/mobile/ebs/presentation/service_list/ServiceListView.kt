package ru.obretec.mobile.ebs.presentation.service_list

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView
import ru.obretec.mobile.ebs.presentation.filters.Filter
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem

/**
 * The services of the partners and of the unified biometric system, filtered by the chips, with
 * the pull-to-refresh and the placeholders shown while the list loads.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ServiceListView : BaseView {

    fun setFilters(vararg filters: Filter<ServiceListItem>)

    fun setItems(items: List<ServiceListItem>)

    fun showLoadingPlaceholders(placeholders: List<Any>)

    fun showRecycler()

    fun hideRecycler()

    fun enableRefresh()

    fun disableRefresh()

    fun onLoadingFinished()

    fun showError(errorInfo: ErrorInfo, errorLog: ExceptionLog?)

    fun showLoadingError()
}
