/*
 * Records each call DisclaimerPresenter makes on the disclaimer screen as a command and forwards
 * it to every attached view. All commands use AddToEndSingleStrategy under distinct tags, so the
 * queue keeps at most one command per method, ordered by the latest call, and Moxy replays it
 * through apply when a view attaches. Each public method updates the queue with beforeApply first,
 * returns when no view is attached, and otherwise calls every view before afterApply.
 */
package ru.obretec.mobile.ebs.presentation.disclaimer

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * MvpViewState для DisclaimerView
 */
class `DisclaimerView$$State` : MvpViewState<DisclaimerView>(), DisclaimerView {

    /**
     * Загрузить контент экрана с дисклеймером
     */
    inner class LoadContentCommand(
        val content : DisclaimerDto
    ) : ViewCommand<DisclaimerView>("loadContent", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the stored DisclaimerDto; a second loadContent call replaces the first, so a
         * reattached view loads only the latest content.
         */
        override fun apply(view: DisclaimerView) {
            view.loadContent(content)
        }
    }

    /**
     * Показать дефолтный контент экрана с дисклеймером
     */
    inner class ShowDefaultContentCommand(
    ) : ViewCommand<DisclaimerView>("showDefaultContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DisclaimerView) {
            view.showDefaultContent()
        }
    }

    /**
     * Скрыть индикатор загрузки
     */
    inner class HideProgressCommand(
    ) : ViewCommand<DisclaimerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DisclaimerView) {
            view.hideProgress()
        }
    }

    /**
     * Показать кнопку .
     */
    inner class ShowButtonCommand(
    ) : ViewCommand<DisclaimerView>("showButton", AddToEndSingleStrategy::class.java) {
        /**
         * Replayed like the others, so the button stays visible on a view that attaches after the
         * content has loaded.
         */
        override fun apply(view: DisclaimerView) {
            view.showButton()
        }
    }

    /**
     * Holds all nine arguments, including nullable callbacks, so apply repeats the exact call; the
     * lambdas stay referenced until a newer showErrorInfo replaces this command.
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
    ) : ViewCommand<DisclaimerView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DisclaimerView) {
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
    /**
     * Its tag differs from "showErrorInfo", so both commands can sit in the queue; replay runs
     * them in call order, and hide after show leaves the error hidden.
     */
    inner class HideErrorInfoCommand : ViewCommand<DisclaimerView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DisclaimerView) {
            view.hideErrorInfo()
        }
    }

    override fun showDefaultContent() {
        val command = ShowDefaultContentCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, but the command stays queued for replay.
        if (hasNotView()) return
        views.forEach { it.showDefaultContent() }
        viewCommands.afterApply(command)
    }

    override fun loadContent(content: DisclaimerDto) {
        val command = LoadContentCommand(content)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.loadContent(content) }
        viewCommands.afterApply(command)
    }

    /**
     * After setDisclaimer and then onContentLoaded, the queue holds loadContent, hideProgress and
     * showButton in that order, and a view attaching later replays all three.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun showButton() {
        val command = ShowButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showButton() }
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
        // beforeApply comes before the view check so the error is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorInfo(
            errorInfo,
            exceptionLog,
            action,
            secondaryButtonAction,
            thirdAction,
            textButtonAction,
            forceShowTextButton,
            textButtonTextRes,
            retryAction
        ) }
        viewCommands.afterApply(command)
    }

    /**
     * Same sequence as the other methods: store the command, return if no view is attached,
     * otherwise hide the error on every view and finish with afterApply.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(command)
    }
}
