package ru.obretec.mobile.ebs.presentation.ebs

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The ESIA login web page of the verification flow.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EsiaAuthEbsView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun hideContent()

    fun loadUrl(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRedirect(redirectFrom: String, redirectTo: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearWebView()

    fun showError(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?)
}
