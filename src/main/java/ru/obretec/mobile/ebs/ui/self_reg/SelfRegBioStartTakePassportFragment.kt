/*
 * Binds the layout and passes the start click to the presenter, which chooses the next step. The
 * app bar and feature are handed to the SelfRegFragment base, and the presenter serves as this
 * screen's recorder.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.databinding.FragmentBioStartTakePassportBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePassportView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

/**
 * The start of the passport step: the start button goes on to reading the chip, or to scanning
 * the passport where the device has no NFC.
 */
class SelfRegBioStartTakePassportFragment :
    SelfRegFragment<SelfRegBioStartTakePassportView>(),
    SelfRegBioStartTakePassportView,
    ILoggedFragmentScreen {

    companion object {
        /**
         * Creates the fragment without arguments; the screen reads none.
         */
        fun newInstance() = SelfRegBioStartTakePassportFragment()
    }

    @InjectPresenter
    override lateinit var presenter: SelfRegBioStartTakePassportPresenter

    private val viewBinding by viewBinding(FragmentBioStartTakePassportBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_bio_start_take_passport

    override val appbar: AppbarSelfRegWidget
        get() = viewBinding.appbar

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

    override fun getScreenRecorder(): IScreenRecorder = presenter

    /**
     * Moxy calls this only when no presenter is stored for the field. A recreated fragment
     * therefore keeps its presenter. A new one comes from the self-registration presentation
     * component.
     */
    @ProvidePresenter
    fun createPresenter(): SelfRegBioStartTakePassportPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioStartTakePassportPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Each tap calls onStartClick, so repeated taps all reach the presenter.
        viewBinding.startScan.setOnClickListener { presenter.onStartClick() }
    }
}
