/*
 * Hosts a WebView for an authentication page. initViews builds that WebView in code and attaches a
 * web client from GostWebClientCreator, with this fragment as the listener. The client's callbacks
 * forward URL checks, request interception, network errors, redirects and page progress to the
 * presenter. The presenter drives the screen back through loadVerificationUrl, showLoading,
 * hideProgress and showSslErrorDialog. Injection happens in onCreate before super.onCreate,
 * onStart calls tryStartEsia, and the WebView lives only from initViews until onDestroyView.
 */
package ru.obretec.mobile.ebs.ui.ebs

import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.StringRes
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.esia.IAuthWebClientListener
import ru.obretec.ebs.common.ext.base.orDefault
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.WebViewEventType
import ru.obretec.ebs.core.logging.api.models.WebViewPrevScreen
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.getScreenArgs
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.isVisible
import ru.obretec.ebs.core.ui.ext.makeInvisible
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.common.web.GostWebClientCreator
import ru.obretec.mobile.ebs.databinding.FragmentEsiaAuthEbsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.ebs.EsiaAuthEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.EsiaAuthEbsView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.verification.VerificationFragment

class EsiaAuthEbsFragment : VerificationFragment(),
    EsiaAuthEbsView,
    ILoggedFragmentScreen,
    IAuthWebClientListener {

    /**
     * This is set in initViews and cleared in onDestroyView, so it is null outside that span and
     * every use goes through a safe call.
     */
    private var webView: WebView? = null

    /**
     * The web client it attaches reports page and URL events back through the
     * IAuthWebClientListener overrides below.
     */
    @Inject
    lateinit var gostEsiaAuthWebClient: GostWebClientCreator

    /**
     * Dagger injects this field, and initPresenter returns this instance to Moxy, so Moxy does not
     * construct its own presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: EsiaAuthEbsPresenter

    private val viewBinding: FragmentEsiaAuthEbsBinding by viewBinding(FragmentEsiaAuthEbsBinding::bind)

    companion object {
        fun newInstance() = EsiaAuthEbsFragment()
    }

    /**
     * The presenter binder calls this, so the injected presenter must already be set, and it
     * receives this screen's arguments before it is bound.
     */
    @ProvidePresenter
    fun initPresenter() = presenter.apply { setScreenArgs(getScreenArgs()) }

    override val layoutId: Int = R.layout.fragment_esia_auth_ebs

    override val feature get() = FragmentFeature.VERIFICATION

    /**
     * The presenter also serves as the screen recorder, so the WebView event logged in
     * loadVerificationUrl goes to it.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getScreenArgs().title.orDefault(getString(R.string.esia_auth_ebs__title)),
                ::backAction
            )
        )

        // Initialize WebView
        val currentWebView = WebView(requireContext())
        // The WebView is created in code rather than inflated, so onDestroyView must destroy it
        // and empty the container itself.
        webView = currentWebView
        viewBinding.webViewContainer.addView(currentWebView)

        with(currentWebView) {
            settings.apply {
                // This replaces the default WebView user agent with a fixed desktop-browser string
                // before the client is attached.
                userAgentString =
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6.1 Safari/605.1.15"
            }
        }
        // The client is hooked up after the settings are applied, and from here on the listener
        // callbacks below can fire.
        gostEsiaAuthWebClient.attachClient(currentWebView, this)
    }

    override fun resetView() {
        // viewBinding needs a live view, so the method does nothing once the view is gone.
        // Otherwise it stops loading and hides both the page and the spinner.
        if (!isViewAlive()) return
        webView?.stopLoading()
        viewBinding.webViewContainer.makeInvisible()
        viewBinding.widgetProgress.progressBar.hide()
    }

    /**
     * The fragment keeps no URL rules of its own and passes each check to the presenter. A null
     * uri passes a null host on.
     */
    override fun supportsTls(uri: Uri?) = presenter.isLoginUrl(uri?.host)
    override fun isHostIgnored(url: String?) = presenter.isIgnoredHost(url)
    override fun isLoginRedirectUrl(url: String) = presenter.shouldOverrideUrl(url)
    override fun isTwoFactorLink(uri: Uri?) = presenter.isEsiaUri(uri)
    override fun isExternalUrl(url: String?) = presenter.isEsiaUrl(url)
    override fun shouldSkipGost(url: String?) = presenter.shouldSkipGost(url)
    override fun handleErrorCode(errorCode: Int, description: String?): Boolean =
        presenter.handleNetworkError(errorCode, description)

    override fun interceptRequest(request: WebResourceRequest, url: String?) =
        presenter.processRequest(request, url)

    override fun onTwoFactorResponse(sessionId: String?, headers: Map<String, String>?) {
        presenter.routeSessionResult(sessionId, headers)
    }

    override fun openExternalUrl(url: String?) {
        presenter.routeToEsiaResult(url)
    }

    /**
     * The spinner is hidden only while the container is visible. A page that finishes after
     * showLoading or resetView has hidden the container therefore leaves the spinner showing.
     */
    override fun onPageVisible() {
        if (isViewAlive() && viewBinding.webViewContainer.isVisible()) {
            viewBinding.widgetProgress.progressBar.hide()
        }
    }

    override fun onPageLoaded() {
        if (isViewAlive() && viewBinding.webViewContainer.isVisible()) {
            viewBinding.widgetProgress.progressBar.hide()
        }
    }

    /**
     * Every page start shows the spinner and also calls retryPendingAuth on the presenter.
     */
    override fun onPageLoading() {
        if (isViewAlive()) {
            viewBinding.widgetProgress.progressBar.show()
            presenter.retryPendingAuth()
        }
    }

    override fun onLoginRedirect(url: String) {
        presenter.exchangeAuthCode(url)
    }

    override fun loadVerificationUrl(url: String) {
        if (!isViewAlive()) return

        // The event is recorded before the container is made visible and the URL is loaded.
        getScreenRecorder().recordWebViewEvent(WebViewEventType.VERIFICATION, WebViewPrevScreen.VERIFICATION.screenName)
        viewBinding.webViewContainer.show()
        webView?.loadUrl(url)
    }

    override fun onTwoFactorLink(url: String, headers: Map<String, String>) {
        presenter.submitTwoFactorAuth(url, headers)
    }

    override fun onRedirect(redirectFrom: String, redirectTo: String) {
        webView?.run {
            // The redirect is followed only while the WebView still shows redirectFrom, so a
            // redirect for a page already left is dropped.
            if (url == redirectFrom) {
                loadUrl(redirectTo)
            }
        }
    }

    override fun showSslErrorDialog(
        @StringRes errorTextRes: Int,
        @StringRes sslTitleRes: Int,
        @StringRes buttonsTitle: Int,
        @StringRes positiveTitle: Int,
        @StringRes negativeTitle: Int,
        actionPositive: () -> Unit,
        actionNegative: () -> Unit,
    ) {
        if (isViewAlive()) {
            // The cancel action runs the negative action too, so dismissing the dialog counts as
            // declining. The message joins two string resources with a single space.
            showAlertDialog(
                titleRes = errorTextRes,
                message = getString(sslTitleRes) + " " + getString(buttonsTitle),
                positiveRes = positiveTitle,
                negativeRes = negativeTitle,
                posAction = actionPositive,
                negAction = actionNegative,
                cancelAction = actionNegative,
            )
        }
    }

    override fun hideProgress() {
        if (isViewAlive()) {
            viewBinding.widgetProgress.progressBar.hide()
        }
    }

    override fun showLoading() {
        if (isViewAlive()) {
            // The page is hidden and stopped before the spinner shows, which undoes what
            // loadVerificationUrl made visible.
            viewBinding.webViewContainer.makeInvisible()
            webView?.stopLoading()
            viewBinding.widgetProgress.progressBar.show()
        }
    }

    override fun onScreenShown() {
        super.onScreenShown()
        presenter.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is set before anything
        // can reach initPresenter.
        getBaseApp().appComponent.getVerificationPresentComponent(getScreenArgs()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including after a return from the background.
        presenter.tryStartEsia()
    }

    override fun onDestroyView() {
        // The WebView is destroyed, detached and then dropped, so later safe calls find null
        // instead of a destroyed WebView.
        webView?.destroy()
        viewBinding.webViewContainer.removeAllViews()
        webView = null

        super.onDestroyView()
    }
}
