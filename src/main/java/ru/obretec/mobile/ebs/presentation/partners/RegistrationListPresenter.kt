package ru.obretec.mobile.ebs.presentation.partners

import moxy.InjectViewState
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor
import ru.obretec.mobile.ebs.model.interactor.partners.PartnersInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import timber.log.Timber

/**
 * The registration places of all partners, or of those that serve one service, searched by the
 * typed text; a chosen place goes back to the map.
 */
@InjectViewState
class RegistrationListPresenter(
    private val router: AppRouter,
    private val partnersInteractor: IPartnersInteractor,
    private val errorHandler: IErrorHandlerV2
) : BasePresenter<RegistrationListView>() {

    private var serviceId: Int? = null
    private var typePartners = TypePartners.DEFAULT

    /**
     * Sets which partners the list holds and refreshes their offices when the stored list is out
     * of date.
     */
    fun loadPartners(serviceId: Int? = null, typePartners: TypePartners) {
        this.serviceId = serviceId
        this.typePartners = typePartners
        partnersInteractor.checkPartnerOfficeListUpdate(typePartners)
            .subscribe({}, Timber::e)
            .disposeOnFinish()
    }

    fun showAllPartners() {
        viewState.showSearchView() // the full list is searched too
        search(PartnersInteractor.FULL_TOKEN) // every place, unfiltered (a blank query finds none)
    }

    fun searchPartners(query: String) {
        viewState.showSearchView()
        search(query)
    }

    fun onPartnerClick(partnerPlace: PartnerPlace) {
        viewState.onPartnerPlaceSelected(partnerPlace)
        router.exit()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun search(query: String) {
        viewState.showProgress()
        partnersInteractor.searchPartnerItems(query, serviceId, typePartners)
            .subscribe(
                { items ->
                    viewState.hideProgress()
                    if (items.isEmpty()) viewState.showEmptyState() else viewState.showPartners(items)
                },
                {
                    viewState.hideProgress()
                    Timber.e(it)
                    viewState.showEmptyState()
                }
            )
            .disposeOnFinishByKey(SEARCH_KEY)
    }

    private companion object {
        const val SEARCH_KEY = "partners_search_key"
    }
}
