package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The screen that reads the passport's chip over NFC.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioTakePassportView : SelfRegBaseView {

    fun showScanIntro()

    fun showScanPrompt()

    fun showCardHint()

    fun showReadingStarted()

    fun showPercentageText(text: String)

    fun showFinalizing()

    fun showSuccess()

    fun showAttemptsExhausted(progress: Int)

    fun hideScanner()

    fun hideProgress()

    fun setDebugInfoVisible(visible: Boolean)

    fun showErrorDialog(
        info: ErrorInfo,
        exceptionLog: ExceptionLog?,
        primaryButtonClick: (() -> Unit)? = null,
        secondaryButtonClick: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    )

    fun hideError()
}
