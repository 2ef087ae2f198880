/*
 * Hosts an organization-agreement flow in a WebView. The fragment is the Moxy view of
 * AgreementOrganizationsPresenter and also the listener for the web client that
 * GostOrganizationAgreementWebClientCreator attaches. Web client callbacks (page start and finish,
 * errors, URL and URI overrides, request interception, redirects) are forwarded to the presenter.
 * The presenter then drives the screen back through showProgress, showContent, loadPage and the
 * dialog methods. The WebView lives from initViews to onDestroyView, and view-touching methods
 * check isViewAlive so that late presenter calls do nothing.
 */
package ru.obretec.mobile.ebs.ui.person

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import dev.androidbroadcast.vbpd.viewBinding
import java.net.MalformedURLException
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedScreen
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.WebViewEventType
import ru.obretec.ebs.core.logging.api.models.WebViewPrevScreen
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.common.system.KeyboardUtils
import ru.obretec.mobile.ebs.common.web.GostOrganizationAgreementWebClientCreator
import ru.obretec.mobile.ebs.common.web.gost_organizations.IGostOrganizationAgreementListener
import ru.obretec.mobile.ebs.databinding.FragmentAgreementOrganizationsBinding
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationFragmentHelper
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.ext.showCloseAppDialog as showCloseAppDialogExt
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.person.AgreementOrganizationsPresenter
import ru.obretec.mobile.ebs.presentation.person.AgreementOrganizationsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class AgreementOrganizationsFragment : BaseFragment(), AgreementOrganizationsView, IGostOrganizationAgreementListener,
    ILoggedFragmentScreen {
    /**
     * Created through providePresenter, not by field injection.
     */
    @InjectPresenter
    lateinit var presenter: AgreementOrganizationsPresenter

    /**
     * Filled by Dagger in onCreate and needed by initViews to attach the web client.
     */
    @Inject
    lateinit var webClientCreator: GostOrganizationAgreementWebClientCreator

    @LayoutRes
    override val layoutId = R.layout.fragment_agreement_organizations

    /**
     * Null before initViews and after onDestroyView, so callers go through safe calls.
     */
    private var webView: WebView? = null

    /**
     * Binds the delegation helper to this fragment. It is handed to the presenter in
     * onViewCreated, and its result callback is checked in onActivityResult.
     */
    private val delegationHelper = object : EsiaDelegationFragmentHelper() {
        override val fragment: Fragment get() = this@AgreementOrganizationsFragment
    }

    private val viewBinding: FragmentAgreementOrganizationsBinding by viewBinding(FragmentAgreementOrganizationsBinding::bind)

    override fun showContent() {
        if (isViewAlive()) {
            // Logs the ESIA web view event only when the container goes from hidden to shown.
            // Repeated showContent calls while it stays visible log nothing until showProgress or
            // hideWebView hides it again.
            if (!viewBinding.webViewContainer.isVisible) {
                getScreenRecorder().logWebViewEvent(WebViewEventType.ESIA, WebViewPrevScreen.CBS_AGREEMENT.screenName)
            }
            viewBinding.progressBar.hide()
            viewBinding.webViewContainer.show()
        }
    }

    override fun showProgress() {
        if (isViewAlive()) {
            viewBinding.progressBar.show()
            viewBinding.webViewContainer.hide()
        }
    }

    override fun loadPage(url: String) {
        // A call after the view is gone is ignored.
        if (isViewAlive()) webView?.loadUrl(url)
    }

    override fun showLoading() {
        if (isViewAlive()) viewBinding.progressBar.show()
    }

    override fun hideLoading() {
        if (isViewAlive()) viewBinding.progressBar.hide()
    }

    override fun hideWebView() {
        if (isViewAlive()) viewBinding.webViewContainer.hide()
    }

    /**
     * Runs the action at once on the calling thread.
     */
    override fun performAction(action: () -> Unit) = action()

    override fun showError(
        errorInfo: ErrorInfo,
        throwable: ExceptionLog?,
        onActionClick: (() -> Unit)?,
        onRetryClick: (() -> Unit)?,
        onBackClick: (() -> Unit)?,
        onDetailsClick: (() -> Unit)?
    ) {
        // Back maps to the secondary button and details to the text button.
        showErrorInfo(
            errorInfo,
            throwable,
            action = onActionClick,
            secondaryButtonAction = onBackClick,
            textButtonAction = onDetailsClick,
            retryAction = onRetryClick
        )
    }

    override fun loadUrlWithHeaders(url: String, headers: Map<String, String>) {
        // Header-bearing loads are not passed to the WebView here; the presenter decides how to
        // run them.
        presenter.runTwoFactorAuth(url, headers)
    }

    override fun reloadWithHeaders(url: String?, headers: Map<String, String>?) {
        presenter.openTwoFactorPhotoScreen(url, headers)
    }

    override fun onRedirect(redirectedFrom: String, redirectedTo: String) {
        // Follows the redirect only if the WebView still shows the source URL, so a stale redirect
        // is dropped.
        if (webView?.url == redirectedFrom) webView?.loadUrl(redirectedTo)
    }

    override fun showConfirmDialog(
        title: Int,
        msgFirst: Int,
        msgSecond: Int,
        positiveText: Int,
        negativeText: Int,
        onPositiveAction: () -> Unit,
        onNegativeAction: () -> Unit
    ) {
        if (isViewAlive()) {
            // Joins the two messages with a space. Dismissing the dialog runs the same action as
            // the negative button.
            showAlertDialog(
                titleRes = title,
                positiveRes = positiveText,
                posAction = onPositiveAction,
                negativeRes = negativeText,
                negAction = onNegativeAction,
                cancelAction = onNegativeAction,
                message = getString(msgFirst) + " " + getString(msgSecond)
            )
        }
    }

    fun showCloseAppDialog(onCloseAppClick: () -> Unit) {
        showCloseAppDialogExt(onCloseAppClick)
    }

    /**
     * Stopping, page errors and HTTP errors all end the same way: the load is halted and the
     * presenter hides the indicator.
     */
    override fun onStopLoading() {
        if (isViewAlive()) {
            webView?.stopLoading()
            presenter.hideLoading()
        }
    }

    override fun onReceivedError() {
        if (isViewAlive()) {
            webView?.stopLoading()
            presenter.hideLoading()
        }
    }

    override fun onReceivedHttpError() {
        if (isViewAlive()) {
            webView?.stopLoading()
            presenter.hideLoading()
        }
    }

    /**
     * Progress goes through the presenter rather than being set on the view directly.
     */
    override fun onPageStarted() {
        presenter.showProgress()
    }

    // The page shows once it has finished loading
    override fun onPageFinished() = showContent()

    override fun onCloseRequested() {
        presenter.closeScreen()
    }

    /**
     * The presenter's answers decide which URIs and URLs the web client takes over from the
     * WebView.
     */
    override fun shouldOverrideUri(uri: Uri) = presenter.isAgreementCheckUrl(uri)

    override fun handleUriOverride(uri: Uri?) = uri != null && presenter.isInterceptedUri(uri)

    override fun onBackPressed() {
        // Releases the agreement before the default back handling runs.
        presenter.releaseExtAgreement()
        super.onBackPressed()
    }

    override val feature: FragmentFeature
        get() = FragmentFeature.SERVICES

    override fun onUriOpened(uri: Uri) = presenter.loadAgreementFromUri(uri)

    override fun shouldOverrideUrl(url: String?) = presenter.isEsiaAuthorized(url)

    override fun shouldHandleUrl(url: String?) = presenter.isSessionValid(url)

    /**
     * Picks the ILoggedFragmentScreen implementation among the inherited ones.
     */
    override fun shouldLogScreen() = super<ILoggedFragmentScreen>.shouldLogScreen()

    /**
     * The presenter records screen events, so the logWebViewEvent call in showContent goes to it.
     */
    override fun getScreenRecorder(): IScreenRecorder {
        return presenter
    }

    @Throws(MalformedURLException::class)
    override fun interceptRequest(request: WebResourceRequest, userAgent: String?): WebResourceResponse? =
        presenter.processUrl(request, userAgent)

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The WebView is built in code with the fragment's context and put into the container. A
        // fixed user-agent string is set before the client is attached, and both happen before any
        // loadPage call.
        webView = WebView(requireContext())
        viewBinding.webViewContainer.addView(webView)
        webView!!.settings.userAgentString =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6.1 Safari/605.1.15"
        webClientCreator.attachClient(webView!!, this)
        applyScreenSettings()
    }

    override fun shouldIgnoreError(errorCode: Int, description: String?) = true

    fun hideKeyboardAndProgress() {
        // The keyboard is hidden using the content view as its anchor.
        viewBinding.progressBar.hide()
        KeyboardUtils.hideKeyboard(activity, viewBinding.content)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the delegation helper's callback takes the result, a deeplink event is recorded;
        // otherwise the default handling runs.
        if (delegationHelper.getResultCallback()(requestCode, resultCode, data)) {
            presenter.recordDeeplinkEvent()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that webClientCreator is set before the views
        // are built.
        getBaseApp().appComponent.getUserPresentComponent().injectAgreementOrganizationsFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Destroys and detaches the WebView and drops its reference before the view goes away. A
        // later view gets a fresh WebView, and loadPage calls in between do nothing.
        webView?.destroy()
        viewBinding.webViewContainer.removeAllViews()
        webView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // On each start the activity window is set to keep the keyboard hidden and resize for it.
        // This affects the whole activity, not only this fragment.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delegation starts only after the view exists.
        presenter.startDelegation(delegationHelper)
    }
    // endregion

    @ProvidePresenter
    fun providePresenter(): AgreementOrganizationsPresenter {
        // Takes the presenter from the user component of the app graph.
        return getBaseApp().appComponent.getUserPresentComponent().getAgreementOrganizationsPresenter()
    }

    companion object {
        fun newInstance(): AgreementOrganizationsFragment = AgreementOrganizationsFragment()
    }
}
