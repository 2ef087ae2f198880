/*
 * Settings screen with two switches whose changes go straight to the presenter, which sends the
 * stored values back through the two toggle setters. initViews registers both listeners before
 * calling loadSettings, so the listeners are already in place when the presenter answers. Setting
 * isChecked from code fires a CompoundButton listener when the state changes, so a loaded value is
 * also passed back to the matching presenter callback.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentDevFileManagerSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.dev.DevFileManagerSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevFileManagerSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

/**
 * Настройки файл-менеджера.
 */
class DevFileManagerSettings : BaseFragment(), DevFileManagerSettingsView {

    override val layoutId = R.layout.fragment_dev_file_manager_settings

    @InjectPresenter
    lateinit var presenter: DevFileManagerSettingsPresenter

    @ProvidePresenter
    fun createPresenter(): DevFileManagerSettingsPresenter =
        getBaseApp().appComponent.getDevComponent().fileManagerSettingsPresenter()

    private val viewBinding: FragmentDevFileManagerSettingsBinding by viewBinding(
        FragmentDevFileManagerSettingsBinding::bind,
    )

    override fun initViews(savedInstanceState: Bundle?) {

        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.dev_file_manager_settings_screen),
            )
        )

        viewBinding.externalStorageFileSavingSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onExternalStorageFileSavingChanged(isChecked)
        }

        viewBinding.bioSampleFileCopyingSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onBioSampleFileCopyingChanged(isChecked)
        }

        presenter.loadSettings()
    }

    /**
     * The "second" toggle maps to the bio-sample copying switch, while setFirstToggle below drives
     * the external-storage saving switch.
     */
    override fun setSecondToggle(isChecked: Boolean) {
        viewBinding.bioSampleFileCopyingSwitch.isChecked = isChecked
    }

    override fun setFirstToggle(isChecked: Boolean) {
        viewBinding.externalStorageFileSavingSwitch.isChecked = isChecked
    }

    companion object {

        fun newInstance() = DevFileManagerSettings()
    }
}
