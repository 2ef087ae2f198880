/*
 * Implements RegistrationListView for Moxy by queuing each call as a command before forwarding it
 * to the attached views. Six commands use AddToEndSingleTagStrategy under three tags: "list" for
 * results or the empty state, "progress" for the spinner, and "search" for the search field. A
 * late view therefore replays at most one command per tag. The place selection uses
 * OneExecutionStateStrategy instead, so it is delivered once and is never replayed.
 */
package ru.obretec.mobile.ebs.presentation.partners

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListViewItem

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `RegistrationListView$$State` : MvpViewState<RegistrationListView>(), RegistrationListView {

    override fun showPartners(viewItems: List<PartnerListViewItem>) {
        // Queuing happens before the view check, so a result that arrives with no view attached is
        // still shown after attaching.
        val command = ShowPartnersCommand(viewItems)
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped and the command stays queued.
        if (hasNotView()) return

        views.forEach { view -> view.showPartners(viewItems) }
        viewCommands.afterApply(command)
    }

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showEmptyState() }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "progress" tag, so it replaces a queued showProgress and a late view does not see
     * a stale spinner.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun showSearchView() {
        val command = ShowSearchViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSearchView() }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "search" tag with showSearchView, so only the latest visibility is replayed.
     */
    override fun hideSearchView() {
        val command = HideSearchViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideSearchView() }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the command is queued first and removed by afterApply once
     * it reaches a view. If no view is attached, it waits and runs once on attach.
     */
    override fun onPartnerPlaceSelected(partnerPlace: PartnerPlace) {
        val command = OnPartnerPlaceSelectedCommand(partnerPlace)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onPartnerPlaceSelected(partnerPlace) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowPartnersCommand internal constructor(val viewItems: List<PartnerListViewItem>) :
        ViewCommand<RegistrationListView>("list", AddToEndSingleTagStrategy::class.java) {
        /**
         * Results and the empty state share "list", so a replay shows only the outcome of the
         * latest search.
         */
        override fun apply(viewState: RegistrationListView) {
            viewState.showPartners(viewItems)
        }
    }

    inner class ShowEmptyStateCommand internal constructor() :
        ViewCommand<RegistrationListView>("list", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: RegistrationListView) {
            viewState.showEmptyState()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<RegistrationListView>("progress", AddToEndSingleTagStrategy::class.java) {
        /**
         * Replays the spinner only when the latest "progress" command was a show.
         */
        override fun apply(viewState: RegistrationListView) {
            viewState.showProgress()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<RegistrationListView>("progress", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: RegistrationListView) {
            viewState.hideProgress()
        }
    }

    inner class ShowSearchViewCommand internal constructor() :
        ViewCommand<RegistrationListView>("search", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: RegistrationListView) {
            viewState.showSearchView()
        }
    }

    inner class HideSearchViewCommand internal constructor() :
        ViewCommand<RegistrationListView>("search", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: RegistrationListView) {
            viewState.hideSearchView()
        }
    }

    /**
     * The selected place is kept in the command so the view can receive it even if it attaches
     * after the call.
     */
    inner class OnPartnerPlaceSelectedCommand internal constructor(val partnerPlace: PartnerPlace) :
        ViewCommand<RegistrationListView>("onPartnerPlaceSelected", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationListView) {
            viewState.onPartnerPlaceSelected(partnerPlace)
        }
    }
}
