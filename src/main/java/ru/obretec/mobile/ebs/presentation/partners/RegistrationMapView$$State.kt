/*
 * Turns each RegistrationMapView call into a ViewCommand whose strategy matches the annotation on
 * that interface method, so the queue decides what a later view sees. AddToEndSingleStrategy
 * commands replace an older command of the same class. The three card commands share the tag
 * "info", so only the newest of showPartnerPlace, showPartnerPlaces and hideMapInfo survives.
 * OneExecutionStateStrategy commands leave the queue once applied. RegistrationMapPresenter calls
 * initMap and setupClickListeners on first attach, then onMapViewDrawn enables controls, zoom and
 * place loading, and its loadPlaces sends markers, selection and focus.
 */
package ru.obretec.mobile.ebs.presentation.partners

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import com.google.android.gms.maps.model.LatLng
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `RegistrationMapView$$State` : MvpViewState<RegistrationMapView>(), RegistrationMapView {

    /**
     * Queued once by onFirstViewAttach and not called again there, so it stays at the head of the
     * queue and a re-attached view rebuilds its map before the kept commands behind it are
     * replayed.
     */
    override fun initMap() {
        val command = InitMapCommand()
        // The command is queued before any view is checked, so a call made while no view is
        // attached is still recorded for the next attach; every method below follows this order.
        viewCommands.beforeApply(command)

        // Without a view the method returns before afterApply, so even a one-shot command stays
        // queued until the next view attaches and runs it.
        if (hasNotView()) return

        views.forEach { view -> view.initMap() }
        // afterApply lets the strategy react to the delivery; for OneExecutionStateStrategy this
        // is where the command leaves the queue.
        viewCommands.afterApply(command)
    }

    override fun setupClickListeners() {
        val command = SetupClickListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setupClickListeners() }
        viewCommands.afterApply(command)
    }

    /**
     * Sent by onMapViewDrawn; one-shot, so a request made while detached runs on the next attach
     * and is not repeated on later ones.
     */
    override fun loadPlaces() {
        val command = LoadPlacesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.loadPlaces() }
        viewCommands.afterApply(command)
    }

    /**
     * Kept by class, so each new place list from the presenter's loadPlaces replaces the previous
     * one and a re-attached view draws only the latest markers.
     */
    override fun showMarkers(placeList: Collection<PartnerPlace>) {
        val command = ShowMarkersCommand(placeList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showMarkers(placeList) }
        viewCommands.afterApply(command)
    }

    override fun animateZoomButton(visibility: Boolean) {
        val command = AnimateZoomButtonCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.animateZoomButton(visibility) }
        viewCommands.afterApply(command)
    }

    override fun setZoomVisible(visible: Boolean) {
        val command = SetZoomVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setZoomVisible(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * The presenter sends false from initData and later isInfoEnabled; only the latest value is
     * kept, e.g. false then true leaves a single true for the next view.
     */
    override fun setControlsEnabled(enabled: Boolean) {
        val command = SetControlsEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setControlsEnabled(enabled) }
        viewCommands.afterApply(command)
    }

    /**
     * The presenter's loadPlaces sends true on subscribe and false in doFinally; the second
     * replaces the first, so a view attached after the load finds false, while one attached
     * mid-load gets true.
     */
    override fun setProgressVisible(visible: Boolean) {
        val command = SetProgressVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setProgressVisible(visible) }
        viewCommands.afterApply(command)
    }

    override fun moveCamera(latLng: LatLng, animated: Boolean) {
        val command = MoveCameraCommand(latLng, animated)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.moveCamera(latLng, animated) }
        viewCommands.afterApply(command)
    }

    /**
     * fromPosition may be null, and the presenter's onBuildRouteClick passes null with the place
     * position as the target; one-shot, so the dialog is not reopened on re-attach.
     */
    override fun openRouteDialog(fromPosition: LatLng?, toPosition: LatLng) {
        val command = OpenRouteDialogCommand(fromPosition, toPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openRouteDialog(fromPosition, toPosition) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "info" with showPartnerPlaces and hideMapInfo: e.g. showPartnerPlace(A) then
     * hideMapInfo(true) leaves only the hide command, so a new view gets no card for A.
     */
    override fun showPartnerPlace(partnerPlace: PartnerPlace) {
        val command = ShowPartnerPlaceCommand(partnerPlace)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPartnerPlace(partnerPlace) }
        viewCommands.afterApply(command)
    }

    override fun showPartnerPlaces(placeList: List<PartnerPlace>) {
        val command = ShowPartnerPlacesCommand(placeList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPartnerPlaces(placeList) }
        viewCommands.afterApply(command)
    }

    override fun hideMapInfo(animated: Boolean) {
        val command = HideMapInfoCommand(animated)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideMapInfo(animated) }
        viewCommands.afterApply(command)
    }

    /**
     * The presenter sends this after markers load for a place chosen before the map was drawn, or
     * directly once it is drawn; one-shot, so it is not replayed after it has run.
     */
    override fun focusPlace(partnerPlace: PartnerPlace) {
        val command = FocusPlaceCommand(partnerPlace)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.focusPlace(partnerPlace) }
        viewCommands.afterApply(command)
    }

    /**
     * The presenter's onPlaceClick sends this before showPartnerPlace; the highlight runs once,
     * while the card command it comes with stays kept under "info".
     */
    override fun highlightPlace(partnerPlace: PartnerPlace) {
        val command = HighlightPlaceCommand(partnerPlace)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.highlightPlace(partnerPlace) }
        viewCommands.afterApply(command)
    }

    /**
     * Sent by the presenter's loadPlaces right after showMarkers and before any pending
     * focusPlace, so the focus is applied after the selection is cleared.
     */
    override fun clearMapSelection() {
        val command = ClearMapSelectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.clearMapSelection() }
        viewCommands.afterApply(command)
    }

    /**
     * Sent by the presenter's onZoomOutClick; one-shot, like stopMap and resumeMap, so these steps
     * are not applied again to a later view.
     */
    override fun pauseMap() {
        val command = PauseMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.pauseMap() }
        viewCommands.afterApply(command)
    }

    /**
     * Sent by the presenter's onZoomInClick.
     */
    override fun stopMap() {
        val command = StopMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.stopMap() }
        viewCommands.afterApply(command)
    }

    /**
     * Sent by onMapViewDrawn just before loadPlaces.
     */
    override fun resumeMap() {
        val command = ResumeMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.resumeMap() }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a change reported while detached is delivered once on the next attach, then
     * dropped.
     */
    override fun onConnectionStateChanged(connected: Boolean) {
        val command = OnConnectionStateChangedCommand(connected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onConnectionStateChanged(connected) }
        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the tag; AddToEndSingleStrategy replaces by command class,
     * so for these commands the tag only labels the command.
     */
    inner class InitMapCommand internal constructor() :
        ViewCommand<RegistrationMapView>("initMap", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.initMap()
        }
    }

    inner class SetupClickListenersCommand internal constructor() :
        ViewCommand<RegistrationMapView>("setupClickListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.setupClickListeners()
        }
    }

    inner class LoadPlacesCommand internal constructor() :
        ViewCommand<RegistrationMapView>("loadPlaces", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.loadPlaces()
        }
    }

    /**
     * The collection is stored as given, not copied here, so a replay passes that same collection
     * object to the new view.
     */
    inner class ShowMarkersCommand internal constructor(val placeList: Collection<PartnerPlace>) :
        ViewCommand<RegistrationMapView>("showMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.showMarkers(placeList)
        }
    }

    inner class AnimateZoomButtonCommand internal constructor(val visibility: Boolean) :
        ViewCommand<RegistrationMapView>("animateZoomButton", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.animateZoomButton(visibility)
        }
    }

    inner class SetZoomVisibleCommand internal constructor(val visible: Boolean) :
        ViewCommand<RegistrationMapView>("setZoomVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.setZoomVisible(visible)
        }
    }

    inner class SetControlsEnabledCommand internal constructor(val enabled: Boolean) :
        ViewCommand<RegistrationMapView>("setControlsEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.setControlsEnabled(enabled)
        }
    }

    inner class SetProgressVisibleCommand internal constructor(val visible: Boolean) :
        ViewCommand<RegistrationMapView>("setProgressVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.setProgressVisible(visible)
        }
    }

    /**
     * One-shot: a view attached later keeps its own camera rather than replaying earlier moves.
     */
    inner class MoveCameraCommand internal constructor(val latLng: LatLng, val animated: Boolean) :
        ViewCommand<RegistrationMapView>("moveCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.moveCamera(latLng, animated)
        }
    }

    inner class OpenRouteDialogCommand internal constructor(val fromPosition: LatLng?, val toPosition: LatLng) :
        ViewCommand<RegistrationMapView>("openRouteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.openRouteDialog(fromPosition, toPosition)
        }
    }

    /**
     * The tag is "info" rather than the method name; this is what lets AddToEndSingleTagStrategy
     * treat this command, ShowPartnerPlacesCommand and HideMapInfoCommand as one slot.
     */
    inner class ShowPartnerPlaceCommand internal constructor(val partnerPlace: PartnerPlace) :
        ViewCommand<RegistrationMapView>("info", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.showPartnerPlace(partnerPlace)
        }
    }

    inner class ShowPartnerPlacesCommand internal constructor(val placeList: List<PartnerPlace>) :
        ViewCommand<RegistrationMapView>("info", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.showPartnerPlaces(placeList)
        }
    }

    /**
     * Sharing "info", a hide removes any kept card; the presenter's onPartnerPlacesClick sends it
     * with animated true before opening the list screen.
     */
    inner class HideMapInfoCommand internal constructor(val animated: Boolean) :
        ViewCommand<RegistrationMapView>("info", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.hideMapInfo(animated)
        }
    }

    inner class FocusPlaceCommand internal constructor(val partnerPlace: PartnerPlace) :
        ViewCommand<RegistrationMapView>("focusPlace", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.focusPlace(partnerPlace)
        }
    }

    inner class HighlightPlaceCommand internal constructor(val partnerPlace: PartnerPlace) :
        ViewCommand<RegistrationMapView>("highlightPlace", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.highlightPlace(partnerPlace)
        }
    }

    inner class ClearMapSelectionCommand internal constructor() :
        ViewCommand<RegistrationMapView>("clearMapSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.clearMapSelection()
        }
    }

    inner class PauseMapCommand internal constructor() :
        ViewCommand<RegistrationMapView>("pauseMap", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.pauseMap()
        }
    }

    inner class StopMapCommand internal constructor() :
        ViewCommand<RegistrationMapView>("stopMap", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.stopMap()
        }
    }

    inner class ResumeMapCommand internal constructor() :
        ViewCommand<RegistrationMapView>("resumeMap", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.resumeMap()
        }
    }

    /**
     * Carries the flag as given and, like every one-shot command here, is removed after its first
     * delivery.
     */
    inner class OnConnectionStateChangedCommand internal constructor(val connected: Boolean) :
        ViewCommand<RegistrationMapView>("onConnectionStateChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: RegistrationMapView) {
            viewState.onConnectionStateChanged(connected)
        }
    }
}
