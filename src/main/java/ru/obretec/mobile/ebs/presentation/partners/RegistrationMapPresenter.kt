package ru.obretec.mobile.ebs.presentation.partners

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.dto.UserNotRegisteredDto
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import timber.log.Timber

/**
 * The map of the partner places of all partners, or of those that serve one service. A place
 * chosen on the map, in the card list or on the list screen is shown in the card; from the card
 * a route is built or a failed registration is reported. The presenter is also the screen's
 * recorder.
 */
@InjectViewState
class RegistrationMapPresenter(
    private val router: AppRouter,
    private val partnersInteractor: IPartnersInteractor,
    private val registrationInteractor: IRegistrationInteractor,
    screenRecorder: IScreenRecorder
) : BasePresenter<RegistrationMapView>(), IScreenRecorder by screenRecorder {

    private var serviceId: Int? = null
    private var typePartners = TypePartners.DEFAULT
    private var isMapDrawn = false
    private var isInfoEnabled = true
    private var isRegistered = false

    /** A place chosen on the list screen before the map was drawn; it is focused once it is. */
    private var pendingPlace: PartnerPlace? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initMap()
        viewState.setupClickListeners()
    }

    /**
     * Sets which partners the map shows and refreshes their offices when the stored list is out
     * of date.
     */
    fun loadPartners(serviceId: Int? = null, type: TypePartners) {
        this.serviceId = serviceId
        typePartners = type
        partnersInteractor.checkPartnerOfficeListUpdate(type)
            .subscribe({}, Timber::e)
            .disposeOnFinish()
    }

    /** Until the map is drawn its controls are off and the zoom buttons hidden. */
    fun initData() {
        if (isMapDrawn) return
        viewState.setControlsEnabled(false)
        viewState.setZoomVisible(false)
    }

    fun initObservers() {
        registrationInteractor.observeRegistered()
            .subscribe({ isRegistered = it }, Timber::e)
            .disposeOnFinishByKey(REGISTERED_KEY)
    }

    fun onMapViewDrawn() {
        isMapDrawn = true
        viewState.setControlsEnabled(isInfoEnabled)
        viewState.setZoomVisible(true)
        viewState.animateZoomButton(true)
        viewState.resumeMap()
        viewState.loadPlaces()
    }

    /** Loads the places of the chosen partners onto the map; the screen is recorded under the feature. */
    fun loadPlaces(featureKey: String?) {
        recordScreen(screenKey = featureKey)
        partnersInteractor.loadPartners(serviceId, typePartners)
            .doOnSubscribe { viewState.setProgressVisible(true) }
            .doFinally { viewState.setProgressVisible(false) }
            .subscribe({ places ->
                viewState.showMarkers(places)
                viewState.clearMapSelection()
                pendingPlace?.let { place ->
                    pendingPlace = null
                    viewState.focusPlace(place)
                }
            }, Timber::e)
            .disposeOnFinishByKey(LOAD_KEY)
    }

    fun onPlaceClick(place: PartnerPlace) {
        viewState.highlightPlace(place)
        viewState.showPartnerPlace(place)
    }

    fun onClusterClick(places: List<PartnerPlace>) {
        viewState.showPartnerPlaces(places)
    }

    /** A place chosen on the list screen. */
    fun onPlaceResult(place: PartnerPlace) {
        if (isMapDrawn) viewState.focusPlace(place) else pendingPlace = place
    }

    /** While the card is expanded the map does not take gestures. */
    fun setInfoEnabled(enableInfo: Boolean) {
        isInfoEnabled = enableInfo
        if (isMapDrawn) viewState.setControlsEnabled(enableInfo)
    }

    fun onBuildRouteClick(place: PartnerPlace) {
        viewState.openRouteDialog(null, place.position)
    }

    /** A user who is still not registered reports that the registration at the place failed. */
    fun onReportClick(place: PartnerPlace) {
        if (isRegistered) return
        router.navigateTo(
            Screens.UserNotRegisteredScreen(UserNotRegisteredDto(place.name.orEmpty(), place.address.orEmpty()))
        )
    }

    /** A map without a toolbar of its own stands under the bottom menu, and so does its list. */
    fun onPartnerPlacesClick(hasToolbar: Boolean, serviceId: Int?) {
        viewState.hideMapInfo(true)
        router.navigateTo(Screens.MainPartnersRegistrationList(!hasToolbar, serviceId))
    }

    fun onZoomInClick() = viewState.stopMap()

    fun onZoomOutClick() = viewState.pauseMap()

    fun onBackClick() = router.exit()

    private companion object {
        const val LOAD_KEY = "partners_map_load_key"
        const val REGISTERED_KEY = "partners_map_registered_key"
    }
}
