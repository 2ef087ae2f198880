/*
 * Developer settings hub where each row forwards its click to a presenter method that opens a
 * sub-screen or starts an action, and the presenter answers through the view methods below. After
 * wiring the listeners and the toolbar, initViews tells the presenter that the views are ready.
 * Logcat saving is a round trip: the presenter issues start, refresh or stop through the view,
 * each call goes straight back to the presenter, and the finished text is written through the base
 * class's createFile. Closing the screen notifies the presenter before the activity finishes.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.core.text.bold
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentDevSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.dev.DevSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseDevSimpleSenderCreatedFileFragment

class DevSettingsFragment : BaseDevSimpleSenderCreatedFileFragment(), DevSettingsView {
    override val layoutId = R.layout.fragment_dev_settings

    @InjectPresenter
    lateinit var presenter: DevSettingsPresenter

    private val viewBinding by viewBinding(FragmentDevSettingsBinding::bind)

    /**
     * Moxy uses this provider rather than constructing the presenter itself, and the instance
     * comes from the dev component.
     */
    @ProvidePresenter
    fun createPresenter(): DevSettingsPresenter =
        getBaseApp().appComponent.getDevComponent().settingsPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        viewBinding.mpSettings.setOnClickListener {
            presenter.openMpSettings()
        }
        viewBinding.skziSettings.setOnClickListener {
            presenter.openSkziSettings()
        }

        viewBinding.showMetadataInfo.setOnClickListener {
            presenter.openMetadataInfo()
        }

        viewBinding.errorSwitchTitle.setOnClickListener {
            presenter.openErrorSwitchSettings()
        }

        viewBinding.lifetimeTitle.setOnClickListener {
            presenter.openLifetimeSettings()
        }

        viewBinding.consentTitle.setOnClickListener {
            presenter.openConsentSettings()
        }

        viewBinding.fileManagerSettingsTitle.setOnClickListener {
            presenter.openFileManagerSettings()
        }

        viewBinding.selfRegInfo.setOnClickListener {
            presenter.openSelfRegInfo()
        }

        viewBinding.userInfoSettings.setOnClickListener {
            presenter.openUserInfoSettings()
        }
        viewBinding.authSettings.setOnClickListener {
            presenter.openAuthSettings()
        }
        viewBinding.scanPassportSettings.setOnClickListener {
            presenter.openScanPassportSettings()
        }
        viewBinding.networkLog.setOnClickListener {
            presenter.openNetworkLog()
        }
        viewBinding.appFilesSettings.setOnClickListener {
            presenter.openAppFilesSettings()
        }

        // This only starts the save. Progress and outcome messages appear when the presenter calls
        // showLogFileCreating, showLogFileCreated or showLogFileError.
        viewBinding.savingLogcat.setOnClickListener {
            presenter.saveLogcat()
        }

        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.dev_settings_toolbar_title)
            )
        )

        // This runs last, so every listener and the toolbar already exist before the presenter
        // starts pushing state such as app info.
        presenter.onViewsReady()
    }

    /**
     * Builds four lines, each made of a bold label, a carriage return as separator, and the value.
     * Newlines separate the entries, and the last value, isDev, has no trailing newline.
     */
    override fun showAppInfo(appInfo: AppInfo) {
        viewBinding.appInfo.text =
            SpannableStringBuilder()
                .bold { append(getString(R.string.dev_app_info_full_version_name)) }
                .append("\r").append(appInfo.fullVersionName).append("\n")
                .bold { append(getString(R.string.dev_app_info_flavor)) }
                .append("\r").append(appInfo.flavor.toString()).append("\n")
                .bold { append(getString(R.string.dev_app_info_is_debug)) }
                .append("\r").append(appInfo.isDebug.toString()).append("\n")
                .bold { append(getString(R.string.dev_app_info_is_dev)) }
                .append("\r").append(appInfo.isDev.toString())
    }

    override fun showLogFileCreating() {
        showMessage(R.string.dev_logcat_creating_log_file_start_message)
    }

    override fun showLogFileCreated() {
        showMessage(R.string.dev_logcat_creating_log_file_finished_message)
    }

    override fun showLogFileError() {
        showMessage(R.string.dev_logcat_creating_log_file_error_message)
    }

    /**
     * Writing is delegated to createFile from the base fragment, with the name and text passed on
     * exactly as the presenter supplied them.
     */
    override fun saveLogFile(fileName: String, fileText: String) {
        createFile(fileName, fileText)
    }

    /**
     * This and the refresh and stop methods below only hand the command back to the presenter, so
     * all logcat state stays in the presenter.
     */
    override fun startLogcatExport() {
        presenter.startLogcatExport()
    }

    override fun refreshLogcat() {
        presenter.refreshLogcat()
    }

    override fun stopLogcat() {
        presenter.stopLogcat()
    }

    /**
     * The presenter is notified first. If the fragment is detached, activity is null and nothing
     * is finished.
     */
    override fun closeScreen() {
        presenter.onCloseScreen()
        activity?.finish()
    }

    /**
     * This only sets RESULT_OK. The activity keeps running until something else, such as
     * closeScreen, finishes it.
     */
    override fun finishWithResultOk() {
        activity?.setResult(Activity.RESULT_OK)
    }

    companion object {
        fun newInstance(): DevSettingsFragment = DevSettingsFragment()
    }
}
