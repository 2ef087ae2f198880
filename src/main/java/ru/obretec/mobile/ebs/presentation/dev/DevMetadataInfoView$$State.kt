/*
 * Queues DevMetadataInfoView calls as commands and forwards them to the attached views. The
 * metadata command uses AddToEndSingle, so the latest MetaData replays to any view attached later.
 * The error text uses one-execution and reaches a view only once.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.params.api.entity.MetaData

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `DevMetadataInfoView$$State` : MvpViewState<DevMetadataInfoView>(), DevMetadataInfoView {

    /**
     * A second successful load replaces the queued metadata. An error in between does not remove
     * it, so the older metadata still replays.
     */
    override fun showMetadata(metadata: MetaData) {
        val command = ShowMetadataCommand(metadata)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showMetadata(metadata) }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorMessage(message) }
        // This removes the error command, so a reattached view shows the metadata but not the old
        // error.
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowMetadataCommand internal constructor(val metadata: MetaData) :
        ViewCommand<DevMetadataInfoView>("showMetadata", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: DevMetadataInfoView) {
            viewState.showMetadata(metadata)
        }
    }

    inner class ShowErrorMessageCommand internal constructor(val message: String) :
        ViewCommand<DevMetadataInfoView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: DevMetadataInfoView) {
            viewState.showErrorMessage(message)
        }
    }
}
