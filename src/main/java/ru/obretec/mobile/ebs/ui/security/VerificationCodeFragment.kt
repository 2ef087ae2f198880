/*
 * Profile screen fragment that serves as the Moxy view for VerificationCodePresenter. Input from
 * the toolbar, the back button and the code block goes to the presenter, and the presenter drives
 * the screen back through the view methods, which switch between the shimmer and the code block.
 */
package ru.obretec.mobile.ebs.ui.security

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentVerificationCodeBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.security.VerificationCodePresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The verification code settings: whether the code is on, and setting, changing or switching it
 * off. A shimmer stands in for the block while a request runs.
 */
class VerificationCodeFragment : BaseFragment(), VerificationCodeView {

    companion object {
        fun newInstance() = VerificationCodeFragment()
    }

    @InjectPresenter
    lateinit var presenter: VerificationCodePresenter

    /**
     * The binding comes from the fragment's view, so use it only while that view exists.
     */
    private val viewBinding by viewBinding(FragmentVerificationCodeBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_verification_code

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE

    @ProvidePresenter
    fun createPresenter(): VerificationCodePresenter =
        getBaseApp().appComponent.getUserPresentComponent().getVerificationCodePresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            setupToolbar(
                BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                    appbar.widgetAppbarV2,
                    navigationClickListener = presenter::onCloseClick
                )
            )
            // Bound references capture the presenter at this point, so Moxy must set it before
            // initViews runs; otherwise the lateinit read throws.
            verificationCodeBlock.onSave = presenter::onSaveCode
            verificationCodeBlock.onSwitchOff = presenter::onSwitchOff
        }
    }

    override fun onBackPressed() = presenter.onCloseClick()

    override fun showLoading() = showBlock(false)

    /**
     * The block is shown before it is updated, so a state that arrives after showLoading also
     * removes the shimmer.
     */
    override fun showCodeState(isEnabled: Boolean) {
        showBlock(true)
        viewBinding.verificationCodeBlock.showCodeState(isEnabled)
    }

    override fun showCodeMismatch() = viewBinding.verificationCodeBlock.showCodeMismatch()

    override fun showCodeSaved() = showBlock(true)

    /**
     * For example, showBlock(false) makes the shimmer visible and sets the block to GONE, and
     * showBlock(true) does the opposite.
     */
    private fun showBlock(show: Boolean) = with(viewBinding) {
        shimmer.isVisible = !show
        verificationCodeBlock.isVisible = show
    }
}
