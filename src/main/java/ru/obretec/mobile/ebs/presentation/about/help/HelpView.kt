/*
 * Declares the help screen's view commands, each using AddToEndSingleStrategy; the error methods
 * HelpView$$State overrides come from BaseView.
 */
package ru.obretec.mobile.ebs.presentation.about.help

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface HelpView : BaseView {
    fun startLoad()

    fun stopLoad()

    fun updateList(items: List<Any>)

    fun createShimmerAndStartLoadInfo(items: List<Any>)

    fun showRecycler(show: Boolean)
}
