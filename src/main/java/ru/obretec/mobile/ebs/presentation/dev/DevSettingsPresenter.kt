/*
 * Drives the developer menu. Each open method pushes the matching DevScreens entry through
 * AppRouter. The logcat export goes through the screen first: saveLogcat only sends
 * startLogcatExport to the view, and the presenter's own startLogcatExport does the loading and
 * hands the text to saveLogFile under a timestamped name. The export subscription is stored under
 * LOGCAT_KEY, so refreshLogcat, stopLogcat and onCloseScreen can cancel it without touching other
 * subscriptions.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.model.interactor.dev.IDevRuntimeCommandInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The developer menu. The logcat is exported by reading it and handing its text to the screen,
 * which writes the file.
 */
@InjectViewState
class DevSettingsPresenter(
    private val appRouter: AppRouter,
    private val devInteractor: IDevInteractor,
    private val appInteractor: IAppInteractor,
    private val devRuntimeCommandInteractor: IDevRuntimeCommandInteractor
) : BasePresenter<DevSettingsView>() {

    /**
     * Called by the screen, not from onFirstViewAttach. showAppInfo uses the class-wide strategy,
     * so repeated calls keep only the latest info.
     */
    fun onViewsReady() {
        viewState.showAppInfo(appInteractor.appInfo)
    }

    fun openMpSettings() = appRouter.navigateTo(DevScreens.MpSettings)

    fun openSkziSettings() = appRouter.navigateTo(DevScreens.SkziSettings)

    fun openMetadataInfo() = appRouter.navigateTo(DevScreens.MetadataInfo)

    fun openErrorSwitchSettings() = appRouter.navigateTo(DevScreens.ErrorSwitch)

    fun openLifetimeSettings() = appRouter.navigateTo(DevScreens.Lifetime)

    fun openConsentSettings() = appRouter.navigateTo(DevScreens.Consent)

    fun openFileManagerSettings() = appRouter.navigateTo(DevScreens.FileManagerSettings)

    fun openSelfRegInfo() = appRouter.navigateTo(DevScreens.SelfReg)

    fun openUserInfoSettings() = appRouter.navigateTo(DevScreens.UserInfoSettings)

    fun openAuthSettings() = appRouter.navigateTo(DevScreens.AuthSettings)

    fun openScanPassportSettings() = appRouter.navigateTo(DevScreens.ScanPassportSettings)

    fun openNetworkLog() = appRouter.navigateTo(DevScreens.NetworkLog)

    /**
     * The access of the app to all files, which the file settings need, is granted in the
     * system settings.
     */
    fun openAppFilesSettings() = appRouter.openAppFilesAccess()

    /**
     * The command is one-shot, so a recreated screen does not start a second export on its own.
     */
    fun saveLogcat() {
        viewState.startLogcatExport()
    }

    /**
     * The loading state is shown before subscribing. The result's toString() becomes the file
     * text, and the name uses the current epoch milliseconds; for example, 1234 gives
     * logcat_1234.txt.
     */
    fun startLogcatExport() {
        viewState.showLogFileCreating()
        devRuntimeCommandInteractor.loadRuntimeCommands()
            .subscribe(
                {
                    // The text is handed to the screen before the created state is shown, so that
                    // state follows the save request.
                    viewState.saveLogFile("logcat_${System.currentTimeMillis()}.txt", it.toString())
                    viewState.showLogFileCreated()
                },
                { viewState.showLogFileError() }
            )
            .disposeOnFinishByKey(LOGCAT_KEY)
    }

    /**
     * A running export is cancelled before the new one starts.
     */
    fun refreshLogcat() {
        stopLogcat()
        startLogcatExport()
    }

    /**
     * Only the subscription stored under LOGCAT_KEY is disposed; those handed to disposeOnFinish
     * keep running.
     */
    fun stopLogcat() {
        disposeByKey(LOGCAT_KEY)
    }

    /**
     * The export is cancelled before the screen finishes, so no result arrives for a screen that
     * is closing.
     */
    fun onCloseScreen() {
        stopLogcat()
        // The screen that opened the menu learns that the developer settings may have changed.
        viewState.finishWithResultOk()
    }

    /**
     * The key under which the export subscription is stored and later disposed.
     */
    private companion object {
        const val LOGCAT_KEY = "logcat_export_key"
    }
}
