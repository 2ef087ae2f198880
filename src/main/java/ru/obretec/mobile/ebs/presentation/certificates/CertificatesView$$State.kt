/*
 * Mirrors each CertificatesView call into the Moxy command queue and then onto the attached views.
 * Each of the four methods builds a command that holds its arguments and lets beforeApply place it
 * by the command's strategy. It then returns early when no view is attached; otherwise it calls
 * every view and then afterApply. All four commands use AddToEndSingleStrategy, so the queue keeps
 * at most the latest command of each kind, and a view attached later gets them replayed in queue
 * order.
 */
package ru.obretec.mobile.ebs.presentation.certificates

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.certificates.CertificateListItem
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
internal class `CertificatesView$$State` : MvpViewState<CertificatesView>(), CertificatesView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // The command is queued before the view check, so an error raised while no view is
        // attached is still shown once a view attaches.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, which runs only after the call has reached the
        // views.
        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are different command kinds, so both stay queued and their order decides the
     * replay. Show then hide replays as hidden. A later show drops the earlier show and lands
     * after the hide, so it replays as shown.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list object it was given, and that object is what a replay
     * passes.
     */
    override fun updateItems(items: List<CertificateListItem>) {
        val command = UpdateItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.updateItems(items) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag survives: showLoading(true) followed by showLoading(false) replays just
     * false to a new view.
     */
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoading(show) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<CertificatesView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CertificatesView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<CertificatesView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CertificatesView) {
            viewState.hideErrorInfo()
        }
    }

    inner class UpdateItemsCommand internal constructor(val items: List<CertificateListItem>) :
        ViewCommand<CertificatesView>("updateItems", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CertificatesView) {
            viewState.updateItems(items)
        }
    }

    inner class ShowLoadingCommand internal constructor(val show: Boolean) :
        ViewCommand<CertificatesView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CertificatesView) {
            viewState.showLoading(show)
        }
    }
}
