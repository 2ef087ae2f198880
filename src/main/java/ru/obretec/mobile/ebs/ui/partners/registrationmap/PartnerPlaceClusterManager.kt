/*
 * Keeps its own reference to the PartnerPlaceClusterAlgorithm so that each camera stop can pass
 * the visible region to it and the current zoom to the renderer before reclustering.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

/**
 * Класс управления кластерами
 */
class PartnerPlaceClusterManager(
        context: Context,
        private val map: GoogleMap
) :
        ClusterManager<PartnerPlace>(context, map) {

    private var algorithm: PartnerPlaceClusterAlgorithm? = null

    fun setAlgorithm(algorithm: PartnerPlaceClusterAlgorithm) {
        this.algorithm = algorithm

        super.setAlgorithm(algorithm)
    }

    override fun onCameraIdle() {
        (renderer as? GoogleMap.OnCameraIdleListener)?.onCameraIdle()

        // Bounds are set before cluster() because the algorithm filters clusters by them.
        algorithm?.setVisibleBounds(map.projection.visibleRegion.latLngBounds)
        (renderer as? PartnerPlacesClusterRenderer)?.setCurrentZoom(map.cameraPosition.zoom)

        cluster()
    }
}
