package ru.obretec.mobile.ebs.presentation.service

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * A service of the unified biometric system: first its description, then the instruction of the
 * agreement with the organization.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CbsServiceView : BaseView {

    fun showStep(title: String, description: String, logoUrl: String?)

    fun setProgressVisible(isVisible: Boolean)
}
