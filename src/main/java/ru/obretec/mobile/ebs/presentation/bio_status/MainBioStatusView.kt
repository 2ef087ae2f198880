/*
 * Extends BaseBioStatusView with an animated title setter and makes Moxy queue every call with
 * AddToEndSingleStrategy.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MainBioStatusView : BaseBioStatusView {
    fun setTitleTextRes(titleTextRes: Int?, animate: Boolean)
}
