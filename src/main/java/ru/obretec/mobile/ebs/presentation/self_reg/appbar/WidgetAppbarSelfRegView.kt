/*
 * App bar title view. AddToEndStrategy queues every setTitle call in Moxy's view state so it can
 * be replayed to a reattached view.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.appbar

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndStrategy::class)
interface WidgetAppbarSelfRegView: BaseView {

    fun setTitle(title: CharSequence)
}
