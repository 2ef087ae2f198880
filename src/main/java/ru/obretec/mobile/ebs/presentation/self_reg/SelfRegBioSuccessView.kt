/*
 * Declares the two display modes the success presenter switches between; the strategy replays only
 * the latest call of each command to a re-attached view.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioSuccessView : SelfRegBaseView {

    fun showLinkMode(isSBPRegistration: Boolean)

    fun showHintMode(isSBPRegistration: Boolean)
}
