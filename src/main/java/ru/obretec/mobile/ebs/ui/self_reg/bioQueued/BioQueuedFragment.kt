/*
 * Shows a progress message while queued biometry is checked, and hands the user's exits to
 * BioQueuedPresenter. onCreate injects the presenter through the user component, and then
 * super.onCreate lets Moxy take it through providePresenter. initViews logs startup times, reports
 * the self-registration type from the screen data when there is one, and starts the presenter's
 * flow. The presenter then drives the view methods: initView shows the progress and
 * showCloseAppDialog asks before leaving. A back press and the dialog's confirmation both end in
 * presenter calls.
 */
package ru.obretec.mobile.ebs.ui.self_reg.bioQueued

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.base.logStartupTimes
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentBioQueuedBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showCloseAppDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.bioQueued.BioQueuedPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.bioQueued.BioQueuedView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The biometry is queued for checking: the screen shows that the data are being checked. Going
 * back continues to the main screen, after the user agrees to leave for the external service
 * when one waits for the result.
 */
class BioQueuedFragment : BaseFragment(), BioQueuedView, ILoggedFragmentScreen {

    /**
     * Dagger fills this field in onCreate, before Moxy asks providePresenter for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BioQueuedPresenter

    @Inject
    lateinit var timeLogger: ITimeLogger

    @ProvidePresenter
    fun providePresenter(): BioQueuedPresenter = presenter

    private val viewBinding by viewBinding(FragmentBioQueuedBinding::bind)

    /**
     * Null when the arguments carry no screen data, or carry screen data of another type; in both
     * cases no type is logged.
     */
    private val dto: BioQueuedDto? by lazy { arguments.getScreenDataFromBundle() as? BioQueuedDto }

    override val layoutId: Int
        get() = R.layout.fragment_bio_queued

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION

    /**
     * The presenter is the screen recorder, so the screen's logging goes through it; the field
     * must be injected before this is called.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getUserPresentComponent().injectBioQueuedFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        timeLogger.logStartupTimes()
        // Calls logTypeSelected only when both the screen data and its type are present.
        dto?.type?.let(presenter::logTypeSelected)
        // This start has no savedInstanceState check, unlike the start-flow screens, so it runs
        // whenever initViews runs.
        presenter.initFlow(fromQueue = false)
    }

    /**
     * Back does not pop the screen here; it goes to onContinueClicked, and the presenter decides
     * what follows.
     */
    override fun onBackPressed() = presenter.onContinueClicked()

    override fun initView() {
        // The message is set before showProgress, so the loader appears together with its text.
        viewBinding.progressBar.setMessage(getString(R.string.wait_check_processing_message))
        viewBinding.progressBar.showProgress()
    }

    override fun showCloseAppDialog() {
        // The lambda is the dialog's confirming action: it calls the presenter's saveAndContinue.
        showCloseAppDialog { presenter.saveAndContinue() }
    }
}
