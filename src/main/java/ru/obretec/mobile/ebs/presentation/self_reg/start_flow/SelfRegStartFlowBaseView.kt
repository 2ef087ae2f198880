package ru.obretec.mobile.ebs.presentation.self_reg.start_flow

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The screen that starts a self-registration flow and shows a loader while it starts.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegStartFlowBaseView : SelfRegBaseView {

    fun showLoad()

    fun hideLoad()
}
