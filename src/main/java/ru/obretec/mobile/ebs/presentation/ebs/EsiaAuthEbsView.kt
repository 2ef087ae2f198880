/*
 * Declares what its presenter drives on the ESIA page. Calls default to AddToEndSingleStrategy and
 * are replayed to recreated views.
 */
package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The ESIA login web page of the verification flow.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EsiaAuthEbsView : BaseView {

    fun showLoading()

    fun hideProgress()

    fun hideContent()

    fun loadVerificationUrl(url: String)

    /**
     * Overridden to run once, so a recreated view never handles the same redirect again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRedirect(redirectFrom: String, redirectTo: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resetView()
}
