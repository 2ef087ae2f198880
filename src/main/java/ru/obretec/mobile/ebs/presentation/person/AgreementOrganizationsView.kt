/*
 * Defines what the agreement-with-organizations presenter can ask of its screen: loading and
 * progress indicators, hiding the web view, loading a page url, reacting to a redirect, running an
 * action and showing an error.
 */
package ru.obretec.mobile.ebs.presentation.person

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The web page where the user agrees to share data with organizations.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AgreementOrganizationsView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun showProgress()

    fun hideWebView()

    fun loadPage(url: String)

    /**
     * Redirects and actions are one-shot events, so they are not replayed to a view recreated
     * after they ran.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRedirect(redirectedFrom: String, redirectedTo: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun performAction(action: () -> Unit)

    /**
     * Everything but errorInfo defaults to null, so callers pass only the callbacks they need.
     */
    fun showError(
        errorInfo: ErrorInfo,
        throwable: ExceptionLog? = null,
        onActionClick: (() -> Unit)? = null,
        onRetryClick: (() -> Unit)? = null,
        onBackClick: (() -> Unit)? = null,
        onDetailsClick: (() -> Unit)? = null
    )
}
