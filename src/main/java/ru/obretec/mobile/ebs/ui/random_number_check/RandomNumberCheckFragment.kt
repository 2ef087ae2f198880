/*
 * Shows a single check button. Tapping it logs the tap with the button's label and then asks the
 * Moxy presenter to run a random-number check, and the content group is swapped for a progress bar
 * while work runs. The presenter comes from the user component in providePresenter rather than
 * from field injection, so no injection step is needed before onCreate. The presenter also acts as
 * the screen recorder for screen and action logging.
 */
package ru.obretec.mobile.ebs.ui.random_number_check

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.mobile.ebs.databinding.FragmentRandomNumberCheckBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.random_number_check.RandomNumberCheckPresenter
import ru.obretec.mobile.ebs.presentation.random_number_check.RandomNumberCheckView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class RandomNumberCheckFragment : BaseFragment(), RandomNumberCheckView, ILoggedFragmentScreen {

    @InjectPresenter
    lateinit var presenter: RandomNumberCheckPresenter
    
    @ProvidePresenter
    fun providePresenter(): RandomNumberCheckPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getRandomNumberCheckPresenter()

    override val layoutId: Int = R.layout.fragment_random_number_check

    private val viewBinding by viewBinding(FragmentRandomNumberCheckBinding::bind)

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SETTINGS_CHECK_RNG

    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun initScreenRecorder() {
        presenter.logScreen("Profile_screen_9.69")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.random_number_check_toolbar_text)
            )
        )
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, not only the first time the screen is created.
        onScreenStarted()
    }

    private fun setupClickListeners() {
        viewBinding.checkButton.setOnClickListener { onCheckClicked(this) }
    }

    /**
     * Takes the fragment as a parameter even though it is an instance member; the tap is logged
     * before the check starts.
     */
    private fun onCheckClicked(fragment: RandomNumberCheckFragment) {
        fragment.presenter.logAction(
            "check-rng",
            fragment.viewBinding.checkButton.getTextOrEmpty(),
        )
        fragment.presenter.checkRandomNumber()
    }

    override fun hideProgress() {
        super.hideProgress()
        viewBinding.contentGroup.show()
    }

    /**
     * Keeps the base progress behaviour and also hides the content group while work runs.
     */
    override fun showProgress() {
        super.showProgress()
        viewBinding.contentGroup.hide()
    }

    /**
     * Loading uses this screen's own progressBar, while showProgress relies on the base class
     * behaviour.
     */
    override fun showLoading() {
        viewBinding.apply {
            contentGroup.hide()
            progressBar.show()
        }
    }

    override fun showContent() {
        viewBinding.apply {
            contentGroup.show()
            progressBar.hide()
        }
    }

    companion object {
        fun newInstance() = RandomNumberCheckFragment()
    }

}
