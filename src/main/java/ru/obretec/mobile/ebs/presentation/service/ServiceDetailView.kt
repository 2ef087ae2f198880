package ru.obretec.mobile.ebs.presentation.service

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.default_service.ServiceFullInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The description of a service of a partner, in blocks, with its main button.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ServiceDetailView : BaseView {

    fun showProgress()

    fun hideProgress()

    fun showService(info: ServiceFullInfo)
}
