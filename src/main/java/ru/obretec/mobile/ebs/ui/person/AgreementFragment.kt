/*
 * Shows the self-registration agreement in a WebView and hands every web-client callback and
 * lifecycle event to AgreementPresenter, which makes the navigation, blocking and error decisions.
 * In onCreate the fragment injects itself, then initViews builds the WebView and attaches the web
 * client with this fragment as the listener. It then passes the self-registration type and asks
 * the presenter to load. The presenter answers through the AgreementView methods (showAgreement,
 * showProgress, hideProgress and so on). onDestroyView releases the WebView, and the timeLogger
 * calls in onCreate and onDestroy bracket the fragment's lifetime under the SelfRegAgreement type.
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
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import dev.androidbroadcast.vbpd.viewBinding
import java.net.MalformedURLException
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.WebViewEventType
import ru.obretec.ebs.core.logging.api.models.WebViewPrevScreen
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.common.system.KeyboardUtils
import ru.obretec.mobile.ebs.common.web.GostUserAgreementWebClientCreator
import ru.obretec.mobile.ebs.common.web.gost_client.IGostUserAgreementListener
import ru.obretec.mobile.ebs.databinding.FragmentAgreementBinding
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationFragmentHelper
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.person.AgreementPresenter
import ru.obretec.mobile.ebs.presentation.person.AgreementView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

/**
 *Фрагмент соглашения
 */

class AgreementFragment :
    SelfRegFragment<AgreementView>(),
    AgreementView, IGostUserAgreementListener, ILoggedFragmentScreen {

    @Inject
    lateinit var gostEsiaWebClient: GostUserAgreementWebClientCreator

    @Inject
    lateinit var timeLogger: ITimeLogger

    @InjectPresenter
    override lateinit var presenter: AgreementPresenter

    override val layoutId: Int = R.layout.fragment_agreement

    /**
     * The UI methods called by the presenter wrap access to this binding in an isViewAlive check.
     */
    private val viewBinding by viewBinding(FragmentAgreementBinding::bind)

    /**
     * Помощник делегированной авторизации, привязанный к этому фрагменту
     */
    private val delegationHelper = object : EsiaDelegationFragmentHelper() {
        // Returns the enclosing fragment, so the helper works against this screen.
        override val fragment: Fragment
            get() = this@AgreementFragment
    }

    /**
     * This screen has no app bar widget.
     */
    override val appbar: AppbarSelfRegWidget? = null

    /**
     * Webview для визуализации соглашения
     */
    private var webView: WebView? = null

    /**
     * Moxy calls this to get the presenter from the self-registration component, instead of
     * relying on field injection.
     */
    @ProvidePresenter
    fun createPresenter(): AgreementPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getAgreementPresenter()

    /**
     * Derived from the screen arguments on every access. For example, a STANDARD type gives
     * PROFILE_SELF_REGISTRATION_STANDARD, while a null dto or any other type gives the generic
     * PROFILE_SELF_REGISTRATION.
     */
    override val feature: FragmentFeature get() {
        val agreementDto = getScreenDataFromBundle<AgreementDto?>(arguments)
        return when (agreementDto?.selfRegType) {
            SelfRegType.STANDARD -> FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD
            SelfRegType.SIMPLIFIED -> FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED
            else -> FragmentFeature.PROFILE_SELF_REGISTRATION
        }
    }

    /**
     * A missing or null dto passes a null type to the presenter.
     */
    private fun applySelfRegType() {
        // The arguments are re-read on each call, so nothing is cached between view recreations.
        val agreementDto = getScreenDataFromBundle<AgreementDto?>(arguments)
        presenter.setSelfRegType(agreementDto?.selfRegType)
    }

    /**
     * Инжектим себя (себе) в графе **Dagger2**
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that timeLogger is already set when save is
        // called below.
        getBaseApp().appComponent.getSelfRegPresentComponent().injectAgreementFragment(this)
        super.onCreate(savedInstanceState)
        // Starts the timing that onDestroy logs under the same type.
        timeLogger.save(ITimeLogger.Type.SelfRegAgreement)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view re-attaches the same helper instance.
        presenter.attachDelegationHelper(delegationHelper)
    }

    override fun onStart() {
        super.onStart()
        onScreenStarted()
        // Resizes the layout when the keyboard appears and keeps the keyboard hidden on entry.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    /**
     * Результат делегированной авторизации передаётся в презентер
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper's callback returns true when it consumed the result. In that case the
        // presenter records the deeplink and the default handling is skipped; otherwise super
        // handles the result.
        if (delegationHelper.getResultCallback()(requestCode, resultCode, data)) {
            presenter.recordDeeplink()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Настраиваем **WebView** для отображения соглашения
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // A fresh WebView is created for each view and added to the container in code, which lets
        // onDestroyView destroy it and detach it explicitly.
        webView = WebView(requireContext())
        val wv = webView!!
        viewBinding.webViewContainer.addView(wv)
        // Replaces the WebView's default user agent with this fixed string.
        wv.settings.userAgentString =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6.1 Safari/605.1.15"
        // Registers this fragment as the IGostUserAgreementListener, so the web client's callbacks
        // below arrive here.
        gostEsiaWebClient.attachClient(wv, this)
        // The type is handed to the presenter before loadAgreement is called.
        applySelfRegType()
        presenter.loadAgreement()
    }

    /**
     * Each web-client question below is answered by the presenter; the fragment only forwards it.
     */
    override fun isTwoFactorLink(uri: Uri?): Boolean = presenter.isVrfPath(uri)

    override fun onTwoFactorLink(url: String, headers: Map<String, String>) {
        presenter.sendTwoFactorAuth(url, headers)
    }

    override fun onTwoFactorResponse(sessionId: String?, headers: Map<String, String>?) {
        presenter.openTwoFactorScreen(sessionId, headers)
    }

    override fun isCallbackUrl(url: String): Boolean = presenter.isTerminalUrl(url)

    override fun handleCallbackUrl(url: String) {
        presenter.handleNavigation(url)
    }

    override fun shouldOpenWithHeaders(url: String): Boolean = presenter.isRedirectUri(url)

    override fun openWithHeaders(url: String, requestHeaders: Map<String, String>?) {
        presenter.handleRedirect(url, requestHeaders)
    }

    override fun isBlockedHost(host: String): Boolean = presenter.isBannerHost(host)

    /**
     * Only the host is checked, and a URI without a host passes null to the presenter.
     */
    override fun isBlockedUri(uri: Uri): Boolean = presenter.matchesHost(uri.host)

    override fun isExcludedPath(path: String): Boolean = presenter.isBannerPath(path)

    override fun onLoadError(errorCode: Int, description: String?): Boolean =
        presenter.onWebViewError(errorCode, description)

    /**
     * A null request returns null without reaching the presenter; a MalformedURLException thrown
     * by processUrl propagates to the caller.
     */
    @Throws(MalformedURLException::class)
    override fun interceptRequest(request: WebResourceRequest?, body: String?): WebResourceResponse? =
        request?.let { presenter.processUrl(it, body) }

    override fun showRedirect(redirectedFrom: String, redirectedTo: String) {
        // Loads the target only if the WebView is still on exactly redirectedFrom. If the page has
        // moved on, or the WebView has been destroyed, nothing happens.
        webView?.let { if (it.url == redirectedFrom) it.loadUrl(redirectedTo) }
    }

    override fun showAgreement(url: String) {
        // Presenter callbacks can arrive after the view is gone, so every UI update is guarded.
        if (isViewAlive()) {
            webView?.loadUrl(url)
        }
    }

    override fun showProgress() {
        if (isViewAlive()) {
            viewBinding.progressBar.show()
            viewBinding.webViewContainer.hide()
        }
    }

    override fun hideProgress() {
        if (isViewAlive()) {
            // The screen is recorded only when the container changes from hidden to visible. For
            // example, showProgress hides the container, so the next hideProgress records once and
            // later calls while it is visible do not.
            if (viewBinding.webViewContainer.visibility != View.VISIBLE) {
                getScreenRecorder().recordWebViewScreen(
                    WebViewEventType.SELF_REG,
                    WebViewPrevScreen.SELF_REG_AGREEMENT.screenName,
                )
            }
            viewBinding.progressBar.hide()
            viewBinding.webViewContainer.show()
        }
    }

    override fun hideLoader() {
        if (isViewAlive()) viewBinding.progressBar.hide()
    }

    /**
     * Shows the progress bar (rather than hiding it) and closes the keyboard while the final step
     * completes.
     */
    override fun finishLoading() {
        if (isViewAlive()) {
            viewBinding.progressBar.show()
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    /**
     * onConfirm becomes the action of the error display and may be null.
     */
    override fun showError(errorInfo: ErrorInfo, log: ExceptionLog?, onConfirm: (() -> Unit)?) {
        showErrorInfo(errorInfo, log, action = onConfirm)
    }

    override fun showErrorScreen() {
        showErrorInfo(ErrorInfo.createSelfRegScreenError())
    }

    /**
     * Only hides the web content; the progress bar is left as it is.
     */
    override fun showNoInternet() {
        if (isViewAlive()) viewBinding.webViewContainer.hide()
    }

    override fun clearError() = hideErrorInfo()

    override fun showSslDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes actionMessageRes: Int,
        @StringRes continueRes: Int,
        @StringRes cancelRes: Int,
        onContinue: () -> Unit,
        onCancel: () -> Unit,
    ) {
        if (isViewAlive()) {
            // The two strings are joined with a space. Dismissing the dialog runs the same
            // onCancel as the negative button.
            showAlertDialog(
                titleRes = titleRes,
                message = "${getString(messageRes)} ${getString(actionMessageRes)}",
                positiveRes = continueRes,
                posAction = onContinue,
                negativeRes = cancelRes,
                negAction = onCancel,
                cancelAction = onCancel,
            )
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed and removed before the reference is cleared, so later presenter
        // calls reach webView?. and do nothing.
        webView?.destroy()
        viewBinding.webViewContainer.removeAllViews()
        webView = null
        super.onDestroyView()
    }

    override fun getScreenRecorder(): IScreenRecorder {
        // The presenter also acts as the screen recorder used by hideProgress.
        return presenter
    }

    override fun onDestroy() {
        // Logs the time elapsed since the save call in onCreate.
        timeLogger.log(ITimeLogger.Type.SelfRegAgreement)
        super.onDestroy()
    }

    companion object {
        /**
         * No arguments are set here, so feature falls back to the generic value and the presenter
         * receives a null type unless arguments are added elsewhere.
         */
        fun newInstance(): AgreementFragment = AgreementFragment()
    }
}
