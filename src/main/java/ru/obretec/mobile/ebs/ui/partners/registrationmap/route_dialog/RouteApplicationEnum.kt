/*
 * Route apps the dialog can offer, each pairing a string resource for its label with an Android
 * package name. NONE carries an empty package name.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog

import androidx.annotation.StringRes

import ru.obretec.mobile.ebs.gosuslugi.intgost.R

enum class RouteApplicationEnum(
    @StringRes
    val appNameResId: Int,
    val packageName: String
) {
    GOOGLE_MAPS(R.string.route_app_name_google_maps, "com.google.android.apps.maps"),
    YANDEX_NAVIGATOR(R.string.route_app_name_yandex_navigator, "ru.yandex.yandexnavi"),
    YANDEX_MAPS(R.string.route_app_name_yandex_maps, "ru.yandex.yandexmaps"),
    GIS_2(R.string.route_app_name_2_gis, "ru.dublgis.dgismobile"),
    NONE(R.string.route_app_name_none, "")
}
