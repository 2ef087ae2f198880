package ru.obretec.mobile.ebs.presentation.dev

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.LifeTimeState

/**
 * Developer screen of the PIN code lifetime and of the timeout of an interrupted verification.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevLifetimeView : MvpView {

    fun showLifetimeState(state: LifeTimeState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessageRes(@StringRes resId: Int)
}
