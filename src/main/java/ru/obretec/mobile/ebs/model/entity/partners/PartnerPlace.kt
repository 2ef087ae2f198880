package ru.obretec.mobile.ebs.model.entity.partners

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A partner office where biometrics can be registered, as a map point: the marker sits at
 * [getPosition], made from the coordinates; the name is its title and the address its snippet.
 */
@Parcelize
data class PartnerPlace(
    val latitude: Double,
    val longitude: Double,
    val name: String?,
    val address: String?,
    val workingHours: String?,
) : Parcelable, ClusterItem {

    @IgnoredOnParcel
    private val latLng = LatLng(latitude, longitude)

    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = name

    override fun getSnippet(): String? = address

    override fun getZIndex(): Float? = null
}
