package ru.obretec.mobile.ebs.presentation.self_reg.base

import android.content.Intent
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * AddToEndSingleStrategy keeps only the latest call of each command for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBaseView : BaseView {

    /**
     * Does nothing by default, so views that don't override it ignore the result.
     */
    fun setSelfRegResultCode(resultCode: Int, intent: Intent? = null) {
        // override if needed
    }

    fun showSkipAlertDialog(
        skipButtonAction: (() -> Unit)? = null,
        cancelButtonAction: (() -> Unit)? = null
    )
}
