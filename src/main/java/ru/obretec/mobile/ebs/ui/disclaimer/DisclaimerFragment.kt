/*
 * Shows a disclaimer screen made of a WebView that loads the disclaimer page, a fallback text, and
 * a button that either continues or closes the app. The DisclaimerDto comes from the fragment
 * arguments. initViews hands it to the Moxy-managed DisclaimerPresenter, sets the subtitle and
 * button text from its action, and installs a WebViewClient that reports load success or failure
 * back to the presenter. The presenter drives the view through DisclaimerView calls such as
 * loadContent, showButton, showDefaultContent and hideProgress. The presenter also acts as the
 * screen recorder, so clicks and the web view load are logged through it.
 */
package ru.obretec.mobile.ebs.ui.disclaimer

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.WebViewEventType
import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentDisclaimerBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.DisclaimerAction
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.presentation.disclaimer.DisclaimerPresenter
import ru.obretec.mobile.ebs.presentation.disclaimer.DisclaimerView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class DisclaimerFragment :
    BaseFragment(),
    DisclaimerView,
    ILoggedFragmentScreen {

    @InjectPresenter
    lateinit var presenter: DisclaimerPresenter

    private val viewBinding by viewBinding(FragmentDisclaimerBinding::bind)

    /**
     * Moxy calls this to build the presenter. The verification request the activity was opened
     * with is handed over before the presenter is handed out.
     */
    @ProvidePresenter
    fun createPresenter(): DisclaimerPresenter {
        val appComponent = getBaseApp().appComponent

        return appComponent
            .getUserPresentComponent()
            .getDisclaimerPresenter()
            .also {
                it.setScreenArgs(requireActivity().getVerificationInput())
            }
    }

    @StringRes
    private fun getButtonTextRes(action: DisclaimerAction): Int {
        return when (action) {
            DisclaimerAction.CLOSE_APP -> {
                R.string.disclaimer_button_close_app
            }

            DisclaimerAction.PROCEED -> {
                R.string.disclaimer_button_continue
            }
        }
    }

    override val feature: FragmentFeature get() {
        return FragmentFeature.DISCLAIMER
    }

    override fun getScreenRecorder(): IScreenRecorder {
        return presenter
    }

    override fun hideProgress() {
        viewBinding.disclaimerProgress.isVisible = false
    }

    override val layoutId: Int get() {
        return R.layout.fragment_disclaimer
    }

    /**
     * Back is routed to presenter.onAccept, not to the onContinue call that the button uses.
     */
    override fun onBackPressed() {
        presenter.onAccept()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // If the arguments hold no DisclaimerDto, nothing is set up: no web view client, no button
        // text and no click listener.
        getDisclaimerDto()?.let { dto ->
            val isCloseApp = dto.isCloseApp
            presenter.setDisclaimer(dto)
            setSubtitle(dto.action)
            viewBinding.disclaimerContent.apply {
                // Routes page completion to onContentLoaded and load failures to
                // onLoadingContentError; getContentWebViewClient decides which failures count.
                webViewClient = getContentWebViewClient(
                    onLoaded = presenter::onContentLoaded,
                    onError = presenter::onLoadingContentError
                )
            }
            viewBinding.disclaimerButton.apply {
                setText(getButtonTextRes(dto.action))
                setOnClickListener { onButtonClicked(isCloseApp) }
            }
        }
    }

    private fun onButtonClicked(isCloseApp: Boolean) {
        // The click name is "exit" in the close-app case and "continue" otherwise, and the
        // button's visible text is logged with it.
        val action = if (isCloseApp) "exit" else "continue"
        presenter.logClick(
            clickName = action,
            objectName = viewBinding.disclaimerButton.getTextOrEmpty()
        )
        presenter.onContinue()
    }

    override fun loadContent(dto: DisclaimerDto) {
        // The web view event is logged with the recorder's current screen name, or an empty string
        // when it has none, before the URL starts loading.
        getScreenRecorder().apply {
            logWebViewEvent(
                webViewType = WebViewEventType.DISCLAIMER,
                prevScreenName = getScreenRecorder().getScreenName().orEmpty()
            )

        }
        viewBinding.disclaimerContent.loadUrl(dto.contentUrl)
    }

    override fun showButton() {
        viewBinding.disclaimerButton.isVisible = true
    }

    override fun showDefaultContent() {
        viewBinding.apply {
            disclaimerContent.isVisible = false
            defaultDisclaimerContent.isVisible = true
        }
    }

    override fun initScreenRecorder() {
        val dto = getDisclaimerDto()
        // One of two screen names is chosen by isCloseApp. A missing DisclaimerDto counts as false
        // and takes the second name.
        val screenName = if (dto?.isCloseApp == true) {
            "Disclaimer_screen_error-3.62"
        } else {
            "Disclaimer_screen_error-3.63"
        }
        presenter.setScreenName(screenName)
        presenter.setScreenRecordingEnabled(true)
    }

    override fun shouldLogScreen(): Boolean {
        // Explicitly takes the ILoggedFragmentScreen implementation of shouldLogScreen.
        return super<ILoggedFragmentScreen>.shouldLogScreen()
    }

    private fun setSubtitle(action: DisclaimerAction) {
        viewBinding.defaultDisclaimerText.setText(
            when (action) {
                // The fallback text shown by showDefaultContent differs by action: a blocking
                // subtitle for CLOSE_APP and the standard one for PROCEED.
                DisclaimerAction.CLOSE_APP -> R.string.blocking_disclaimer_subtitle_default
                DisclaimerAction.PROCEED -> R.string.disclaimer_subtitle_default
            }
        )
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    private fun getContentWebViewClient(
        onLoaded: () -> Unit,
        onError: () -> Unit
    ): WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onLoaded()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Failures of subresources such as images or scripts are ignored; only a failed main
            // document reports an error.
            if (request?.isForMainFrame == true) {
                onError()
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Only HTTP error statuses for the main document report an error.
            if (request?.isForMainFrame == true) {
                onError()
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The default WebViewClient handling cancels the load on an SSL error. Every SSL error
            // is then reported, for any frame, unlike the two callbacks above.
            super.onReceivedSslError(view, handler, error)
            onError()
        }
    }

    /**
     * Reads the DisclaimerDto from the fragment arguments; both callers treat a null result as no
     * data.
     */
    private fun getDisclaimerDto() = getScreenDataFromBundle<DisclaimerDto>(arguments)

    companion object {

        fun newInstance() = DisclaimerFragment()
    }
}
