package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The screen that recognizes the passport's photo page.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioRecognitionPassportView : SelfRegBaseView {

    fun setLoading(isLoading: Boolean)
}
