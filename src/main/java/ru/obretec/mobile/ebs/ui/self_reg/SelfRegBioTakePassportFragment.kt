/*
 * Runs the NFC passport-reading screen. The presenter reports progress through the view methods,
 * and these switch a scanning-process widget between attach-device, verification and verified
 * states, update its title and description, fill debug timings, and show an NFC guide. Scanning
 * starts from onScreenResumed. The hosting SelfRegActivity's NFC reader is turned on with the
 * presenter's callback in openNextScreen and turned off in onPause. The window flag is reapplied
 * from config on every onStart. The presenter doubles as the screen recorder.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.setVisible
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentBioTakePassportBinding
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingIDebugInfo
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePassportView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

class SelfRegBioTakePassportFragment : SelfRegFragment<SelfRegBioTakePassportView>(), SelfRegBioTakePassportView,
    ILoggedFragmentScreen {

    @InjectPresenter
    override lateinit var presenter: SelfRegBioTakePassportPresenter

    override val layoutId: Int = R.layout.fragment_bio_take_passport
    /**
     * A getter over the binding, so it can only be read while the fragment's view exists.
     */
    override val appbar: AppbarSelfRegWidget
        get() = viewBinding.appbar

    private val viewBinding by viewBinding(FragmentBioTakePassportBinding::bind)

    @ProvidePresenter
    fun createPresenter(): SelfRegBioTakePassportPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioTakePassportPresenter()

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so the setting is reapplied each time the
        // screen comes back.
        applyFlagSecureByConfig()
    }

    /**
     * Scanning is started each time the screen is resumed; the NFC reader needs the resumed
     * activity.
     */
    override fun onScreenResumed() {
        super.onScreenResumed()
        presenter.startNfcScan()
    }

    /**
     * Records screen 5.29 and then puts the widget into its verified state. When the widget's
     * button is pressed, the click is logged with the button's name before proceedToStandardPhoto,
     * so the log entry always comes before the move to the photo step.
     */
    private fun startContinueFlow() {
        val screenName = "Self-registration_screen_5.29"
        presenter.onScreenStart(screenName)
        viewBinding.scanningProcessView.showVerifiedState { btnName ->
            presenter.onButtonClicked("continue", btnName, screenName)
            presenter.proceedToStandardPhoto()
        }
    }

    /**
     * Records screen 5.28 and switches the widget to its verification state.
     */
    private fun startScanningFlow() {
        presenter.onScreenStart("Self-registration_screen_5.28")
        viewBinding.scanningProcessView.showVerificationState()
    }

    /**
     * The widget is made visible before it is moved into the attach-device state.
     */
    private fun showScanningView() {
        viewBinding.scanningProcessView.apply {
            show()
            showAttachDeviceState()
        }
    }

    /**
     * Presenter calls can arrive after the view is gone; when isViewAlive() is false, the binding
     * is left alone and nothing happens.
     */
    override fun showScanner() {
        if (isViewAlive()) {
            showScanningView()
        }
    }

    /**
     * Each timing is formatted into its own string resource. These fields are filled whether or
     * not they are shown, because visibility is controlled separately by setDebugInfoVisible.
     */
    override fun showDebugInfo(passportReadingIDebugInfo: PassportReadingIDebugInfo) {
        viewBinding.run {
            debugNfcConnectionTime.text =
                getString(R.string.debug_nfc_connection_time, passportReadingIDebugInfo.connectionNfcTime)
            debugRequestWaitingTime.text =
                getString(R.string.debug_request_waiting_time, passportReadingIDebugInfo.receivePassportRequestTime)
            debugNfcSocketInteractionTime.text =
                getString(R.string.debug_nfc_socket_interaction_time, passportReadingIDebugInfo.socketNfcInteractionTime)
            debugNfcSocketInteractionCount.text =
                getString(R.string.debug_nfc_socket_interaction_count, passportReadingIDebugInfo.socketNfcInteractionCyclesCount)
            debugBackendResultTime.text =
                getString(R.string.debug_back_result_time, passportReadingIDebugInfo.resultRequestTime)
        }
    }

    /**
     * When the view is alive, this leads to the verified state through startContinueFlow.
     */
    override fun showPassportScan() {
        if (isViewAlive()) {
            startContinueFlow()
        }
    }

    override fun showPreparingScan() {
        viewBinding.scanningProcessView.title = getString(R.string.fragment_bio_take_passport_getting_ready_for_scanning)
        viewBinding.scanningProcessView.description = getString(R.string.fragment_bio_take_passport_scanned_as_percentage_description)
    }

    override fun showEstablishingConnection() {
        viewBinding.scanningProcessView.title = getString(R.string.fragment_bio_take_passport_establishing_connection_title)
        viewBinding.scanningProcessView.description = getString(R.string.fragment_bio_take_passport_establishing_connection_message)
    }

    /**
     * When the view is alive, this leads to the verification state through startScanningFlow.
     */
    override fun showScanningDone() {
        if (isViewAlive()) {
            startScanningFlow()
        }
    }

    override fun setTitleText(text: String) {
        viewBinding.scanningProcessView.title = text
    }

    override fun setDescriptionText(text: String) {
        viewBinding.scanningProcessView.description = text
    }

    override fun setDebugInfoVisible(visible: Boolean) {
        viewBinding.debugInfo.setVisible(visible)
    }

    /**
     * The percentage is formatted into the guide title; for example, 40 fills the resource's
     * placeholder with 40. Both button actions are registered again on every call. The primary
     * button restarts the scan through the presenter, and skip navigates with
     * MainActivity.RESULT_MAIN_FLOW.
     */
    override fun showNfcGuide(percentage: Int) {
        viewBinding.run {
            nfcGuideContainer.show()
            nfcGuidePercentTitle.text =
                getString(R.string.fragment_bio_take_passport_nfc_guide_title, percentage)

            nfcGuide.run {
                setPrimaryButtonAction {
                    presenter.resetScanAndView()
                }
                setSkipButtonAction {
                    presenter.navigateToScreen(MainActivity.RESULT_MAIN_FLOW)
                }
            }
        }
    }

    override fun hideNfcGuide() {
        viewBinding.nfcGuideContainer.hide()
    }

    /**
     * The cast assumes the host is a SelfRegActivity; any other host throws ClassCastException.
     * The reader is enabled only while the view is alive, and it delivers reads to the presenter's
     * nfcReaderCallback.
     */
    override fun openNextScreen() {
        if (isViewAlive()) {
            (activity as SelfRegActivity).enableNfcReader(presenter.nfcReaderCallback)
        }
    }

    /**
     * This only disables the NFC reader on the host activity; it does not finish that activity.
     */
    override fun closeActivity() {
        (activity as SelfRegActivity).disableNfcReader()
    }

    /**
     * The reader is turned off before super.onPause, which pairs with the scan started in
     * onScreenResumed. A later resume then starts reading again.
     */
    override fun onPause() {
        closeActivity()
        super.onPause()
    }

    /**
     * The name is fixed because this screen has only one variant.
     */
    override fun initScreenRecorder() {
        presenter.onScreenShown("Self-registration_screen_5.24")
    }

    override fun isScreenRecordingEnabled(): Boolean = super<ILoggedFragmentScreen>.isScreenRecordingEnabled()

    override fun getScreenRecorder(): IScreenRecorder = presenter

    /**
     * Always the standard self-registration feature, unlike the success screen.
     */
    override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

    companion object {
        fun newInstance(): SelfRegBioTakePassportFragment = SelfRegBioTakePassportFragment()
    }
}
