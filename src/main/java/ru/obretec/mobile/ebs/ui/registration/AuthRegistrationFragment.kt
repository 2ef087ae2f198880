/*
 * Shows an authentication web page in a WebView built in code and passes nearly every decision and
 * event on to AuthRegistrationPresenter. The fragment is the IAuthWebClientListener for the client
 * that GostWebClientCreator attaches, so that client's URL checks and page events come back here
 * and are answered by presenter methods. The presenter in turn drives the screen through
 * openEsiaUrl and the progress, reset and dialog methods. Dependencies are injected in onCreate
 * only when screen data is present. A page's permission request is held in permissionRequest until
 * the runtime permission result grants or denies it, and the same result callback otherwise
 * restarts authorization.
 */
package ru.obretec.mobile.ebs.ui.registration

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.fragment.app.Fragment
import dev.androidbroadcast.vbpd.viewBinding
import java.net.MalformedURLException
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.esia.IAuthWebClientListener
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.WebViewEventType
import ru.obretec.ebs.core.logging.api.models.WebViewPrevScreen
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.makeInvisible
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.ebs.security.permission.authPermissions
import ru.obretec.ebs.security.permission.isAllGranted
import ru.obretec.ebs.security.permission.isGranted
import ru.obretec.ebs.security.permission.webViewPermissions
import ru.obretec.mobile.ebs.common.system.KeyboardUtils
import ru.obretec.mobile.ebs.common.web.GostWebClientCreator
import ru.obretec.mobile.ebs.databinding.FragmentAuthRegistrationBinding
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationFragmentHelper
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.registration.AuthRegistrationPresenter
import ru.obretec.mobile.ebs.presentation.registration.AuthRegistrationView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class AuthRegistrationFragment : BaseFragment(), AuthRegistrationView, IAuthWebClientListener, ILoggedFragmentScreen {

    /**
     * Created in initViews and destroyed in onDestroyView; it is null while no view exists, so
     * every use goes through a safe call.
     */
    private var webView: WebView? = null

    @Inject
    lateinit var gostWebClient: GostWebClientCreator

    @Inject
    internal lateinit var timeLogger: ITimeLogger

    /**
     * Injected by Dagger and also marked for Moxy; createPresenter hands this same instance to
     * Moxy, so both refer to one object.
     */
    @Inject
    @InjectPresenter
    internal lateinit var presenter: AuthRegistrationPresenter

    @ProvidePresenter
    fun createPresenter(): AuthRegistrationPresenter {
        // Returns the injected presenter instead of building one.
        return presenter
    }

    private val layoutRes: Int = R.layout.fragment_auth_registration

    /**
     * Its fragment property returns this fragment. The presenter receives the helper in
     * onViewCreated, and onActivityResult asks it whether a result belongs to it.
     */
    private val delegationFragmentHelper: EsiaDelegationFragmentHelper by lazy {
        object : EsiaDelegationFragmentHelper() {
            override val fragment: Fragment
                get() = this@AuthRegistrationFragment
        }
    }

    /**
     * Read lazily on first access; requireArguments throws IllegalStateException when no arguments
     * bundle is set, and the value is null when the bundle yields no AuthRegistrationDto.
     */
    private val dto: AuthRegistrationDto? by lazy {
        getScreenDataFromBundle<AuthRegistrationDto>(requireArguments())
    }

    private val viewBinding: FragmentAuthRegistrationBinding by viewBinding(FragmentAuthRegistrationBinding::bind)

    /**
     * The WebView request that is waiting for an answer; it stays set while runtime permissions
     * are being asked for and is cleared once granted or denied.
     */
    private var permissionRequest: PermissionRequest? = null

    companion object {
        /**
         * Returns a fragment with no arguments; dto reads requireArguments, so arguments must be
         * added before onCreate runs.
         */
        fun create(): AuthRegistrationFragment {
            return AuthRegistrationFragment()
        }
    }

    /**
     * Ignored once the view is gone, so a late permission result cannot start authorization
     * without a screen.
     */
    private fun startAuthorization() {
        if (isViewAlive()) {
            presenter.startAuthorization()
        }
    }

    private fun handlePermissionRequest() {
        // A request with no resources is denied at once. If every permission from
        // webViewPermissions is already granted, the page gets exactly the resources it asked for;
        // otherwise the request stays stored and onRequestPermissionsResult settles it.
        if (permissionRequest?.resources == null) {
            permissionRequest?.deny()
            permissionRequest = null
        } else {
            val permissions = permissionManager.checkPermissions(webViewPermissions())
            if (permissions.isAllGranted()) {
                permissionRequest?.grant(permissionRequest?.resources)
                permissionRequest = null
            } else {
                permissionManager.requestPermissions(this, permissions)
            }
        }
    }

    /**
     * The web client's URL questions are each answered by the presenter check that the method
     * returns, with no logic of their own here.
     */
    override fun isTwoFactorLink(uri: Uri?): Boolean {
        return presenter.isRedirectUri(uri)
    }

    override fun supportsTls(uri: Uri?): Boolean {
        return presenter.isEsiaUrl(uri?.host)
    }

    override fun isHostIgnored(url: String?): Boolean {
        return presenter.isRedirectAllowed(url)
    }

    override fun isLoginRedirectUrl(url: String): Boolean {
        return presenter.isRegistrationUrl(url)
    }

    override fun isExternalUrl(url: String?): Boolean {
        return presenter.isEsiaCallback(url)
    }

    /**
     * Two-factor links and login redirects are not loaded by the WebView here; the presenter
     * receives the URL, with headers for two-factor links.
     */
    override fun onTwoFactorLink(url: String, headers: Map<String, String>) {
        presenter.loadTwoFactorUrl(url, headers)
    }

    override fun onLoginRedirect(url: String) {
        presenter.startAuthWithUrl(url)
    }

    /**
     * Visibility and load completion both hide the progress view; the isViewAlive check keeps late
     * client callbacks from touching a destroyed binding.
     */
    override fun onPageVisible() {
        if (isViewAlive()) {
            viewBinding.progressView.hide()
        }
    }

    override fun onPageLoaded() {
        if (isViewAlive()) {
            viewBinding.progressView.hide()
        }
    }

    override fun onPageLoading() {
        if (isViewAlive()) {
            viewBinding.progressView.show()
        }
    }

    /**
     * The presenter is notified first, then the screen is left through backAction.
     */
    override fun goBackToMain() {
        presenter.goBackToMain()
        backAction()
    }

    fun onResumeWithPermissions() {
        presenter.onResumeWithPermissions()
    }

    override fun shouldSkipGost(uri: String?): Boolean {
        return presenter.isRedirectUrl(uri)
    }

    /**
     * A new WebView is built and added to the container on every view creation, because
     * onDestroyView destroys and removes the previous one.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        presenter.setPersistedAuthFlag(true)
        webView = WebView(requireContext()).also { webView ->
            viewBinding.webViewContainer.addView(webView)

            // The request is stored in the field before handlePermissionRequest, which reads it
            // from there.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest?) {
                    permissionRequest = request
                    handlePermissionRequest()
                }
            }

            // Pages see a desktop Safari on macOS user agent instead of the WebView default.
            webView.settings.userAgentString =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6.1 Safari/605.1.15"

            // This fragment becomes the client's listener, so URL checks, errors and page events
            // are routed back here.
            gostWebClient.attachClient(webView, this)
        }
        // The auth request is passed on only when screen data is present; the page loads once
        // onStart has checked the permissions.
        dto?.let {
            presenter.setAuthRequest(it.authRequest)
        }
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    override fun handleErrorCode(errorCode: Int, description: String?): Boolean {
        return presenter.handleNetworkError(errorCode, description)
    }

    /**
     * Interception is left to the presenter, which receives the original request and its URL.
     */
    @Throws(MalformedURLException::class)
    override fun interceptRequest(request: WebResourceRequest, url: String?): WebResourceResponse? {
        return presenter.processUrl(request, url)
    }

    /**
     * Injection runs before super.onCreate, so the lateinit fields, presenter included, are set
     * before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (dto != null) {
            getBaseApp().appComponent.getAuthPresentComponent().inject(this)
        }
        super.onCreate(savedInstanceState)
        // A screen restored from saved state repeats the attempt, so it does not delegate again.
        presenter.setRepeatAttempt(savedInstanceState != null)
        // Saves a time mark for Auth, which onDestroy logs, and passes three request types to
        // logRequests.
        timeLogger.save(ITimeLogger.Type.Auth)
        timeLogger.logRequests(
            ITimeLogger.Type.Request.RegStatus,
            ITimeLogger.Type.Request.CaRequest,
            ITimeLogger.Type.Request.AuthCode
        )
    }

    /**
     * Each resume first clears any earlier access-denied state, then asks the presenter to retry.
     */
    override fun onScreenResumed() {
        super.onScreenResumed()

        presenter.clearAccessDenied()
        onResumeFragment()
    }

    override fun onDestroy() {
        timeLogger.log(ITimeLogger.Type.Auth)
        super.onDestroy()
    }

    /**
     * The WebView is destroyed and detached before super.onDestroyView; nulling the field makes
     * later callbacks find no WebView.
     */
    override fun onDestroyView() {
        webView?.destroy()
        viewBinding.webViewContainer.removeAllViews()

        this.webView = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only results that the permission manager accepts are handled. A pending WebView request
        // is granted only if every result is PERMISSION_GRANTED: [GRANTED, DENIED] denies it, and
        // an empty array counts as all granted. With no pending request, granted auth permissions
        // start authorization; otherwise the presenter's startIfReady runs.
        if (permissionManager.handlePermissionsResult(requestCode, permissions, grantResults)) {
            if (permissionRequest != null) {
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    permissionRequest?.grant(permissionRequest?.resources)
                } else {
                    permissionRequest?.deny()
                }
                permissionRequest = null
            } else {
                if (permissionManager.checkPermissions(authPermissions()).isGranted()) {
                    startAuthorization()
                } else {
                    presenter.startIfReady()
                }
            }
            // The manager's stored request is cleared in every handled case.
            permissionManager.clearRequest()
        }
    }

    override fun onStart() {
        super.onStart()

        // Resizes the window for the keyboard and keeps the keyboard hidden on entry;
        // onPermissionsGranted then runs on every start, which is when the page load begins.
        activity?.window?.also { window ->
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }

        presenter.onPermissionsGranted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after the view exists; this is the same lazy instance that
        // onActivityResult queries.
        presenter.attachDelegationHelper(delegationFragmentHelper)
    }

    override fun openEsiaUrl(url: String) {
        if (isViewAlive()) {
            // Logs a WebView event, then shows the container, which showProgressMessage and
            // resetWebView leave invisible.
            getScreenRecorder().logWebViewEvent(WebViewEventType.ESIA, WebViewPrevScreen.AUTH.screenName)

            viewBinding.webViewContainer.show()
            webView?.loadUrl(url)
        }
    }

    private fun onResumeFragment() {
        presenter.onResumeRetry()
    }

    override val feature get() = FragmentFeature.AUTHORIZATION

    /**
     * Stops any load and hides the page behind the progress view; showLogo sets whether the
     * progress message is visible.
     */
    override fun showProgressMessage(showLogo: Boolean) {
        if (isViewAlive()) {
            webView?.stopLoading()
            viewBinding.webViewContainer.makeInvisible()
            viewBinding.progressView.show()
            viewBinding.progressView.setMessageVisible(showLogo)
        }
    }

    override fun hideProgress() {
        if (isViewAlive()) {
            viewBinding.progressView.hide()
        }
    }

    override fun showSslErrorDialog(
        primaryText: Int,
        firstSecondaryText: Int,
        secondSecondaryText: Int,
        progressText: Int,
        errorText: Int,
        actionPositive: () -> Unit,
        actionNegative: () -> Unit
    ) {
        if (isViewAlive()) {
            // Dismissing the dialog runs the negative action, so closing it counts as declining.
            // The message joins the two secondary strings with one space.
            showAlertDialog(
                titleRes = primaryText,
                positiveRes = progressText,
                posAction = actionPositive,
                negativeRes = errorText,
                negAction = actionNegative,
                dismissAction = actionNegative,
                message = "${getString(firstSecondaryText)} ${getString(secondSecondaryText)}"
            )
        }
    }

    fun onPageStarted() {
        // no-op
    }

    fun onPermissionsResult() {
        presenter.onPermissionsResult()
    }

    override fun openExternalUrl(url: String?) {
        presenter.onAuthRedirectUrl(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper's callback reports whether the result was its own; only those are recorded as
        // a deeplink event, and every other result goes to the base class.
        val isOurResult = delegationFragmentHelper.getResultCallback()(requestCode, resultCode, data)
        if (isOurResult) {
            presenter.recordDeeplinkEvent()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onTwoFactorResponse(redirectMethod: String?, params: Map<String, String>?) {
        presenter.openTwoFactorPhotoScreen(redirectMethod, params)
    }

    /**
     * Hides the keyboard, stops loading and hides both the page and the progress view; the
     * container stays invisible until openEsiaUrl shows it.
     */
    override fun resetWebView() {
        KeyboardUtils.hideKeyboard(activity, viewBinding.root)

        webView?.stopLoading()
        viewBinding.webViewContainer.makeInvisible()
        viewBinding.progressView.hide()
    }

    override fun requestPermissions(permissions: List<String>) {
        permissionManager.requestPermissions(this, permissions)
    }

    override fun onRedirect(redirectFrom: String, redirectTo: String) {
        // Only redirects from the page now shown are followed: with page A loaded, onRedirect(B,
        // C) does nothing.
        if (webView?.url == redirectFrom) {
            webView?.loadUrl(redirectTo)
        }
    }

    /**
     * The presenter itself is the screen recorder, so the event logged in openEsiaUrl goes through
     * it.
     */
    override fun getScreenRecorder(): IScreenRecorder {
        return presenter
    }
}
