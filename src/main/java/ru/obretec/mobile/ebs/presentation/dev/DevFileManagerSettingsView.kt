package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Developer screen of the file settings: the first toggle saves files to the external storage,
 * the second copies the biometric samples.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevFileManagerSettingsView : MvpView {

    fun setFirstToggle(isChecked: Boolean)

    fun setSecondToggle(isChecked: Boolean)
}
