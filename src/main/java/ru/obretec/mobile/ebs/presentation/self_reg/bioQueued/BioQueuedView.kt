/*
 * View contract for that screen; AddToEndSingleStrategy keeps only the latest call of each method
 * for replay.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.bioQueued

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface BioQueuedView : BaseView {

    fun initView()

    fun showCloseAppDialog()
}
