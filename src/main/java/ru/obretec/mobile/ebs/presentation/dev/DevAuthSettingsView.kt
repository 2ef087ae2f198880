/*
 * Contract of the developer auth-settings screen. The auth state is kept and replayed on reattach,
 * while messages are delivered once.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.AuthState

/**
 * Developer screen of the authorization settings.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevAuthSettingsView : MvpView {

    fun showState(state: AuthState)

    /**
     * Overrides the interface-level AddToEndSingleStrategy for this method only.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
