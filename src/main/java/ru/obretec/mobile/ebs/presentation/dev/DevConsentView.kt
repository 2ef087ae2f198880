package ru.obretec.mobile.ebs.presentation.dev

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Developer screen that resets the user's consents on the server.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface DevConsentView : MvpView {

    fun showDialog(@StringRes resId: Int)
}
