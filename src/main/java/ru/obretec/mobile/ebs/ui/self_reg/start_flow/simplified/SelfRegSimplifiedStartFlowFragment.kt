/*
 * Opens the simplified self-registration. On first creation, initViews asks the presenter to start
 * the simplified flow. The presenter drives the loader through showLoad and hideLoad. Moxy gets
 * the presenter from createPresenter through the self-registration component, and the presenter
 * also serves as the screen recorder for logging. The screen has no self-registration app bar and
 * uses the shared start layout.
 */
package ru.obretec.mobile.ebs.ui.self_reg.start_flow.simplified

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.databinding.FragmentStartSelfRegistrationBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified.SelfRegSimplifiedStartFlowPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified.SelfRegSimplifiedStartFlowView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

/**
 * Starts the simplified self-registration as soon as it opens and shows the loader meanwhile;
 * the presenter moves on to the photo step.
 */
class SelfRegSimplifiedStartFlowFragment :
    SelfRegFragment<SelfRegSimplifiedStartFlowView>(),
    SelfRegSimplifiedStartFlowView,
    ILoggedFragmentScreen {

    companion object {
        fun newInstance() = SelfRegSimplifiedStartFlowFragment()
    }

    @InjectPresenter
    override lateinit var presenter: SelfRegSimplifiedStartFlowPresenter

    private val viewBinding by viewBinding(FragmentStartSelfRegistrationBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_start_self_registration

    override val appbar: AppbarSelfRegWidget? = null

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED

    /**
     * Screen logging goes through the presenter, which therefore has to be bound before this is
     * called.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): SelfRegSimplifiedStartFlowPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getSimplifiedStartFlowPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Runs only when savedInstanceState is null, so a recreated screen does not start the flow
        // a second time.
        if (savedInstanceState == null) presenter.startSimplifiedFlow()
    }

    override fun showLoad() {
        // The bar is made visible before showProgress; hideLoad only hides the view and makes no
        // other call on the bar.
        viewBinding.progressBar.isVisible = true
        viewBinding.progressBar.showProgress()
    }

    override fun hideLoad() {
        viewBinding.progressBar.isVisible = false
    }
}
