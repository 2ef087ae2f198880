/*
 * Declares the Moxy view contract of the passport scan settings screen: the latest scan state is
 * kept and replayed to a re-attached view, while each message is delivered once.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.PassportScanState

/**
 * Developer screen of the passport scan settings.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevScanPassportSettingsView : MvpView {

    fun showScanState(state: PassportScanState)

    /**
     * Overrides the class-wide strategy so that a message is not shown again when the screen is
     * recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
