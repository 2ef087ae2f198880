/*
 * Mirrors the two calls of NoEsiaBioStatusBottomSheetView into Moxy commands. Each call is queued
 * first and then, if any view is attached, run on every view before the strategy's afterApply.
 * setDescriptionTexts stays queued as the single latest command and is replayed on every reattach,
 * while close runs once and is then dropped.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `NoEsiaBioStatusBottomSheetView$$State` : MvpViewState<NoEsiaBioStatusBottomSheetView>(), NoEsiaBioStatusBottomSheetView {

    override fun setDescriptionTexts() {
        val command = SetDescriptionTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setDescriptionTexts() }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.close() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class SetDescriptionTextsCommand internal constructor() :
        ViewCommand<NoEsiaBioStatusBottomSheetView>("setDescriptionTexts", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: NoEsiaBioStatusBottomSheetView) {
            viewState.setDescriptionTexts()
        }
    }

    /**
     * A close issued with no view attached waits in the queue and fires on the next attach.
     */
    inner class CloseCommand internal constructor() :
        ViewCommand<NoEsiaBioStatusBottomSheetView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NoEsiaBioStatusBottomSheetView) {
            viewState.close()
        }
    }
}
