package ru.obretec.mobile.ebs.presentation.security

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The verification code: whether it is on, the input of a new code and its repetition.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface VerificationCodeView : BaseView {

    fun showLoading()

    fun showCodeState(isEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCodeMismatch()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCodeSaved()
}
