/*
 * Records each call on MainBioStatusView as a command so that Moxy can replay it to views that
 * attach later, and forwards the call at once to any views already attached. Every override
 * follows the same sequence. It builds a command that holds its arguments and hands it to
 * viewCommands.beforeApply, which queues it by the command's strategy. If no view is attached it
 * returns, leaving the command queued for the next attach. Otherwise it calls the same method on
 * each attached view and then calls afterApply. Every command here uses AddToEndSingleStrategy, so
 * the queue keeps only the latest command of each class, moved to the end.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import moxy.viewstate.MvpViewState
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Queued state lives in the inherited viewCommands and views, so the presenter calls these
 * overrides and never touches the views directly.
 */
class `MainBioStatusView$$State` : MvpViewState<MainBioStatusView>(), MainBioStatusView {

    /**
     * Show and hide loading are separate command classes, so both can sit in the queue and their
     * order decides the replayed result. For example, showLoading, hideLoading, showLoading gives
     * [ShowLoading], then [ShowLoading, HideLoading], then [HideLoading, ShowLoading], so a newly
     * attached view ends up showing loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // Queueing happens before the attach check, so a call made while no view is attached is
        // not lost but waits in the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passing null still queues a command that replaces any earlier status text, and a replay then
     * hands the view null.
     */
    override fun setStatusText(text: String?) {
        val command = SetStatusTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatusText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun setStatusIcon(iconRes: Int?) {
        val command = SetStatusIconCommand(iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatusIcon(iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun setArrowVisibility(arrowVisible: Boolean) {
        val command = SetArrowVisibilityCommand(arrowVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setArrowVisibility(arrowVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setActionText(actionTextRes: Int?) {
        val command = SetActionTextCommand(actionTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setActionText(actionTextRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list reference is stored as is, so a replay passes the view the same list object the
     * presenter supplied.
     */
    override fun setAttributes(attributes: List<BioStatusAttribute>?) {
        val command = SetAttributesCommand(attributes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAttributes(attributes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the loading pair, the hide and show widget commands are distinct classes, so whichever
     * of them was called last ends up later in the queue.
     */
    override fun hideWidget() {
        val command = HideWidgetCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideWidget()
        }

        viewCommands.afterApply(command)
    }

    override fun showWidget() {
        val command = ShowWidgetCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWidget()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest background colour stays queued. A later setLoadBackground is a different
     * class and does not remove it, so replay applies both in their queue order.
     */
    override fun setContainerBackground(backgroundColor: Int) {
        val command = SetContainerBackgroundCommand(backgroundColor)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setContainerBackground(backgroundColor)
        }

        viewCommands.afterApply(command)
    }

    override fun setLoadBackground() {
        val command = SetLoadBackgroundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoadBackground()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The callbacks are captured in the command. They stay reachable, and can be run by a view
     * attached later, for as long as the command remains queued.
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
            errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hiding does not remove a queued ShowErrorInfoCommand. It only adds its own command after it,
     * so replay shows the error and then hides it.
     */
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
     * This is the one method MainBioStatusView adds on top of BaseBioStatusView. Its two arguments
     * travel together in one command, so replay restores the title and the animate flag as a pair.
     */
    override fun setTitleTextRes(titleTextRes: Int?, animate: Boolean) {
        val command = SetTitleTextResCommand(titleTextRes, animate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTitleTextRes(titleTextRes, animate)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command class stores the arguments of one call, and apply re-invokes that call on
     * a view during replay. The first constructor argument is the command's tag, set to the method
     * name.
     */
    inner class SetTitleTextResCommand(val titleTextRes: Int?, val animate: Boolean) : ViewCommand<MainBioStatusView>("setTitleTextRes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.setTitleTextRes(titleTextRes, animate)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<MainBioStatusView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<MainBioStatusView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.hideLoading()
        }
    }

    inner class SetStatusTextCommand(val text: String?) : ViewCommand<MainBioStatusView>("setStatusText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.setStatusText(text)
        }
    }

    inner class SetStatusIconCommand(val iconRes: Int?) : ViewCommand<MainBioStatusView>("setStatusIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.setStatusIcon(iconRes)
        }
    }

    inner class SetArrowVisibilityCommand(val arrowVisible: Boolean) : ViewCommand<MainBioStatusView>("setArrowVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.setArrowVisibility(arrowVisible)
        }
    }

    inner class SetActionTextCommand(val actionTextRes: Int?) : ViewCommand<MainBioStatusView>("setActionText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.setActionText(actionTextRes)
        }
    }

    inner class SetAttributesCommand(val attributes: List<BioStatusAttribute>?) : ViewCommand<MainBioStatusView>("setAttributes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.setAttributes(attributes)
        }
    }

    inner class HideWidgetCommand : ViewCommand<MainBioStatusView>("hideWidget", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.hideWidget()
        }
    }

    inner class ShowWidgetCommand : ViewCommand<MainBioStatusView>("showWidget", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.showWidget()
        }
    }

    inner class SetContainerBackgroundCommand(val backgroundColor: Int) : ViewCommand<MainBioStatusView>("setContainerBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.setContainerBackground(backgroundColor)
        }
    }

    inner class SetLoadBackgroundCommand : ViewCommand<MainBioStatusView>("setLoadBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.setLoadBackground()
        }
    }

    /**
     * This command holds nine fields matching the showErrorInfo parameters one to one, and apply
     * passes them back in the same order.
     */
    inner class ShowErrorInfoCommand(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?,
                                     val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?,
                                     val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int,
                                     val retryAction: (() -> Unit)?) : ViewCommand<MainBioStatusView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand : ViewCommand<MainBioStatusView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainBioStatusView) {
            view.hideErrorInfo()
        }
    }

}
