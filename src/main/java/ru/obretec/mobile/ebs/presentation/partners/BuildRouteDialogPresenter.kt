/*
 * Lets the user pick an app on the device to build a route between two stored points. The list of
 * apps is loaded once, when the first view attaches. setRoutePoints must run before a selection
 * for the route to use the intended points, since selection only forwards the stored fields to the
 * router.
 */
package ru.obretec.mobile.ebs.presentation.partners

import com.google.android.gms.maps.model.LatLng
import moxy.InjectViewState
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.RouteApplicationEnum
import timber.log.Timber

/**
 * Offers the apps on the device that can build a route and hands the route to the chosen one.
 */
@InjectViewState
class BuildRouteDialogPresenter(
    private val router: AppRouter,
    private val partnersInteractor: IPartnersInteractor
) : BasePresenter<BuildRouteDialogView>() {

    /**
     * A null start point is passed to the router as it is.
     */
    private var from: LatLng? = null
    /**
     * Holds the (0.0, 0.0) default until setRoutePoints replaces it.
     */
    private var to = LatLng(0.0, 0.0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A failure to load the apps is only logged, and the view gets no list.
        partnersInteractor.getRouteApplications()
            .subscribe(viewState::showRouteApps, Timber::e)
            .disposeOnFinish()
    }

    /**
     * Both points are overwritten together; calling again replaces the earlier pair.
     */
    fun setRoutePoints(from: LatLng?, to: LatLng) {
        this.from = from
        this.to = to
    }

    fun onRouteAppSelected(routeApplication: RouteApplicationEnum) {
        // The chosen app and whatever points are stored at click time go to the router.
        router.buildRoute(from, to, routeApplication)
    }
}
