package ru.obretec.mobile.ebs.presentation.partners

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.RouteApplicationEnum

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `BuildRouteDialogView$$State` : MvpViewState<BuildRouteDialogView>(), BuildRouteDialogView {

    override fun showRouteApps(routeApps: List<RouteApplicationEnum>) {
        val command = ShowRouteAppsCommand(routeApps)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showRouteApps(routeApps) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowRouteAppsCommand internal constructor(val routeApps: List<RouteApplicationEnum>) :
        ViewCommand<BuildRouteDialogView>("showRouteApps", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BuildRouteDialogView) {
            viewState.showRouteApps(routeApps)
        }
    }
}
