/*
 * Declares the list screen's view with three separate tagged slots. Only the latest of
 * showPartners or showEmptyState is kept for views attached later. The same holds for showProgress
 * or hideProgress, and for showSearchView or hideSearchView. A chosen place is delivered once and
 * then dropped.
 */
package ru.obretec.mobile.ebs.presentation.partners

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListViewItem

/**
 * The list of the places where the biometry is registered, with the search over it.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RegistrationListView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "list")
    fun showPartners(viewItems: List<PartnerListViewItem>)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "list")
    fun showEmptyState()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "progress")
    fun showProgress()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "progress")
    fun hideProgress()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "search")
    fun showSearchView()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "search")
    fun hideSearchView()

    /**
     * Runs once and then leaves the queue, so a view attached later does not get an already chosen
     * place again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPartnerPlaceSelected(partnerPlace: PartnerPlace)
}
