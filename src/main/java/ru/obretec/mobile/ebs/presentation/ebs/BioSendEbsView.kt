package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The screen that sends the recorded biometry and shows the verification result. [isFound] tells
 * whether the user has a registered biometry.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BioSendEbsView : BaseView {

    fun showDemoResult(isFound: Boolean)

    fun showSending()

    fun showFailure()

    fun showSuccess(isFound: Boolean)

    fun hideSending()

    fun hideActions()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun playSuccessAnimation(isSuccess: Boolean)
}
