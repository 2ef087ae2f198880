package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The screen where the user takes the face photo with the shutter button.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioTakePhotoManualView : SelfRegBioTakePhotoBaseView {

    fun showPhotoTakingProgress()

    fun onPhotoQualityChecked()
}
