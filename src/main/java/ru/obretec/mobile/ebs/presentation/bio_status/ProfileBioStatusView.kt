/*
 * Moxy view contract extending the base bio status view with a nullable title string resource
 * setter.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileBioStatusView : BaseBioStatusView {
    fun setTitleTextRes(titleTextRes: Int?)
}
