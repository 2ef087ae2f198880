/*
 * Shows a loading screen with a progress bar and starts loading the Idp list through a Moxy
 * presenter. Dagger injects the presenter in onCreate before super.onCreate, and Moxy then takes
 * that instance from providePresenter. When views are set up, a LoadingDto in the arguments starts
 * the load and can set the progress message. showProgress and hideProgress show or hide the bar
 * after the base handling.
 */
package ru.obretec.mobile.ebs.ui.loading

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentLoadingBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.loading.IdpListPresenter
import ru.obretec.mobile.ebs.presentation.loading.IdpListView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * Фрагмент страницы загрузки.
 */
class IdpListFragment : BaseFragment(), IdpListView, ILoggedFragmentScreen {

    /**
     * Set by Dagger, then handed to Moxy through providePresenter, so both annotations refer to
     * one instance.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: IdpListPresenter

    @ProvidePresenter
    fun providePresenter(): IdpListPresenter = presenter

    override val layoutId: Int = R.layout.fragment_loading

    private val viewBinding: FragmentLoadingBinding by viewBinding(FragmentLoadingBinding::bind)

    override val feature: FragmentFeature
        get() = FragmentFeature.AUTHORIZATION

    /**
     * The presenter itself serves as this screen's recorder for logging.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun onScreenShown() {}

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Without a LoadingDto in the arguments, no load starts and no message is set.
        getScreenDataFromBundle<LoadingDto>(arguments)?.let { dto ->
            presenter.loadIdpList()
            // loadingText is a string resource id, and null leaves the message unchanged.
            dto.loadingText?.let { loadingText ->
                viewBinding.progressBar.setMessage(getString(loadingText))
            }
        }
    }

    override fun showProgress() {
        super.showProgress()
        viewBinding.progressBar.show()
    }

    override fun hideProgress() {
        super.hideProgress()
        viewBinding.progressBar.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection must happen before Moxy restores the presenter in super.onCreate
        getBaseApp().appComponent.getUserPresentComponent().injectIdpListFragment(this)
        super.onCreate(savedInstanceState)
    }
}
