package ru.obretec.mobile.ebs.presentation.registration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The ESIA web login that registers the user.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AuthRegistrationView : MvpView {

    fun showLoading(isLoading: Boolean)

    fun showProgress()

    fun hideProgress()

    fun loadUrl(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRedirect(redirectFrom: String, redirectTo: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestPermissions(permissions: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()

    fun showError(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        onClick: (() -> Unit)? = null,
        onRetryClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null
    )

    fun hideError()
}
