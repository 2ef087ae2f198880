/*
 * Declares the profile screen's state calls. All but refresh use AddToEndSingle, so the latest
 * call of each is replayed to a recreated view.
 */
package ru.obretec.mobile.ebs.presentation.profile

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The profile: the biometry widgets, the notifications and the settings entries.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showContent()

    fun hideContent()

    fun setFullScreen(isEnabled: Boolean)

    /**
     * Delivered once and never replayed, so a recreated view does not reload again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun refresh()
}
