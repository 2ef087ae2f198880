/*
 * Shows one certificate's details and lets the user mark it as no longer valid. initViews reads
 * the CertificateDto from the fragment arguments, titles the toolbar with its name, wires the link
 * and the checkbox-gated button, then asks the presenter to load the certificate by its
 * certificate field. The presenter answers through the CertificateView callbacks: startLoad hides
 * the content behind a progress bar, showCertificateInfo fills in and reveals the fields, and
 * finishLoad removes the progress bar. Confirming the dialog passes the same id to the presenter's
 * deleteCertificate.
 */
package ru.obretec.mobile.ebs.ui.certificate

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.annotation.LayoutRes
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.mobile.ebs.databinding.FragmentCertificateBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.getFragmentColor
import ru.obretec.mobile.ebs.ext.closeApp
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.CertificateDto
import ru.obretec.mobile.ebs.presentation.certificate.CertificatePresenter
import ru.obretec.mobile.ebs.presentation.certificate.CertificateView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.utils.TextWithLinkBuilder

class CertificateFragment : BaseFragment(), CertificateView, ILoggedFragmentScreen {

    /**
     * Moxy fills this through createPresenter, which takes the presenter from the application's
     * registration component.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CertificatePresenter

    @ProvidePresenter
    fun createPresenter(): CertificatePresenter = getBaseApp().appComponent.getRegistrationPresentComponent().getCertificatePresenter()

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_certificate

    private val viewBinding by viewBinding(FragmentCertificateBinding::bind)

    override fun initViews(savedInstanceState: Bundle?) {
        val certificateDto = getScreenDataFromBundle<CertificateDto?>(arguments)
        // A missing dto or certificate field yields an empty string, and that value is used both
        // for loading and for deletion.
        val certificateId = certificateDto?.certificate.orEmpty()
        setupToolbar(
            toolbarType = BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                toolbar = viewBinding.appbar.widgetAppbarV2,
                title = certificateDto?.name.orEmpty()
            )
        )
        setupBioLink()
        setupListeners(certificateId = certificateId)
        // Loading starts last, after the listeners exist. Its outcome comes back through the view
        // callbacks below, not as a return value.
        presenter.loadCertificate(caName = certificateId)
    }

    override fun onStart() {
        super.onStart()
        setupToolbar()
    }

    override fun startLoad() {
        // Presenter callbacks may arrive when the fragment has no view, so the binding is touched
        // only while isViewAlive is true.
        if (isViewAlive()) {
            viewBinding.content.hide()
            viewBinding.widgetProgress.show()
        }
    }

    override fun finishLoad() {
        if (isViewAlive()) {
            // The content is not revealed here, so it stays hidden after loading unless
            // showCertificateInfo has run.
            viewBinding.widgetProgress.hide()
        }
    }

    override fun showCertificateInfo(certificateInfo: CertificateInfo) {
        if (isViewAlive()) {
            // Serial number and signature are shown as given. In the public key, the lookahead
            // keeps a space off the last pair, so ABCDE becomes AB CD E and ABCD becomes AB CD.
            viewBinding.serialNumberValue.text = certificateInfo.serialNumber
            viewBinding.signatureValue.text = certificateInfo.signature
            // Splits the public key into pairs of characters separated by spaces
            viewBinding.publicKeyValue.text = Regex("..(?!$)").replace(certificateInfo.publicKey, "$0 ")
            viewBinding.content.show()
        }
    }

    override fun hideContent() {
        viewBinding.content.hide()
    }

    fun onRetry() {
        // Retry only calls the presenter's closeIfNoCertificate; nothing here reloads the
        // certificate.
        presenter.closeIfNoCertificate()
    }

    /**
     * The presenter doubles as the screen recorder, so recordScreen calls go to it.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun initScreenRecorder() {
        val certificateDto = getScreenDataFromBundle<CertificateDto?>(arguments)

        // The recorded name puts the certificate field between a fixed prefix and suffix, so each
        // certificate is logged under its own screen name.
        presenter.recordScreen("Profile_screen_cert${certificateDto?.certificate}_9.74")
    }

    private fun setupBioLink() {
        val bioTextLink = getString(R.string.certificate_registration__bio_link_text)
        val bioLink = getString(R.string.certificate_registration__bio_link)
        val linkColor = getFragmentColor(R.color.color_blue_blue_kit)

        // Without LinkMovementMethod the TextView does not pass taps to the clickable span, so the
        // link would show but do nothing.
        viewBinding.bioLinkText.movementMethod = LinkMovementMethod.getInstance()
        // The builder colours the bioLink phrase inside bioTextLink with linkColor, and a tap on
        // it asks the presenter to open the certificate site.
        viewBinding.bioLinkText.text = TextWithLinkBuilder(bioTextLink).addLinkPhrase(
            phrase = bioLink,
            color = linkColor,
            listener = {
                presenter.openCertificateSite()
            }
        ).getSpannable()
    }

    private fun setupListeners(certificateId: String) {
        // The devalidation button follows the checkbox: checking enables it and unchecking
        // disables it again.
        viewBinding.certificateInvalidCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.certificateNotValidButton.isEnabled = isChecked
        }

        viewBinding.checkboxText.setOnClickListener {
            // Tapping the label flips the checkbox, which fires the listener above, so the button
            // state stays in step.
            viewBinding.certificateInvalidCheckBox.isChecked = !viewBinding.certificateInvalidCheckBox.isChecked
        }

        viewBinding.certificateNotValidButton.setOnClickListener {
            // The id is captured when initViews sets up the listeners, so the dialog acts on the
            // same id that was loaded.
            showDevalidateDialog(certificateId = certificateId)
        }
    }

    private fun showDevalidateDialog(certificateId: String) {
        // Confirming deletes the certificate. Cancelling only dismisses the dialog (closeApp
        // dismisses the activity's current dialog).
        showAlertDialog(
            titleRes = R.string.certificate_registration__devalidation_certificate_alert_title,
            messageRes = R.string.certificate_registration__devalidation_certificate_alert_message,
            positiveRes = R.string.certificate_registration__devalidation_certificate_alert_pos_button_title,
            negativeRes = R.string.dlg_cancel,
            posAction = {
                presenter.deleteCertificate(certificateId)
            },
            negAction = {
                closeApp()
            }
        )
    }

    /**
     * Both certificate screens report this same feature value.
     */
    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SETTINGS_CHECK_CERT

    companion object {

        fun newInstance(): CertificateFragment = CertificateFragment()
    }
}
