package ru.obretec.mobile.ebs.presentation.partners

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.RouteApplicationEnum

/**
 * The choice of the app that builds the route to a registration place.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BuildRouteDialogView : MvpView {

    fun showRouteApps(routeApps: List<RouteApplicationEnum>)
}
