package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The activity of the verification flow; it shows the errors raised before a step screen opens.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AuthEbsView : BaseView
