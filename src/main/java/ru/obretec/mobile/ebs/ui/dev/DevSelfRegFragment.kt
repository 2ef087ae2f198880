/*
 * Developer screen for overriding self-registration test values: the photo and audio codes, a
 * bio-registration code, the API URL, and the passport and NFC mock switches. Setup buttons read
 * the text fields and pass their values to the presenter, and reset buttons ask it to restore
 * them. The presenter sends the current state back through showCode and the two switch setters.
 * The ignoreListeners flag and the detach-and-reattach pattern keep these programmatic updates
 * from being sent back to the presenter as if the user had made them.
 */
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

class DevSelfRegFragment : BaseFragment(), DevSelfRegView {
    override val layoutId = R.layout.fragment_dev_self_reg

    @InjectPresenter
    lateinit var presenter: DevSelfRegPresenter

    /**
     * Moxy calls this provider to build the presenter, which is taken from the dev component of
     * the application's dependency graph.
     */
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

        viewBinding.bkkPhotoSetup.setOnClickListener {
            // Empty or non-numeric text becomes 0 instead of throwing, so a blank field sends code
            // 0 to the presenter; the audio field below follows the same rule.
            val number = viewBinding.bkkPhoto.text.toString().toLongOrDefault(0)
            presenter.setBkkPhotoCode(number)
            KeyboardUtils.hideKeyboard(activity, view)
        }

        viewBinding.bkkPhotoResetButton.setOnClickListener {
            presenter.resetBkkPhotoCode()
        }

        viewBinding.bkkAudioSetup.setOnClickListener {
            val number = viewBinding.bkkAudio.text.toString().toLongOrDefault(0)
            presenter.setBkkAudioCode(number)
            KeyboardUtils.hideKeyboard(activity, view)
        }

        viewBinding.bkkAudioReset.setOnClickListener {
            presenter.resetBkkAudioCode()
        }

        // The registration code is passed as raw text with no parsing, unlike the numeric photo
        // and audio codes.
        viewBinding.bioRegistrationSetup.setOnClickListener {
            val regNumberRequest = viewBinding.bioRegistration.text.toString()
            presenter.setBioRegistrationCode(regNumberRequest)
            KeyboardUtils.hideKeyboard(activity, view)
        }

        viewBinding.bioRegistrationReset.setOnClickListener {
            presenter.resetBioRegistrationCode()
        }

        viewBinding.apiUrlSetup.setOnClickListener {
            presenter.setApiUrl(viewBinding.apiUrl.text.toString())
            KeyboardUtils.hideKeyboard(activity, view)
        }
        viewBinding.resetApiUrl.setOnClickListener {
            presenter.resetApiUrl()
        }

        // Both mock switches go through runIfNotIgnored, so showCode can set isChecked without the
        // presenter being called back with the value it just supplied.
        viewBinding.isUseNfcMock.setOnCheckedChangeListener { _, onCheck ->
            runIfNotIgnored { presenter.setNfcMockEnabled(onCheck) }
        }

        viewBinding.isUsePassportMock.setOnCheckedChangeListener { _, onCheck ->
            runIfNotIgnored { presenter.setPassportMockEnabled(onCheck) }
        }

        // The four shortcut buttons only fill in a field; the value reaches the presenter only
        // after the matching setup button is pressed.
        viewBinding.bkkPhotoSuccessBtn.setOnClickListener {
            viewBinding.bkkPhoto.setText("0")
        }

        viewBinding.bkkAudioSuccessBtn.setOnClickListener {
            viewBinding.bkkAudio.setText("0")
        }

        viewBinding.bioRegistrationSuccessBtn.setOnClickListener {
            viewBinding.bioRegistration.setText("MREG-0001")
        }

        viewBinding.bioRegistrationQueuedBtn.setOnClickListener {
            viewBinding.bioRegistration.setText("MREC-0001")
        }
    }

    private fun runIfNotIgnored(function: () -> Unit) {
        if (!ignoreListeners) {
            function()
        }
    }

    override fun showMessage(resId: Int) {
        showLongToast(resId)
    }

    /**
     * Setting the text fires no listener in this class, so the flag only matters for the two
     * isChecked assignments, which would otherwise trigger the mock switch listeners.
     */
    override fun showCode(code: CodeState) {
        ignoreListeners = true
        viewBinding.bkkPhoto.setText(code.bkkPhotoCode)
        viewBinding.bkkAudio.setText(code.bkkAudioCode)
        viewBinding.bioRegistration.setText(code.bioRegistrationCode)
        viewBinding.apiUrl.setText(code.apiUrl)
        viewBinding.isUsePassportMock.isChecked = code.isPassportMockEnabled
        viewBinding.isUseNfcMock.isChecked = code.isNfcMockEnabled
        ignoreListeners = false
    }

    /**
     * The listener is removed before isChecked is set, so the change made here is not reported
     * back to the presenter. In this class the listener is attached only here, so the switch
     * reports nothing until the presenter first calls this method.
     */
    override fun setBkkPhotoSessionErrorChecked(isChecked: Boolean) {
        viewBinding.bkkPhotoSessionError.setOnCheckedChangeListener(null)
        viewBinding.bkkPhotoSessionError.isChecked = isChecked
        viewBinding.bkkPhotoSessionError.setOnCheckedChangeListener { _, on ->
            presenter.setBkkPhotoSessionErrorEnabled(on)
        }
    }

    /**
     * Same detach, set and reattach order as the session error switch; the copy switch stays
     * silent until the presenter calls this once.
     */
    override fun setBkkPhotoCopyChecked(isChecked: Boolean) {
        viewBinding.bkkPhotoCopy.setOnCheckedChangeListener(null)
        viewBinding.bkkPhotoCopy.isChecked = isChecked
        viewBinding.bkkPhotoCopy.setOnCheckedChangeListener { _, on ->
            presenter.setBkkPhotoCopyEnabled(on)
        }
    }

    companion object {
        fun newInstance(): DevSelfRegFragment = DevSelfRegFragment()
    }
}
