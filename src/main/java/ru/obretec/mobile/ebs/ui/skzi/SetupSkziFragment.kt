/*
 * Concrete setup screen that adds its own progress bar on top of the base class's progress
 * handling and, when setup progress is reported, turns on the bar's message. The show and hide
 * overrides call the base implementation first and then touch the local bar. Bar access there is
 * guarded by isViewAlive(), so calls arriving without a view are ignored.
 */
package ru.obretec.mobile.ebs.ui.skzi

import dev.androidbroadcast.vbpd.viewBinding
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentSetupSkziBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.skzi.base.SetupSkziBaseFragment

/**
 * Фрагмент настройки СКЗИ.
 */
class SetupSkziFragment : SetupSkziBaseFragment() {
    override val layoutId: Int = R.layout.fragment_setup_skzi
    private val viewBinding by viewBinding(FragmentSetupSkziBinding::bind)

    private fun showProgressBar() {
        if (isViewAlive()) {
            viewBinding.progressBar.show()
        }
    }

    private fun hideProgressBar() {
        if (isViewAlive()) {
            viewBinding.progressBar.hide()
        }
    }

    override fun showSetupProgress() {
        viewBinding.progressBar.setMessageVisible(true)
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
        fun newInstance() = SetupSkziFragment()
    }
}
