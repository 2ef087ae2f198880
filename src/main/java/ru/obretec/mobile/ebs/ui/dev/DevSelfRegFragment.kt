package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import okhttp3.internal.toLongOrDefault
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.common.system.KeyboardUtils
import ru.obretec.mobile.ebs.databinding.FragmentDevSelfRegBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showLongToast
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.CodeState
import ru.obretec.mobile.ebs.presentation.dev.DevSelfRegPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSelfRegView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

/**
 * Developer screen for self-registration test codes, the API URL and the NFC and passport mock
 * switches. Most edits reach the presenter only when a setup button is tapped.
 */
class DevSelfRegFragment : BaseFragment(), DevSelfRegView {
    override val layoutId = R.layout.fragment_dev_self_reg

    @InjectPresenter
    lateinit var presenter: DevSelfRegPresenter

    @ProvidePresenter
    fun createPresenter(): DevSelfRegPresenter =
        getBaseApp().appComponent.getDevComponent().selfRegPresenter()

    private val viewBinding by viewBinding(FragmentDevSelfRegBinding::bind)

    // Suppresses toggle callbacks while the views are filled from the presenter
    private var ignoreListeners = false

    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.dev_self_reg_screen)
            )
        )

        viewBinding.bkkPhotoSetupButton.setOnClickListener {
            // Empty, non-numeric or out-of-range text becomes 0. For example, "abc" sends 0, the
            // same value the success button fills in.
            val number = viewBinding.bkkPhotoInput.text.toString().toLongOrDefault(0)
            presenter.setBkkPhotoCode(number)
            KeyboardUtils.hideKeyboard(activity, view)
        }

        viewBinding.bkkPhotoResetButton.setOnClickListener {
            presenter.resetBkkPhotoCode()
        }

        viewBinding.bkkAudioSetupButton.setOnClickListener {
            val number = viewBinding.bkkAudioInput.text.toString().toLongOrDefault(0)
            presenter.setBkkAudioCode(number)
            KeyboardUtils.hideKeyboard(activity, view)
        }

        viewBinding.bkkAudioResetButton.setOnClickListener {
            presenter.resetBkkAudioCode()
        }

        viewBinding.bioRegistrationSetupButton.setOnClickListener {
            // The registration code is passed as raw text with no parsing, so a blank field is
            // sent as an empty string.
            val regNumberRequest = viewBinding.bioRegistrationInput.text.toString()
            presenter.setBioRegistrationCode(regNumberRequest)
            KeyboardUtils.hideKeyboard(activity, view)
        }

        viewBinding.bioRegistrationResetButton.setOnClickListener {
            presenter.resetBioRegistrationCode()
        }

        viewBinding.apiUrlSetupButton.setOnClickListener {
            presenter.setApiUrl(viewBinding.apiUrlInput.text.toString())
            KeyboardUtils.hideKeyboard(activity, view)
        }
        viewBinding.resetApiUrlButton.setOnClickListener {
            presenter.resetApiUrl()
        }

        viewBinding.nfcMockToggle.setOnCheckedChangeListener { _, onCheck ->
            runIfNotIgnored { presenter.setNfcMockEnabled(onCheck) }
        }

        viewBinding.passportMockToggle.setOnCheckedChangeListener { _, onCheck ->
            runIfNotIgnored { presenter.setPassportMockEnabled(onCheck) }
        }

        // The success and queued buttons only fill the input. The presenter sees the value after
        // the matching setup button is tapped.
        viewBinding.bkkPhotoSuccessButton.setOnClickListener {
            viewBinding.bkkPhotoInput.setText("0")
        }

        viewBinding.bkkAudioSuccessButton.setOnClickListener {
            viewBinding.bkkAudioInput.setText("0")
        }

        viewBinding.bioRegistrationSuccessButton.setOnClickListener {
            viewBinding.bioRegistrationInput.setText("MREG-0001")
        }

        viewBinding.bioRegistrationQueuedButton.setOnClickListener {
            viewBinding.bioRegistrationInput.setText("MREC-0001")
        }
    }

    /**
     * Used by the two mock toggles, so that changes made by showCode are not sent back to the
     * presenter.
     */
    private fun runIfNotIgnored(function: () -> Unit) {
        if (!ignoreListeners) {
            function()
        }
    }

    override fun showMessage(resId: Int) {
        showLongToast(resId)
    }

    override fun showCode(code: CodeState) {
        // Setting isChecked fires OnCheckedChangeListener. The flag must be raised before the
        // toggles change and cleared only after both are set.
        ignoreListeners = true
        viewBinding.bkkPhotoInput.setText(code.bkkPhotoCode)
        viewBinding.bkkAudioInput.setText(code.bkkAudioCode)
        viewBinding.bioRegistrationInput.setText(code.bioRegistrationCode)
        viewBinding.apiUrlInput.setText(code.apiUrl)
        viewBinding.passportMockToggle.isChecked = code.isPassportMockEnabled
        viewBinding.nfcMockToggle.isChecked = code.isNfcMockEnabled
        ignoreListeners = false
    }

    override fun setBkkPhotoSessionErrorChecked(isChecked: Boolean) {
        // This switch stays silent by detaching its listener rather than using ignoreListeners.
        // The listener must be reattached afterwards, or user taps would stop reaching the
        // presenter.
        viewBinding.bkkPhotoSessionErrorSwitch.setOnCheckedChangeListener(null)
        viewBinding.bkkPhotoSessionErrorSwitch.isChecked = isChecked
        viewBinding.bkkPhotoSessionErrorSwitch.setOnCheckedChangeListener { _, on ->
            presenter.setBkkPhotoSessionErrorEnabled(on)
        }
    }

    override fun setBkkPhotoCopyChecked(isChecked: Boolean) {
        viewBinding.bkkPhotoCopySwitch.setOnCheckedChangeListener(null)
        viewBinding.bkkPhotoCopySwitch.isChecked = isChecked
        viewBinding.bkkPhotoCopySwitch.setOnCheckedChangeListener { _, on ->
            presenter.setBkkPhotoCopyEnabled(on)
        }
    }

    companion object {
        fun newInstance(): DevSelfRegFragment = DevSelfRegFragment()
    }
}
