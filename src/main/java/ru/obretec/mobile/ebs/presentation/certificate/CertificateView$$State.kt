/*
 * Records every call the presenter makes on CertificateView as a command, so that views attached
 * later or reattached get the screen's current state. Each method builds a command and lets the
 * command queue apply its strategy in beforeApply. It then forwards the call to each attached view
 * and reports it through afterApply. With no view attached, the command only stays queued. All
 * five commands use AddToEndSingleStrategy, so the queue keeps at most one command of each kind,
 * in the order they last arrived.
 */
package ru.obretec.mobile.ebs.presentation.certificate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `CertificateView$$State` : MvpViewState<CertificateView>(), CertificateView {
    override fun finishLoad() {
        val commandFinishLoad = FinishLoadCommand()
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached. AddToEndSingle first drops any older finishLoad and appends this one.
        this.viewCommands.beforeApply(commandFinishLoad)
        // hasNotView is true when no view is attached. The loop is then skipped, and the queued
        // command is replayed on the next attach.
        if (!hasNotView()) {
            for (view in views) {
                view.finishLoad()
            }
            // afterApply runs only once the views have actually received the call.
            this.viewCommands.afterApply(commandFinishLoad)
        }
    }

    override fun startLoad() {
        val command = StartLoadCommand()
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.startLoad()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * hideErrorInfo and showErrorInfo come from BaseView rather than CertificateView, but they are
     * recorded in the same way.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.hideErrorInfo()
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun showCertificateInfo(certificateInfo: CertificateInfo) {
        val command = ShowCertificateInfoCommand(certificateInfo)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showCertificateInfo(certificateInfo)
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        // The command captures all nine arguments, including the callbacks, so a view attached
        // later gets the same buttons and retry actions.
        val command = ShowErrorInfoCommand(
            errorInfo,
            exceptionLog,
            action,
            secondaryButtonAction,
            thirdAction,
            textButtonAction,
            forceShowTextButton,
            textButtonTextRes,
            retryAction
        )
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showErrorInfo(
                    errorInfo,
                    exceptionLog,
                    action,
                    secondaryButtonAction,
                    thirdAction,
                    textButtonAction,
                    forceShowTextButton,
                    textButtonTextRes,
                    retryAction
                )
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Example: after one load, the queue ends with startLoad then finishLoad, so a new view
     * replays both and ends with loading finished. During a second load, startLoad is moved behind
     * finishLoad, so a reattached view shows loading.
     */
    inner class FinishLoadCommand : ViewCommand<CertificateView>("finishLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CertificateView) {
            view.finishLoad()
        }
    }

    inner class StartLoadCommand : ViewCommand<CertificateView>("startLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CertificateView) {
            view.startLoad()
        }
    }

    /**
     * The certificate is held in the command, and only the most recently shown certificate
     * survives in the queue.
     */
    inner class ShowCertificateInfoCommand(val certificateInfo: CertificateInfo) : ViewCommand<CertificateView>("showCertificateInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CertificateView) {
            view.showCertificateInfo(certificateInfo)
        }
    }

    inner class ShowErrorInfoCommand(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) : ViewCommand<CertificateView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CertificateView) {
            view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand : ViewCommand<CertificateView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CertificateView) {
            view.hideErrorInfo()
        }
    }
}
