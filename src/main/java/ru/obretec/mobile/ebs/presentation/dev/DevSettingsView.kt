/*
 * Declares the Moxy view contract of the developer menu. The class-wide AddToEndSingleStrategy
 * applies only to showAppInfo, which is kept for replay. Every other method is marked
 * OneExecutionStateStrategy, so export states, file saving and closing happen once instead of
 * being repeated on a recreated screen.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo

/**
 * The developer menu: the app's build information, the entries of the developer screens and the
 * export of the logcat into a file.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevSettingsView : MvpView {

    fun showAppInfo(appInfo: AppInfo)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogFileCreating()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogFileCreated()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogFileError()

    /**
     * fileName is built by DevSettingsPresenter from the current epoch milliseconds.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveLogFile(fileName: String, fileText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLogcatExport()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun refreshLogcat()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun stopLogcat()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()

    /**
     * Sent by DevSettingsPresenter.onCloseScreen after the export has been cancelled.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishWithResultOk()
}
