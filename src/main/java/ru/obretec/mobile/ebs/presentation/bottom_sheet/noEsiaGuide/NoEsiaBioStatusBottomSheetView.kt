package ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The sheet that explains how to get a biometry without an ESIA account.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NoEsiaBioStatusBottomSheetView : MvpView {

    fun setDescriptionTexts()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
