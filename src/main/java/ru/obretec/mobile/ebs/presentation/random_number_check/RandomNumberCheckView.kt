package ru.obretec.mobile.ebs.presentation.random_number_check

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The check of the random number generator of the crypto library, started from the settings.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RandomNumberCheckView : BaseView {

    fun showLoading()

    fun showContent()

    fun showProgress()

    fun hideProgress()
}
