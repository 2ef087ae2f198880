package ru.obretec.mobile.ebs.presentation.loading

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The loader shown while the identity providers of the sign-in are loaded.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IdpListView : BaseView {

    fun showProgress()

    fun hideProgress()
}
