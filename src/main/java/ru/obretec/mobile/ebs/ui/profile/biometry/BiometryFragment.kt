/*
 * Hosts the biometry list screen. The presenter is injected from the user presentation component,
 * handed to Moxy, and set up from the BiometryDto in the arguments. The presenter then pushes
 * items back through setItems into the diffing adapter. initViews sets up the toolbar and the
 * adapter, and screen-view logging goes through the presenter as the screen recorder.
 */
package ru.obretec.mobile.ebs.ui.profile.biometry

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBindingFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentBiometryBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.presentation.BiometryViewItem
import ru.obretec.mobile.ebs.presentation.profile.biometry.BiometryPresenter
import ru.obretec.mobile.ebs.presentation.profile.biometry.BiometryView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class BiometryFragment : BaseFragment(), BiometryView, ILoggedFragmentScreen {

    /**
     * Filled by the injector in onCreate and returned by providePresenter, so Moxy uses this
     * instance rather than building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BiometryPresenter

    @ProvidePresenter
    fun providePresenter(): BiometryPresenter = presenter

    override val layoutId: Int = R.layout.fragment_biometry

    private val viewBinding: FragmentBiometryBinding by viewBindingFragment(FragmentBiometryBinding::bind)

    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
            viewBinding.appbar.widgetAppbarV2,
            getString(R.string.biometry_screen_title)
        ))
        viewBinding.recycler.adapter = adapter
    }

    /**
     * Built on first access, normally in initViews, and then reused, so each new list is diffed
     * against the items already shown.
     */
    private val adapter: BiometryAdapter by lazy { BiometryAdapter(mvpDelegate) }

    override fun initScreenRecorder() {
        presenter.recordScreenView("Profile_screen_9.134")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter is already set if the base class asks
        // providePresenter for it there; reading the lateinit field earlier would throw.
        getBaseApp().appComponent.getUserPresentComponent().injectBiometryFragment(this)

        super.onCreate(savedInstanceState)

        // With no arguments, or no BiometryDto in them, initialize is skipped.
        arguments?.let {
            val dto = getScreenDataFromBundle<BiometryDto>(it)
            dto?.let { _ -> presenter.initialize(dto.factory, feature) }
        }
    }

    override fun onStart() {
        super.onStart()

        prepareScreen()
    }

    override fun setItems(items: List<BiometryViewItem>) {
        // The adapter's differ compares this list with the previous one off the main thread before
        // it dispatches changes.
        adapter.items = items
    }

    override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED

    companion object {
        fun newInstance() = BiometryFragment()
    }
}
