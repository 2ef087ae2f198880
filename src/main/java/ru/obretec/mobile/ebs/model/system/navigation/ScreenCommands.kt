/*
 * Define three Cicerone commands, each only carrying its data: a bottom sheet to show, the
 * self-registration input, and a route request whose start point may be null.
 */
package ru.obretec.mobile.ebs.model.system.navigation

import com.github.terrakok.cicerone.Command
import com.google.android.gms.maps.model.LatLng
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.RouteApplicationEnum
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivityDto

class ShowBottomSheetFragmentCommand(val fragment: Screens.BaseBottomSheetFragment) : Command

class StartSelfRegCommand(val dto: SelfRegActivityDto) : Command

class BuildRouteCommand(val fromPoint: LatLng?, val toPoint: LatLng, val app: RouteApplicationEnum) : Command
