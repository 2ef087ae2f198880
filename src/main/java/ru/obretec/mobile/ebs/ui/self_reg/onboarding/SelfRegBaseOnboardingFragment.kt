/*
 * Common base for the self-registration onboarding fragments, generic over the view type of their
 * presenter. onCreate injects the time logger through the self-registration component before
 * super.onCreate. A subclass may run its own injection before calling up to this one. initViews
 * logs startup times and passes the screen's feature to the presenter when a feature is set.
 * Subclasses supply the presenter and the feature, and wire the buttons of the shared onboarding
 * layout.
 */
package ru.obretec.mobile.ebs.ui.self_reg.onboarding

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.base.logStartupTimes
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.databinding.FragmentSelfRegOnboardingBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.SelfRegBaseOnboardingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.SelfRegBaseOnboardingView
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

/**
 * Base of the onboarding screens that open a self-registration: what the registration gives and
 * how it goes, with the buttons to go on, skip or abort. The presenter learns the section the
 * screen belongs to.
 */
abstract class SelfRegBaseOnboardingFragment<T : SelfRegBaseOnboardingView> :
    SelfRegFragment<T>(),
    SelfRegBaseOnboardingView,
    ILoggedFragmentScreen {

    @Inject
    lateinit var timeLogger: ITimeLogger

    /**
     * Abstract, so each subclass supplies its own presenter managed by Moxy; getScreenRecorder and
     * initViews both use it.
     */
    abstract override val presenter: SelfRegBaseOnboardingPresenter<T>

    protected val viewBinding by viewBinding(FragmentSelfRegOnboardingBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_self_reg_onboarding

    /**
     * Null means the screen has no self-registration app bar widget.
     */
    override val appbar: AppbarSelfRegWidget? = null

    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getSelfRegPresentComponent().injectBaseOnboardingFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        timeLogger.logStartupTimes()
        // feature is nullable at this level; when it is null, attachFeature is not called.
        feature?.let(presenter::attachFeature)
    }
}
