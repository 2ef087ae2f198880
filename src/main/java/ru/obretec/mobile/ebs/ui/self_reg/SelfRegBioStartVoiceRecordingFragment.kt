/*
 * Binds the layout and sends the start click to the presenter, which opens the recording. The app
 * bar and feature go to the SelfRegFragment base, and the presenter also records the screen.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.databinding.FragmentBioStartVoiceEbsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartVoiceRecordingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartVoiceRecordingView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

/**
 * The start of the voice step: what the recording is like, and the button that opens the
 * recording.
 */
class SelfRegBioStartVoiceRecordingFragment :
    SelfRegFragment<SelfRegBioStartVoiceRecordingView>(),
    SelfRegBioStartVoiceRecordingView,
    ILoggedFragmentScreen {

    companion object {
        /**
         * Makes the fragment with no arguments, since nothing here reads them.
         */
        fun newInstance() = SelfRegBioStartVoiceRecordingFragment()
    }

    @InjectPresenter
    override lateinit var presenter: SelfRegBioStartVoiceRecordingPresenter

    private val viewBinding by viewBinding(FragmentBioStartVoiceEbsBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_bio_start_voice_ebs

    override val appbar: AppbarSelfRegWidget
        get() = viewBinding.appbar

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): SelfRegBioStartVoiceRecordingPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioStartVoiceRecordingPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Every tap reaches onStartClick; nothing here blocks repeated taps.
        viewBinding.startButton.setOnClickListener { presenter.onStartClick() }
    }
}
