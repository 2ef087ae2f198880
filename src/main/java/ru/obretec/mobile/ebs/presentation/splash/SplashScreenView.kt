package ru.obretec.mobile.ebs.presentation.splash

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The splash screen; it tells the user when the app must be updated, with the store links.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SplashScreenView : BaseView {

    fun showUpdateAppError(requiredAppLinks: List<*>)
}
