package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The first screen of the verification: the permissions it needs and the checks before it.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface StartEbsView : BaseView {

    fun onShowLoading()

    fun onHideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPermissionsNeeded()
}
