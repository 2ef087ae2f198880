package ru.obretec.mobile.ebs.presentation.registration

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The ESIA web login that registers the user.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AuthRegistrationView : BaseView {

    fun showProgressMessage(showLogo: Boolean)

    fun showProgress()

    fun hideProgress()

    fun openEsiaUrl(url: String)

    fun resetWebView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRedirect(redirectFrom: String, redirectTo: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestPermissions(permissions: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBackToMain()

    /**
     * The error screen over a stopped and hidden page: the main button runs [onClick], the retry
     * button [onRetryClick] and the secondary one [onSecondaryClick].
     */
    fun showError(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        onClick: (() -> Unit)? = null,
        onRetryClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null
    ) {
        resetWebView()
        showErrorInfo(
            errorInfo = errorInfo,
            exceptionLog = exceptionLog,
            action = onClick,
            secondaryButtonAction = onSecondaryClick,
            retryAction = onRetryClick
        )
    }

    fun hideError() = hideErrorInfo()
}
