/*
 * Stands between the passport-reading screen's presenter and its views. Each view method wraps its
 * arguments in a command object, hands it to Moxy's command queue, and then calls it on each
 * attached view. Every method takes the same four steps: build the command, let its strategy place
 * it in the queue, stop if no view is attached, otherwise call the views and let the strategy
 * finish. Most commands use AddToEndSingleStrategy, which drops an earlier queued command of the
 * same kind and appends the new one, so the queue holds the latest call of each kind in last-call
 * order. Only the skip dialog uses OneExecutionStateStrategy, which takes its command out of the
 * queue once it has run.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingIDebugInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records each command before forwarding it to the attached views; a view that attaches later gets
 * the stored commands replayed according to each command's strategy.
 */
class `SelfRegBioTakePassportView$$State` : MvpViewState<SelfRegBioTakePassportView>(), SelfRegBioTakePassportView {

    /**
     * All nine arguments, lambdas included, are held by the queued command, so a view that
     * attaches later is given the very same callbacks during replay. A second showErrorInfo
     * replaces the first in the queue, but a queued hideErrorInfo stays where it is.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // Queuing comes before the view check, so a call made while no view is attached still sits
        // in the queue and reaches the next view when it attaches.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped; for AddToEndSingleStrategy that makes no
        // difference, because its command stays queued either way.
        if (hasNotView()) return

        views.forEach { it.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        // afterApply is the point where a strategy may drop a command that has just run on the
        // views. Here only OneExecutionStateStrategy does so.
        viewCommands.afterApply(command)
    }

    /**
     * Traced: showErrorInfo, hideErrorInfo, showErrorInfo leaves the queue as hide then show,
     * because the second show removes the first and is appended after the hide. A recreated view
     * therefore ends with the error shown.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * The Intent object is held by the command and handed to any view attached later during
     * replay; a null intent is stored and replayed as null.
     */
    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setSelfRegResultCode(resultCode, intent) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike every other method here, its command leaves the queue after it has run on the views,
     * so a view attached afterwards does not show the dialog. If no view is attached at call time,
     * the command waits and runs on the first view to attach.
     */
    override fun showSkipAlertDialog(skipButtonAction: (() -> Unit)?, cancelButtonAction: (() -> Unit)?) {
        val command = ShowSkipAlertDialogCommand(skipButtonAction, cancelButtonAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSkipAlertDialog(skipButtonAction, cancelButtonAction) }
        viewCommands.afterApply(command)
    }

    /**
     * showScanner, showPreparingScan, showEstablishingConnection, showScanningDone and
     * showPassportScan are separate command kinds, each keeping only its own latest entry. Calling
     * showScanner, showPreparingScan, showScanner leaves preparing then scanner queued, so a
     * recreated view replays them in that order and ends on the scanner.
     */
    override fun showScanner() {
        val command = ShowScannerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showScanner() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest debug info object stays queued. setDebugInfoVisible is a separate entry, so
     * on replay the two are applied in the order of whichever was called last.
     */
    override fun showDebugInfo(passportReadingIDebugInfo: PassportReadingIDebugInfo) {
        val command = ShowDebugInfoCommand(passportReadingIDebugInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showDebugInfo(passportReadingIDebugInfo) }
        viewCommands.afterApply(command)
    }

    override fun showPassportScan() {
        val command = ShowPassportScanCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPassportScan() }
        viewCommands.afterApply(command)
    }

    override fun showPreparingScan() {
        val command = ShowPreparingScanCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPreparingScan() }
        viewCommands.afterApply(command)
    }

    override fun showEstablishingConnection() {
        val command = ShowEstablishingConnectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showEstablishingConnection() }
        viewCommands.afterApply(command)
    }

    override fun showScanningDone() {
        val command = ShowScanningDoneCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showScanningDone() }
        viewCommands.afterApply(command)
    }

    /**
     * setTitleText("A") then setTitleText("B") leaves one command holding "B", so a recreated view
     * receives only the last title. setDescriptionText works the same way on its own entry.
     */
    override fun setTitleText(text: String) {
        val command = SetTitleTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setTitleText(text) }
        viewCommands.afterApply(command)
    }

    override fun setDescriptionText(text: String) {
        val command = SetDescriptionTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setDescriptionText(text) }
        viewCommands.afterApply(command)
    }

    override fun setDebugInfoVisible(visible: Boolean) {
        val command = SetDebugInfoVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setDebugInfoVisible(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * showNfcGuide(40) then showNfcGuide(80) replays only 80; the percentage is passed on
     * unchanged.
     */
    override fun showNfcGuide(percentage: Int) {
        val command = ShowNfcGuideCommand(percentage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNfcGuide(percentage) }
        viewCommands.afterApply(command)
    }

    /**
     * Its entry does not replace a queued showNfcGuide. After show then hide, both stay queued and
     * replay in that order; a later show removes the old show and moves behind the hide, so the
     * guide ends up shown.
     */
    override fun hideNfcGuide() {
        val command = HideNfcGuideCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideNfcGuide() }
        viewCommands.afterApply(command)
    }

    /**
     * The command stays in the queue after it runs, so a view attached later receives
     * openNextScreen again during replay. closeActivity below behaves the same way.
     */
    override fun openNextScreen() {
        val command = OpenNextScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openNextScreen() }
        viewCommands.afterApply(command)
    }

    override fun closeActivity() {
        val command = CloseActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.closeActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the tag and the second is the strategy class. apply
     * repeats the original call, with the stored arguments, on whichever view the command is
     * applied or replayed to.
     */
    inner class ShowErrorInfoCommand(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) : ViewCommand<SelfRegBioTakePassportView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand() : ViewCommand<SelfRegBioTakePassportView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.hideErrorInfo()
        }
    }

    inner class SetSelfRegResultCodeCommand(val resultCode: Int, val intent: Intent?) : ViewCommand<SelfRegBioTakePassportView>("setSelfRegResultCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.setSelfRegResultCode(resultCode, intent)
        }
    }

    /**
     * This is the only command here with OneExecutionStateStrategy. Its afterApply removes the
     * command, so it lives in the queue only from the call until it has run on a view.
     */
    inner class ShowSkipAlertDialogCommand(val skipButtonAction: (() -> Unit)?, val cancelButtonAction: (() -> Unit)?) : ViewCommand<SelfRegBioTakePassportView>("showSkipAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showSkipAlertDialog(skipButtonAction, cancelButtonAction)
        }
    }

    inner class ShowScannerCommand() : ViewCommand<SelfRegBioTakePassportView>("showScanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showScanner()
        }
    }

    inner class ShowDebugInfoCommand(val passportReadingIDebugInfo: PassportReadingIDebugInfo) : ViewCommand<SelfRegBioTakePassportView>("showDebugInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showDebugInfo(passportReadingIDebugInfo)
        }
    }

    inner class ShowPassportScanCommand() : ViewCommand<SelfRegBioTakePassportView>("showPassportScan", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showPassportScan()
        }
    }

    inner class ShowPreparingScanCommand() : ViewCommand<SelfRegBioTakePassportView>("showPreparingScan", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showPreparingScan()
        }
    }

    inner class ShowEstablishingConnectionCommand() : ViewCommand<SelfRegBioTakePassportView>("showEstablishingConnection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showEstablishingConnection()
        }
    }

    inner class ShowScanningDoneCommand() : ViewCommand<SelfRegBioTakePassportView>("showScanningDone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showScanningDone()
        }
    }

    inner class SetTitleTextCommand(val text: String) : ViewCommand<SelfRegBioTakePassportView>("setTitleText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.setTitleText(text)
        }
    }

    inner class SetDescriptionTextCommand(val text: String) : ViewCommand<SelfRegBioTakePassportView>("setDescriptionText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.setDescriptionText(text)
        }
    }

    inner class SetDebugInfoVisibleCommand(val visible: Boolean) : ViewCommand<SelfRegBioTakePassportView>("setDebugInfoVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.setDebugInfoVisible(visible)
        }
    }

    inner class ShowNfcGuideCommand(val percentage: Int) : ViewCommand<SelfRegBioTakePassportView>("showNfcGuide", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.showNfcGuide(percentage)
        }
    }

    inner class HideNfcGuideCommand() : ViewCommand<SelfRegBioTakePassportView>("hideNfcGuide", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.hideNfcGuide()
        }
    }

    inner class OpenNextScreenCommand() : ViewCommand<SelfRegBioTakePassportView>("openNextScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.openNextScreen()
        }
    }

    inner class CloseActivityCommand() : ViewCommand<SelfRegBioTakePassportView>("closeActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioTakePassportView) {
            view.closeActivity()
        }
    }
}

