/*
 * Settings screen for passport scanning with one switch that controls whether debug info is shown.
 * When the user toggles the switch, the change goes to the presenter. The presenter pushes state
 * back through showScanState, which sets the switch without sending the change back. The
 * isRestoringState flag makes this work: it is raised while the switch is set from code, and the
 * change handler checks it.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentDevScanPassportSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showLongToast
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.PassportScanState
import ru.obretec.mobile.ebs.presentation.dev.DevScanPassportSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevScanPassportSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class DevScanPassportSettingsFragment : BaseFragment(), DevScanPassportSettingsView {

    override val layoutId: Int = R.layout.fragment_dev_scan_passport_settings

    private val viewBinding: FragmentDevScanPassportSettingsBinding by viewBinding(
        FragmentDevScanPassportSettingsBinding::bind
    )

    @InjectPresenter
    lateinit var presenter: DevScanPassportSettingsPresenter

    /**
     * While true, change handlers of the views do not forward changes to the presenter.
     */
    private var isRestoringState: Boolean = false

    @ProvidePresenter
    fun providePresenter(): DevScanPassportSettingsPresenter =
        getBaseApp().appComponent
            .getDevComponent()
            .scanPassportSettingsPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                toolbar = viewBinding.appbar.widgetAppbarV2,
                title = getString(R.string.dev_scan_passport_settings_title)
            )
        )

        // The listener fires for user taps and also when isChecked is set from code, so the change
        // is forwarded only through the restoring guard.
        viewBinding.isShowDebugInfo.setOnCheckedChangeListener { _, isChecked ->
            runIfNotRestoring { presenter.showDebugInfoToggleChanged(isChecked) }
        }
    }

    override fun showScanState(state: PassportScanState) {
        // Without this flag, setting isChecked below would call showDebugInfoToggleChanged again
        // and echo the presenter's own state back to it.
        isRestoringState = true
        try {
            viewBinding.isShowDebugInfo.isChecked = state.isDebugInfoShown
        } finally {
            isRestoringState = false
        }
    }

    /**
     * Runs the [function] unless [isRestoringState] is set
     */
    private fun runIfNotRestoring(function: () -> Unit) {
        if (isRestoringState) return
        function()
    }

    /**
     * Messages on this screen appear as long toasts.
     */
    override fun showMessage(message: String) {
        showLongToast(message)
    }

    companion object {

        fun newInstance() = DevScanPassportSettingsFragment()
    }
}
