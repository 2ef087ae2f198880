package ru.obretec.mobile.ebs.ui.partners.registrationmap

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import kotlin.math.floor

/**
 * Класс построения логики гугл карт
 */
class GoogleMapHelper(
    private val context: Context,
    private val onMapReady: () -> Unit,
    private val onPlaceSelected: (PartnerPlace) -> Unit,
    private val onPlacesGroupSelected: (List<PartnerPlace>) -> Unit
) :
    OnMapReadyCallback,
    ClusterManager.OnClusterClickListener<PartnerPlace>,
    ClusterManager.OnClusterItemClickListener<PartnerPlace> {

    /**
     * One algorithm instance lives as long as the helper, so its cluster cache and visible bounds
     * carry over between showPlaces calls.
     */
    private var clusterAlgorithm = PartnerPlaceClusterAlgorithm()
    /**
     * Both are assigned only in onMapReady; the selectPlace callbacks touch the renderer and need
     * onMapReady to have run, the other uses skip it without a map.
     */
    private lateinit var clusterRenderer: PartnerPlacesClusterRenderer
    private lateinit var clusterManager: PartnerPlaceClusterManager
    private val pendingActions = mutableListOf<() -> Unit>()
    private var map: GoogleMap? = null
    private var paddingLeft: Int = 0
    private var paddingTop: Int = 0
    private var paddingRight: Int = 0
    private var paddingBottom: Int = 0

    /**
     * Выполнение отложенных задач
     */
    fun runPendingActions() {
        // Expected to run once map is set, so each queued selectPlace animates now instead of
        // queueing again; clearing afterwards means each action runs once.
        for (action in pendingActions) {
            action()
        }

        pendingActions.clear()
    }

    /**
     * Увеличение карты
     */
    fun zoomIn() {
        map?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    /**
     * Уменьшение масштаба карты
     */
    fun zoomOut() {
        val map = map ?: return

        // At the minimum zoom level no zoom-out animation is started.
        if (map.cameraPosition.zoom > map.minZoomLevel) {
            map.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    /**
     * Отображение точек на карте
     *
     * @param places данные точек
     */
    fun showPlaces(places: Collection<PartnerPlace>) {
        // Before onMapReady the places are neither drawn nor kept.
        val map = map ?: return

        map.clear()

        clusterManager.setAlgorithm(clusterAlgorithm)
        clusterManager.clearItems()
        clusterManager.addItems(places)
        clusterManager.renderer = clusterRenderer
        clusterManager.setOnClusterClickListener(this)
        clusterManager.setOnClusterItemClickListener(this)
        // Clusters once for the current camera instead of waiting for the first idle event.
        clusterManager.onCameraIdle()

        // From here every camera idle updates bounds and zoom and reclusters; marker clicks go
        // through markerManager so the cluster and item listeners fire.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager.markerManager)
    }

    /**
     * Установка отступа для нижней границы
     * 
     * @param padding отступ
     */
    fun setBottomPadding(padding: Int) {
        paddingBottom = padding
        // setPadding takes all four sides together, so the stored left, top and right values are
        // resent unchanged.
        map?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Включение/выключение жестов карты
     * 
     * @param value значение включения/выключения
     */
    fun setGesturesEnabled(value: Boolean) {
        map?.uiSettings?.isScrollGesturesEnabled = value
        map?.uiSettings?.isZoomGesturesEnabled = value
    }

    /**
     * Рисование карты
     *
     * @param googleMap карта
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        googleMap.also { map ->
            map.isIndoorEnabled = false
            map.uiSettings?.isMapToolbarEnabled = false
            clusterManager = PartnerPlaceClusterManager(context, map)
            clusterRenderer = PartnerPlacesClusterRenderer(context, map, clusterManager)
        }

        // Runs after the manager and renderer exist, so the callback may call showPlaces.
        onMapReady()
    }

    override fun onClusterItemClick(partnerPlace: PartnerPlace): Boolean {
        map?.also { map ->
            val position = partnerPlace.getPosition()
            val update = CameraUpdateFactory.newLatLng(position)
            
            map.animateCamera(update)
            selectSinglePlace(partnerPlace)
        }

        // Returning true consumes the click, so the default marker handling does not run; the
        // camera is moved here instead.
        return true
    }

    /**
     * Перемещение к координатам камеры
     *
     * @param latitude широта
     * @param longitude долгота
     * @param zoom признак семантического зума
     */
    fun moveCamera(latitude: Double, longitude: Double, zoom: Boolean = false) {
        // Without a map there is no camera (and CameraUpdateFactory is not set up).
        val map = map ?: return
        val latLng = LatLng(latitude, longitude)
        val update = if (zoom) {
            CameraUpdateFactory.newLatLngZoom(latLng, 12f)
        } else {
            CameraUpdateFactory.newLatLng(latLng)
        }

        map.animateCamera(update)
    }

    /**
     * Перемещение к дефолтным координатам камеры
     */
    fun moveToDefaultLocation() {
        moveCamera(55.751244, 37.618423, true)
    }

    /**
     * Отмена выделения кластера
     */
    fun clearClusters() {
        // Before onMapReady (or on a device without the map) there is no selection to clear.
        map ?: return
        clusterRenderer.clearSelection()
    }

    override fun onClusterClick(cluster: Cluster<PartnerPlace>): Boolean {
        map?.also { map ->
            if (map.cameraPosition.zoom < MAX_ZOOM) {
                // Below MAX_ZOOM a cluster click zooms in two levels, rounded down: zoom 13.4
                // gives floor(15.4) = 15. At 16 or above the whole cluster is selected.
                val newZoom = floor(map.cameraPosition.zoom + 2).toFloat()
                val update = CameraUpdateFactory.newLatLngZoom(cluster.position, newZoom)

                map.animateCamera(update, 300, null)
            } else {
                selectClusterGroup(cluster)
            }
        }

        return true
    }
    
    /**
     * Выбор точки на карте
     *
     * @param partnerPlace данные точки
     * @param placeChosenListener слушатель выбора точки
     */
    fun selectPlace(partnerPlace: PartnerPlace, placeChosenListener: (PartnerPlace) -> Unit) {
        // Without a map the call is queued and replayed by runPendingActions.
        if (map == null) {
            pendingActions += {
                selectPlace(partnerPlace, placeChosenListener)
            }

            return
        }

        val update = CameraUpdateFactory.newLatLngZoom(
            partnerPlace.position,
            PLACE_SELECT_ZOOM
        )

        map?.animateCamera(update, PLACE_SELECT_ANIMATION_DURATION, object : GoogleMap.CancelableCallback {
            override fun onCancel() {
                // Stub
            }

            override fun onFinish() {
                // Cluster-change callbacks are enabled only when the animation finishes, so
                // clusters built during the flight are not used.
                clusterRenderer.setClustersCallbackEnabled(true)
            }
        })

        // Each selectPlace replaces the listener. The 300 ms delay equals the animation duration
        // before the resulting clusters are searched.
        clusterRenderer.setClustersChangedListener { clusters ->
            Handler(Looper.getMainLooper()).postDelayed({
                val cluster = clusters?.find { item ->
                    item.items.contains(partnerPlace)
                }
                val place = cluster?.items?.find { item ->
                    partnerPlace == item
                }

                // A place that lands in a cluster of two or more selects the whole group;
                // otherwise the place alone. The listener gets the place whenever it was found.
                if (cluster != null && cluster.size > 1) {
                    selectClusterGroup(cluster)
                } else if (place != null) {
                    selectSinglePlace(place)
                }

                place?.run(placeChosenListener)
                // Disabled again so later reclustering does not repeat the selection.
                clusterRenderer.setClustersCallbackEnabled(false)
            }, SELECT_DELAY)
        }
    }

    /**
     * Выделение точки на карте без перемещения камеры
     *
     * @param place точка
     */
    fun highlightPlace(place: PartnerPlace) {
        map ?: return
        clusterRenderer.selectItem(place)
    }

    /**
     * Выбор кластера
     *
     * @param cluster кластер
     */
    private fun selectClusterGroup(cluster: Cluster<PartnerPlace>) {
        clusterRenderer.selectCluster(cluster)
        onPlacesGroupSelected(cluster.items.toList())
    }

    /**
     * Выбор точки
     *
     * @param place точка
     */
    private fun selectSinglePlace(place: PartnerPlace) {
        clusterRenderer.selectItem(place)
        onPlaceSelected(place)
    }

    companion object {
        private const val MAX_ZOOM = 16
        /**
         * Equal to MAX_ZOOM, so after selectPlace a cluster click selects the group instead of
         * zooming further.
         */
        private const val PLACE_SELECT_ZOOM = MAX_ZOOM.toFloat()
        private const val PLACE_SELECT_ANIMATION_DURATION = 300
        private const val SELECT_DELAY = PLACE_SELECT_ANIMATION_DURATION.toLong()
    }
}
