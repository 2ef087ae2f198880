package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The screen that recognizes the passport's photo page.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioRecognitionPassportView : SelfRegBaseView {

    /**
     * Active while recognition runs; inactive once the page is recognized.
     */
    fun setIconTintActive(active: Boolean)

    fun setTorchEnabled(isChecked: Boolean)
}
