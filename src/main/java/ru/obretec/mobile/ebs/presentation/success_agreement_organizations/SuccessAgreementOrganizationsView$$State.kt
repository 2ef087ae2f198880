/*
 * Records each view call as a command and passes it to every attached view, so a view that
 * attaches later still gets the latest state. Each method follows the same order: build the
 * command, give it to viewCommands.beforeApply, return early if no view is attached, otherwise
 * call each view directly, then call afterApply. Every command uses AddToEndSingleStrategy, which
 * keeps only the newest queued command of each kind and drops the older one. The inner command
 * classes store the call's arguments and repeat the same call in apply.
 */
package ru.obretec.mobile.ebs.presentation.success_agreement_organizations

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `SuccessAgreementOrganizationsView$$State` : MvpViewState<SuccessAgreementOrganizationsView>(),
    SuccessAgreementOrganizationsView {

    override fun showCloseAppDialog() {
        val command = ShowCloseAppDialogCommand()
        // The command is queued before the view check, so it is kept even when no view is attached
        // and is replayed when one attaches.
        viewCommands.beforeApply(command)

        // With no view attached the method ends here, so afterApply runs only after a real
        // delivery.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCloseAppDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun initView(hasAgreement: Boolean) {
        // The flag is stored in the command, so a replay repeats the same value. For example,
        // initView(false) queued while no view is attached later applies false.
        val command = InitViewCommand(hasAgreement)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initView(hasAgreement)
        }

        viewCommands.afterApply(command)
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
        // All nine arguments, including the callback lambdas, are held by the command, so an error
        // shown again on replay keeps its button actions and button text resource.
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
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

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

        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideErrorInfo()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because it uses AddToEndSingleStrategy, a newer initView replaces any older queued initView
     * instead of adding to it, so a reattached view receives only the latest hasAgreement.
     */
    inner class InitViewCommand(val hasAgreement: Boolean) :
        ViewCommand<SuccessAgreementOrganizationsView>(
            "initView",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SuccessAgreementOrganizationsView) {
            view.initView(hasAgreement)
        }
    }

    inner class ShowCloseAppDialogCommand :
        ViewCommand<SuccessAgreementOrganizationsView>(
            "showCloseAppDialog",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SuccessAgreementOrganizationsView) {
            view.showCloseAppDialog()
        }
    }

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
    ) : ViewCommand<SuccessAgreementOrganizationsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SuccessAgreementOrganizationsView) {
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
    }

    inner class HideErrorInfoCommand :
        ViewCommand<SuccessAgreementOrganizationsView>(
            "hideErrorInfo",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SuccessAgreementOrganizationsView) {
            view.hideErrorInfo()
        }
    }
}
