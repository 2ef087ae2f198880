package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The screen before the biometric record: its conditions and the start button.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BioStartEbsView : BaseView {

    fun showStartButton()

    fun hideStartButton()
}
