package ru.obretec.mobile.ebs.presentation.person

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The consent to the processing of the personal data, asked after the sign-in.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PersonalDataView : BaseView {

    fun showLoading()

    fun showContent()

    fun hideLoadingState()
}
