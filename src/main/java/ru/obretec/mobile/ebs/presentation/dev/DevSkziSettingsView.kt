package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.SkziState

/**
 * Developer screen of the crypto library: its stored state, the CRL errors and the integrity
 * errors it can be made to raise.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevSkziSettingsView : MvpView {

    fun showState(state: SkziState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
