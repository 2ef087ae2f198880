/*
 * Variant of the setup screen bound to the animated layout, with the same progress handling as
 * SetupSkziFragment: showProgress and hideProgress run the base implementation and then toggle the
 * local bar. showSetupProgress is left empty, so the bar here never gets a message.
 */
package ru.obretec.mobile.ebs.ui.skzi

import dev.androidbroadcast.vbpd.viewBinding
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentSetupSkziWithAnimationBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.skzi.base.SetupSkziBaseFragment

class SetupSkziWithAnimationFragment : SetupSkziBaseFragment() {
    override val layoutId: Int = R.layout.fragment_setup_skzi_with_animation
    private val viewBinding by viewBinding(FragmentSetupSkziWithAnimationBinding::bind)

    /**
     * The bar is touched only when isViewAlive() holds, so calls made without a view are ignored.
     */
    private fun showProgressBar() {
        if (isViewAlive()) {
            viewBinding.progressBar.show()
        }
    }

    /**
     * Same guard as showProgressBar, so hiding after the view is gone does nothing.
     */
    private fun hideProgressBar() {
        if (isViewAlive()) {
            viewBinding.progressBar.hide()
        }
    }

    override fun showSetupProgress() {
        // на этом экране сообщение у прогресса не показывается
    }

    override fun showProgress() {
        super.showProgress()
        showProgressBar()
    }

    override fun hideProgress() {
        super.hideProgress()
        hideProgressBar()
    }

    companion object {
        /**
         * Creates the fragment without arguments, but the base onStart throws unless the arguments
         * carry a SetupSkziDto, so callers must set them before the fragment starts.
         */
        fun newInstance() = SetupSkziWithAnimationFragment()
    }
}
