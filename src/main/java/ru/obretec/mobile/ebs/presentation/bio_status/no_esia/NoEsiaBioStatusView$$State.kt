/*
 * Buffers the presenter's calls to NoEsiaBioStatusView so that views attached later still get
 * them. Each interface method wraps its arguments in a ViewCommand and hands it to
 * viewCommands.beforeApply. Then, only when at least one view is attached, it calls the same
 * method on every attached view and reports back through afterApply. Every command uses
 * AddToEndSingleStrategy, so the queue keeps only the newest command of each kind, at the end, and
 * a newly attached view gets the queue replayed in order through the apply methods.
 */
package ru.obretec.mobile.ebs.presentation.bio_status.no_esia

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `NoEsiaBioStatusView$$State` : MvpViewState<NoEsiaBioStatusView>(), NoEsiaBioStatusView {

    /**
     * Recording happens before the view check, so with no view attached the title is still queued
     * and reaches the next view that attaches.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // views holds every attached view, and each one receives the same title.
        views.forEach {
            it.setTitle(title)
        }

        // Reached only after live delivery, because the early return skips it when no view is
        // attached.
        viewCommands.afterApply(command)
    }

    /**
     * Replayed on a view that attaches later, and the title field keeps the value from the call
     * that created the command.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<NoEsiaBioStatusView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.setTitle(title)
        }
    }

    override fun setInitials(initials: String) {
        val command = SetInitialsCommand(initials)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setInitials(initials)
        }

        viewCommands.afterApply(command)
    }

    inner class SetInitialsCommand(val initials: String) : ViewCommand<NoEsiaBioStatusView>(
        "setInitials", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.setInitials(initials)
        }
    }

    /**
     * A null count is queued and delivered unchanged, like any other value.
     */
    override fun setPersonsCount(personsCount: Int?) {
        val command = SetPersonsCountCommand(personsCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setPersonsCount(personsCount)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPersonsCountCommand(val personsCount: Int?) : ViewCommand<NoEsiaBioStatusView>(
        "setPersonsCount", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.setPersonsCount(personsCount)
        }
    }

    /**
     * onConfirmed and onNotConfirmed are separate command kinds, so the queue can hold one of
     * each, and their order in the queue decides which one a newly attached view gets last.
     */
    override fun onNotConfirmed() {
        val command = OnNotConfirmedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onNotConfirmed()
        }

        viewCommands.afterApply(command)
    }

    inner class OnNotConfirmedCommand : ViewCommand<NoEsiaBioStatusView>(
        "onNotConfirmed", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.onNotConfirmed()
        }
    }


    override fun onConfirmed() {
        val command = OnConfirmedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onConfirmed()
        }

        viewCommands.afterApply(command)
    }

    inner class OnConfirmedCommand : ViewCommand<NoEsiaBioStatusView>(
        "onConfirmed", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.onConfirmed()
        }
    }


    /**
     * showLoading and hideLoading are also separate kinds. After a show and then a hide, the queue
     * holds both, and a later show moves its command behind the hide, so replay ends with the more
     * recent of the two.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<NoEsiaBioStatusView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.showLoading()
        }
    }


    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<NoEsiaBioStatusView>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.hideLoading()
        }
    }


    override fun showNonEsiaIdp() {
        val command = NonEsiaIdpCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNonEsiaIdp()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its tag is nonEsiaIdp rather than the method name, and apply calls showNonEsiaIdp.
     */
    inner class NonEsiaIdpCommand : ViewCommand<NoEsiaBioStatusView>(
        "nonEsiaIdp", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.showNonEsiaIdp()
        }
    }


    /**
     * Inherited from BaseView, and the command keeps all nine arguments, callbacks included, so a
     * replay hands the view the same lambdas as the live call.
     */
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
        val command = ShowErrorInfoCommand(
            errorInfo, exceptionLog,
            action, secondaryButtonAction, thirdAction, textButtonAction,
            forceShowTextButton, textButtonTextRes, retryAction
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorInfo(
                errorInfo, exceptionLog,
                action, secondaryButtonAction, thirdAction, textButtonAction,
                forceShowTextButton, textButtonTextRes, retryAction
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holding the lambdas keeps them reachable for as long as this command stays in the queue.
     */
    inner class ShowErrorInfoCommand(
        val errorInfo: ErrorInfo,
        val exceptionLog: ExceptionLog?,
        val action: (() -> Unit)?,
        val secondaryButtonAction: (() -> Unit)?,
        val thirdAction: (() -> Unit)?,
        val textButtonAction: (() -> Unit)?,
        val forceShowTextButton: Boolean,
        val textButtonTextRes: Int,
        val retryAction: (() -> Unit)?
    ) : ViewCommand<NoEsiaBioStatusView>(
        "showErrorInfo", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.showErrorInfo(
                errorInfo, exceptionLog,
                action, secondaryButtonAction, thirdAction, textButtonAction,
                forceShowTextButton, textButtonTextRes, retryAction
            )
        }
    }


    /**
     * This does not remove a queued showErrorInfo, because the two are separate kinds and both
     * stay in call order.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideErrorInfo()
        }

        viewCommands.afterApply(command)
    }

    inner class HideErrorInfoCommand : ViewCommand<NoEsiaBioStatusView>(
        "hideErrorInfo", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NoEsiaBioStatusView) {
            view.hideErrorInfo()
        }
    }
}
