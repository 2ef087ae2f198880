package ru.obretec.mobile.ebs.presentation.security

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The sheet that offers to set the verification code.
 */
interface VerificationCodeInfoBSView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
