package ru.obretec.mobile.ebs.presentation.partners

import com.google.android.gms.maps.model.LatLng
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

/**
 * The map of the partner places where the biometry is registered, with the card of the chosen
 * place or group of places. Map commands (zoom, camera, selection) run once; the rest is kept.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RegistrationMapView : MvpView {

    fun initMap()

    fun setupClickListeners()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun loadPlaces()

    fun showMarkers(placeList: Collection<PartnerPlace>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun animateZoomButton(visibility: Boolean)

    fun setZoomVisible(visible: Boolean)

    fun setControlsEnabled(enabled: Boolean)

    fun setProgressVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveCamera(latLng: LatLng, animated: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRouteDialog(fromPosition: LatLng?, toPosition: LatLng)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "info")
    fun showPartnerPlace(partnerPlace: PartnerPlace)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "info")
    fun showPartnerPlaces(placeList: List<PartnerPlace>)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "info")
    fun hideMapInfo(animated: Boolean = false)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun focusPlace(partnerPlace: PartnerPlace)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun highlightPlace(partnerPlace: PartnerPlace)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearMapSelection()

    /** Zooms the map out. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun pauseMap()

    /** Zooms the map in. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun stopMap()

    /** Moves the map to the default location. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resumeMap()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onConnectionStateChanged(connected: Boolean)
}
