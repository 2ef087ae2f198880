package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The screen that sends the recorded biometry and shows the verification result.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BioSendEbsView : BaseView {

    fun showProgress()

    fun showSuccess()

    fun showFailure()

    fun restoreState()
}
