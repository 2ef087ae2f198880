/*
 * Implements DevSelfRegView for Moxy as the object the presenter calls through viewState. showCode
 * and the two switch setters use AddToEndSingleStrategy, so only the latest call of each is kept
 * for replay. showMessage uses OneExecutionStateStrategy, so each message is delivered to a view
 * once. The strategy classes named in the commands mirror the annotations on DevSelfRegView.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.mobile.ebs.model.entity.dev.CodeState

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevSelfRegView$$State` : MvpViewState<DevSelfRegView>(), DevSelfRegView {

    override fun showCode(code: CodeState) {
        val command = ShowCodeCommand(code)
        // The command is recorded before the view check, so it is still queued when no view is
        // attached and the early return below leaves it for later replay.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showCode(code) }
        // afterApply lets the strategy drop commands that should not outlive their delivery.
        // OneExecutionStateStrategy does this for showMessage.
        viewCommands.afterApply(command)
    }

    override fun setBkkPhotoSessionErrorChecked(isChecked: Boolean) {
        val command = SetBkkPhotoSessionErrorCheckedCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setBkkPhotoSessionErrorChecked(isChecked) }
        viewCommands.afterApply(command)
    }

    override fun setBkkPhotoCopyChecked(isChecked: Boolean) {
        val command = SetBkkPhotoCopyCheckedCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setBkkPhotoCopyChecked(isChecked) }
        viewCommands.afterApply(command)
    }

    /**
     * Example: a save that finishes while the fragment is being recreated leaves a
     * ShowMessageCommand in the queue, and the new fragment shows that message once.
     */
    override fun showMessage(resId: Int) {
        val command = ShowMessageCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showMessage(resId) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowCodeCommand internal constructor(val code: CodeState) :
        ViewCommand<DevSelfRegView>("showCode", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when a kept command is replayed to a view attached after the original call.
         */
        override fun apply(viewState: DevSelfRegView) {
            viewState.showCode(code)
        }
    }

    inner class SetBkkPhotoSessionErrorCheckedCommand internal constructor(val isChecked: Boolean) :
        ViewCommand<DevSelfRegView>("setBkkPhotoSessionErrorChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevSelfRegView) {
            viewState.setBkkPhotoSessionErrorChecked(isChecked)
        }
    }

    inner class SetBkkPhotoCopyCheckedCommand internal constructor(val isChecked: Boolean) :
        ViewCommand<DevSelfRegView>("setBkkPhotoCopyChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevSelfRegView) {
            viewState.setBkkPhotoCopyChecked(isChecked)
        }
    }

    inner class ShowMessageCommand internal constructor(val resId: Int) :
        ViewCommand<DevSelfRegView>("showMessage", OneExecutionStateStrategy::class.java) {
        /**
         * Applied only to the views attached at delivery time; after that the strategy removes the
         * command.
         */
        override fun apply(viewState: DevSelfRegView) {
            viewState.showMessage(resId)
        }
    }
}
