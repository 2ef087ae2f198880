/*
 * Shows one recorded network request and its response, and lets the user copy, save or share it as
 * text. initViews reads a DevNetworkLogDetailsDto from the arguments and uses its method and URL
 * for the toolbar title. It wires the download icon and the copy button, then asks the presenter
 * to load the entry by logId. The presenter answers through showLogItem, which runs a bind helper
 * for each field; most helpers hide a title or value when the field is null, empty or zero.
 * Copying and sharing both render the entry with toLogText.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import dev.androidbroadcast.vbpd.viewBindingFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentDevNetworkLogDetailsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.DevNetworkLogDetailsDto
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogDetailsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogDetailsView
import ru.obretec.mobile.ebs.ui.base.BaseDevSimpleSenderCreatedFileFragment
import ru.obretec.mobile.ebs.utils.setTextOrEmpty

class DevNetworkLogDetailsFragment : BaseDevSimpleSenderCreatedFileFragment(), DevNetworkLogDetailsView {

	override val layoutId: Int
		get() = R.layout.fragment_dev_network_log_details

	private val viewBinding by viewBindingFragment(FragmentDevNetworkLogDetailsBinding::bind)

	@InjectPresenter
	lateinit var presenter: DevNetworkLogDetailsPresenter

	@ProvidePresenter
	fun createPresenter(): DevNetworkLogDetailsPresenter = getBaseApp().appComponent.getDevComponent().networkLogDetailsPresenter()

	override fun initViews(savedInstanceState: Bundle?) {
		val screenData = arguments.getScreenDataFromBundle<DevNetworkLogDetailsDto>()
		// If the arguments hold no screen data, nothing is set up and no log is requested.
		screenData?.run {
			setupToolbar(
				BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
					toolbar = viewBinding.appbar.widgetAppbarV2,
					title = "${screenData.method} ${screenData.url}"
				)
			)

			setupDownloadButton()

			viewBinding.copyButton.setOnClickListener { presenter.onCopyButtonClick() }

			presenter.loadLog(screenData.logId)
		}
	}

	/**
	 * Reuses the toolbar's icon view as a download button; a tap is handled by
	 * presenter.onDownloadClick.
	 */
	private fun setupDownloadButton() {
		with(viewBinding.appbar.toolbar.icon) {
			setImageResource(R.drawable.ic_dev_download_request)
			contentDescription = getString(R.string.dev_network_log_details_download_button)
			show()
			setOnClickListener { presenter.onDownloadClick() }
		}
	}

	/**
	 * Only a null body hides the title; an empty string keeps it visible.
	 */
	private fun FragmentDevNetworkLogDetailsBinding.bindBody(body: String?) {
		bodyTitle.visibility = if (body == null) View.GONE else View.VISIBLE
		this.body.setTextOrEmpty(body)
	}

	/**
	 * A length of 0 hides both the title and the value, though the text is still formatted. A
	 * length of 512, for example, leaves both visible with 512 passed to the format string.
	 */
	private fun FragmentDevNetworkLogDetailsBinding.bindContentLength(contentLength: Long) {
		contentLengthTitle.visibility = if (contentLength == 0L) View.GONE else View.VISIBLE
		this.contentLength.visibility = if (contentLength == 0L) View.GONE else View.VISIBLE
		this.contentLength.text =
			getString(R.string.dev_network_log_details_content_length, contentLength)
	}

	private fun FragmentDevNetworkLogDetailsBinding.bindContentType(contentType: String?) {
		contentTypeTitle.visibility = if (contentType == null) View.GONE else View.VISIBLE
		this.contentType.setTextOrEmpty(contentType)
	}

	private fun FragmentDevNetworkLogDetailsBinding.bindTitle(title: String?) {
		date.text = title
	}

	/**
	 * Headers are shown through Map.toString, for example {Accept=text/html, Host=a}. An empty map
	 * hides the title and passes null instead.
	 */
	private fun FragmentDevNetworkLogDetailsBinding.bindRequestHeaders(headers: Map<String, String>) {
		headersTitle.visibility = if (headers.isEmpty()) View.GONE else View.VISIBLE
		this.headers.setTextOrEmpty(if (headers.isEmpty()) null else headers.toString())
	}

	private fun FragmentDevNetworkLogDetailsBinding.bindMethodAndUrl(method: String?, url: String?) {
		requestMethodUrl.text = getString(R.string.dev_network_log_details_method_url, method, url)
	}

	private fun FragmentDevNetworkLogDetailsBinding.bindProtocol(protocol: String?) {
		protocolTitle.visibility = if (protocol == null) View.GONE else View.VISIBLE
		this.protocol.setTextOrEmpty(protocol)
	}

	private fun FragmentDevNetworkLogDetailsBinding.bindResponseBody(body: String?) {
		responseBodyTitle.visibility = if (body == null) View.GONE else View.VISIBLE
		responseBody.setTextOrEmpty(body)
	}

	/**
	 * A null code hides the line but still passes null to the format string. A null message is
	 * replaced by an empty string.
	 */
	private fun FragmentDevNetworkLogDetailsBinding.bindResponseCode(code: Int?, message: String?) {
		responseCodeMessage.visibility = if (code == null) View.GONE else View.VISIBLE
		responseCodeMessage.text = getString(R.string.dev_network_log_response_code, code, message ?: "")
	}

	/**
	 * Unlike the request length, the response size is never hidden, even when it is 0. It shares
	 * the request's length format string.
	 */
	private fun FragmentDevNetworkLogDetailsBinding.bindResponseSize(size: Long) {
		responseSize.text = getString(R.string.dev_network_log_details_content_length, size)
	}

	private fun FragmentDevNetworkLogDetailsBinding.bindDuration(duration: Long?) {
		responseDuration.visibility = if (duration == null) View.GONE else View.VISIBLE
		responseDuration.text = getString(R.string.dev_network_log_details_duration, duration)
	}

	/**
	 * The error text is the exception's toString, which is usually the class name followed by its
	 * message.
	 */
	private fun FragmentDevNetworkLogDetailsBinding.bindError(error: Exception?) {
		responseErrorTitle.visibility = if (error == null) View.GONE else View.VISIBLE
		responseError.setTextOrEmpty(error?.toString())
		// The response section is hidden when the request failed
		responseGroup.visibility = if (error != null) View.GONE else View.VISIBLE
	}

	private fun FragmentDevNetworkLogDetailsBinding.bindResponseHeaders(headers: Map<String, String>) {
		responseHeadersTitle.visibility = if (headers.isEmpty()) View.GONE else View.VISIBLE
		responseHeaders.setTextOrEmpty(if (headers.isEmpty()) null else headers.toString())
	}

	/**
	 * Binds request fields first, then response fields. bindError runs last, and it is the only
	 * helper here that sets responseGroup.
	 */
	override fun showLogItem(networkLogItem: NetworkLogItem) {
		with(viewBinding) {
			bindTitle(networkLogItem.date)
			bindMethodAndUrl(networkLogItem.method, networkLogItem.url)
			bindProtocol(networkLogItem.protocol)
			bindContentLength(networkLogItem.contentLength)
			bindContentType(networkLogItem.contentType)
			bindRequestHeaders(networkLogItem.requestHeaders)
			bindBody(networkLogItem.requestBody)

			bindResponseCode(networkLogItem.responseCode, networkLogItem.responseMessage)
			bindDuration(networkLogItem.duration)
			bindResponseSize(networkLogItem.responseSize)
			bindResponseHeaders(networkLogItem.responseHeaders)
			bindResponseBody(networkLogItem.responseBody)
			bindError(networkLogItem.error)
		}
	}

	/**
	 * These three handlers pass straight to the presenter, which decides how to save, share or
	 * copy the entry.
	 */
	override fun onSaveLogClick() = presenter.onSaveLogClick()

	override fun onShareLogClick() = presenter.onShareLogClick()

	override fun onCopyLogClick() = presenter.onCopyLogClick()

	override fun showFileSavedMessage() {
		showMessage(R.string.dev_network_log_details_log_file_finished_message)
	}

	override fun showFileErrorMessage() {
		showMessage(R.string.dev_network_log_details_log_file_error_message)
	}

	/**
	 * If the system returns no ClipboardManager, the copy is skipped without a message.
	 */
	private fun copyToClipboard(label: String, text: String) {
		val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
		clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
	}

	/**
	 * The clip label uses the request path, while the toolbar title uses the full URL.
	 */
	override fun copyLogToClipboard(networkLogItem: NetworkLogItem) {
		val title = "Request: ${networkLogItem.method} ${networkLogItem.path}"
		val content = networkLogItem.toLogText(requireContext())
		copyToClipboard(title, content)
	}

	override fun showFileSavingMessage() {
		showMessage(R.string.dev_network_log_details_log_file_start_message)
	}

	/**
	 * Renders the entry to text and hands it, with the chosen file name, to shareFile.
	 */
	override fun shareLogFile(fileName: String, networkLogItem: NetworkLogItem) {
		shareFile(fileName, networkLogItem.toLogText(requireContext()))
	}

	companion object {

		fun newInstance() = DevNetworkLogDetailsFragment()
	}
}
