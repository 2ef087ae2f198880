/*
 * Shows a self-registration screen with a button that starts the scan and a button that opens the
 * how-to help. Each tap is handed to the presenter, and the start tap is logged first. Moxy gets
 * the presenter from createPresenter, which pulls it from the self-registration component of the
 * app's DI graph. The same presenter also serves as the screen recorder, and onStart reports that
 * the screen has started.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.mobile.ebs.databinding.FragmentBioStartScanChipBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartScanChipPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartScanChipView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

class SelfRegBioStartScanChipFragment : SelfRegFragment<SelfRegBioStartScanChipView>(), SelfRegBioStartScanChipView,
    ILoggedFragmentScreen {

    /**
     * Moxy fills this from createPresenter rather than the constructor. Because it is lateinit,
     * reading it before injection throws.
     */
    @InjectPresenter
    override lateinit var presenter: SelfRegBioStartScanChipPresenter

    override val layoutId: Int = R.layout.fragment_bio_start_scan_chip

    companion object {
        fun newInstance(): SelfRegBioStartScanChipFragment = SelfRegBioStartScanChipFragment()
    }

    override val appbar: AppbarSelfRegWidget get() = viewBinding.appbar

    @ProvidePresenter
    fun createPresenter(): SelfRegBioStartScanChipPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioStartScanChipPresenter()

    /**
     * The screen id is handed to the presenter's screen-opened log.
     */
    override fun initScreenRecorder() {
        presenter.logScreenOpened("Self-registration_screen_5.23")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            // The button's label is logged (empty if it has none) before onStartScanClick, so the
            // log entry comes before any navigation the presenter triggers.
            start.setOnClickListener {
                presenter.log(
                    "reading",
                    start.getTextOrEmpty(),
                )
                presenter.onStartScanClick()
            }
            howToScanNfcButton.setOnClickListener {
                presenter.onHowToClick()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the base fragment has finished starting.
        onScreenStarted()
    }

    /**
     * Bound from the fragment's view, so it can only be read while that view exists, as in
     * initViews and the click listeners.
     */
    private val viewBindingProperty = viewBinding(FragmentBioStartScanChipBinding::bind)
    private val viewBinding: FragmentBioStartScanChipBinding by viewBindingProperty

    override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

    /**
     * Takes the ILoggedFragmentScreen default rather than any version from the fragment base
     * class.
     */
    override fun isScreenRecordingEnabled(): Boolean = super<ILoggedFragmentScreen>.isScreenRecordingEnabled()

    /**
     * The presenter does the recording, so logScreenOpened and the click logs all go through it.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter
}
