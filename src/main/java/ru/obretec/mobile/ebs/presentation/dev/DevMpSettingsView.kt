/*
 * Declares the calls the presenter makes on the developer settings screen. The interface-level
 * AddToEndSingleStrategy restores the latest flavor list, selection and showMpState to a
 * re-created view, while the two overriding methods run once.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.MpState

/**
 * Developer screen of the environment (flavor), the caches and the root check.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevMpSettingsView : MvpView {

    fun showFlavors(flavors: List<String>)

    /**
     * position indexes the list last passed to showFlavors; both come from buildConfig.flavorTypes
     * in the same order.
     */
    fun selectFlavor(position: Int)

    fun showMpState(code: MpState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onResetClick()
}
