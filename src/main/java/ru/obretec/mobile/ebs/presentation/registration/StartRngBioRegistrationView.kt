package ru.obretec.mobile.ebs.presentation.registration

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.MvpView
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The start of the registration by the random number check.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface StartRngBioRegistrationView : MvpView {

    fun showReady()

    fun showLoader(isButtonLoader: Boolean)

    fun showButtonLoader()

    fun hideLoader()

    fun showRngResult(result: Int)

    fun showErrorInfo(errorInfo: ErrorInfo, exceptionToLog: ExceptionLog?)
}
