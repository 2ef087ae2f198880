/*
 * Draws partner places on a Google map through the clustering library's default renderer, picking
 * each marker bitmap from the current zoom and from which single item or cluster is selected. The
 * owner has to pass the camera zoom in through setCurrentZoom, because both the cluster-icon
 * branch and the caching depend on it. At zoom 15 or below, cluster icons are sized by item count
 * and cached by that count. Above it, a max-zoom icon is built each time, and only the selected
 * cluster gets the selected icon. Selecting anything first clears any earlier selection and
 * restores that marker's normal icon.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import ru.obretec.mobile.ebs.databinding.LayoutMapGroupMarkerBinding
import ru.obretec.mobile.ebs.databinding.ViewMapGroupMarkerMaxZoomBinding
import ru.obretec.mobile.ebs.databinding.ViewMapGroupMarkerSelectedBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

class PartnerPlacesClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<PartnerPlace>
) : DefaultClusterRenderer<PartnerPlace>(context, map, clusterManager) {

    /**
     * Starts at 0, so until setCurrentZoom is called every cluster takes the sized, cached icon
     * path.
     */
    private var currentZoom: Float = 0f
    /**
     * Declared before the icon fields below because their initializers call viewToDescriptor,
     * which uses this generator, and property initializers run in declaration order.
     */
    private val iconGenerator = IconGenerator(context.applicationContext)
    /**
     * Keyed by cluster size and used for sizes up to 15; entries are never evicted.
     */
    private val smallIconCache = SparseArray<BitmapDescriptor>(LARGE_CACHE_SIZE)
    /**
     * Used for sizes above 15; it is emptied as a whole when it already holds 15 entries and
     * another must be added.
     */
    private val largeIconCache = SparseArray<BitmapDescriptor>(LARGE_CACHE_SIZE)
    private val selectedItemIcon = viewToDescriptor(
        LayoutInflater.from(context).inflate(R.layout.view_map_point_marker_selected, null)
    )
    private val defaultItemIcon = viewToDescriptor(
        LayoutInflater.from(context).inflate(R.layout.view_map_point_marker, null)
    )
    /**
     * The default does nothing; it runs only while clustersCallbackEnabled is true.
     */
    private var clustersChangedListener: (Set<Cluster<PartnerPlace>>?) -> Unit =
        { ignoreClusters(it) }
    /**
     * Флаг-переключалка для колбэка от ClusterManager, когда тот закончил кластцеризацию
     */
    private var clustersCallbackEnabled = false

    private fun ignoreClusters(clusters: Set<Cluster<PartnerPlace>>?) {}

    private var selectedItem: PartnerPlace? = null
    private var selectedCluster: Cluster<PartnerPlace>? = null

    /**
     * Selection wins over zoom. For example, at zoom 16 an unselected cluster gets the max-zoom
     * icon, while at zoom 15 it gets a freshly built sized icon. This path never reads or fills
     * the caches.
     */
    fun getClusterIcon(cluster: Cluster<PartnerPlace>, selected: Boolean = false): BitmapDescriptor {
        return when {
            selected -> createSelectedClusterIcon(cluster)
            currentZoom > CACHE_ZOOM_THRESHOLD -> createMaxZoomClusterIcon(cluster)
            else -> createClusterIcon(cluster)
        }
    }

    private fun createClusterIcon(cluster: Cluster<PartnerPlace>): BitmapDescriptor {
        val size = cluster.size
        val binding: LayoutMapGroupMarkerBinding =
            LayoutMapGroupMarkerBinding.inflate(LayoutInflater.from(context), null, false)
        // Picks the square side by digit count of the size, so a cluster of 250 uses
        // map_cluster_point_size_000.
        val dimenSize = when (size) {
            in 0..99 -> context.resources.getDimensionPixelSize(R.dimen.map_cluster_point_size_00)
            in 100..999 -> context.resources.getDimensionPixelSize(R.dimen.map_cluster_point_size_000)
            in 1000..9999 -> context.resources.getDimensionPixelSize(R.dimen.map_cluster_point_size_0000)
            else -> context.resources.getDimensionPixelSize(R.dimen.map_cluster_point_size_00000)
        }
        binding.root.layoutParams = ViewGroup.LayoutParams(dimenSize, dimenSize)
        binding.text.text = size.toString()
        return viewToDescriptor(binding.root)
    }

    private fun createMaxZoomClusterIcon(cluster: Cluster<PartnerPlace>): BitmapDescriptor {
        val binding: ViewMapGroupMarkerMaxZoomBinding =
            ViewMapGroupMarkerMaxZoomBinding.inflate(LayoutInflater.from(context), null, false)
        val nodeCount: Int = cluster.items.size
        binding.label.text = nodeCount.toString()
        return viewToDescriptor(binding.root)
    }

    private fun viewToDescriptor(view: View): BitmapDescriptor {
        // The generator is shared, so each call replaces its content view. The background is
        // cleared so only the inflated layout is drawn into the bitmap.
        iconGenerator.setContentView(view)
        iconGenerator.setBackground(null)
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    private fun createSelectedClusterIcon(cluster: Cluster<PartnerPlace>): BitmapDescriptor {
        val binding: ViewMapGroupMarkerSelectedBinding =
            ViewMapGroupMarkerSelectedBinding.inflate(LayoutInflater.from(context), null, false)
        binding.label.text = cluster.items.size.toString()
        binding.root.layoutParams = ViewGroup.LayoutParams(
            binding.root.context.resources.getDimensionPixelSize(R.dimen.map_marker_selected_width),
            binding.root.context.resources.getDimensionPixelSize(R.dimen.map_marker_selected_height)
        )
        return viewToDescriptor(binding.root)
    }

    private fun getCachedIcon(size: Int): BitmapDescriptor? {
        // Compares the size against the same constant as the zoom checks: size 10 reads the small
        // cache, size 40 the large one.
        if (size <= CACHE_ZOOM_THRESHOLD) return smallIconCache[size]
        return largeIconCache[size]
    }

    private fun cacheIcon(size: Int, bitmapDescriptor: BitmapDescriptor?) {
        if (bitmapDescriptor == null) return
        if (size <= CACHE_ZOOM_THRESHOLD) {
            smallIconCache.put(size, bitmapDescriptor)
        } else {
            // With a limit of 15, storing a 16th distinct large size first drops all 15 cached
            // icons.
            if (largeIconCache.size() > LARGE_CACHE_SIZE - 1) {
                largeIconCache.clear()
            }
            largeIconCache.put(size, bitmapDescriptor)
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<PartnerPlace>,
        markerOptions: MarkerOptions
    ) {
        val size = cluster.size
        val icon = when {
            // Above zoom 15, only the cluster equal to selectedCluster gets the selected icon and
            // all others get an uncached max-zoom icon. At or below it, selection is ignored and
            // the icon comes from the size cache, built and stored on a miss.
            currentZoom > CACHE_ZOOM_THRESHOLD -> selectedCluster
                ?.let { s ->
                    if (s == cluster) {
                        getClusterIcon(s, true)
                    } else null
                } ?: createMaxZoomClusterIcon(cluster)
            else -> getCachedIcon(size) ?: createClusterIcon(cluster).apply {
                cacheIcon(size, this)
            }
        }
        markerOptions.icon(icon)
    }

    /**
     * Applies the same choice as onBeforeClusterRendered to a marker that is already on the map.
     */
    override fun onClusterUpdated(cluster: Cluster<PartnerPlace>, marker: Marker) {
        val size = cluster.size
        val icon = when {
            currentZoom > CACHE_ZOOM_THRESHOLD -> selectedCluster
                ?.let { s ->
                    if (s == cluster) {
                        getClusterIcon(s, true)
                    } else null
                } ?: createMaxZoomClusterIcon(cluster)
            else -> getCachedIcon(size) ?: createClusterIcon(cluster).apply {
                cacheIcon(size, this)
            }
        }
        marker.setIcon(icon)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<PartnerPlace>): Boolean {
        // A single place is never shown as a cluster and is drawn through the item callbacks
        // instead.
        return cluster.size >= 2
    }

    fun clearSelection() {
        // getMarker can give null when no marker is shown for the item; the selection is reset
        // either way.
        selectedItem?.let { item ->
            getMarker(item)?.setIcon(defaultItemIcon)
            selectedItem = null
        }
        selectedCluster?.let { cluster ->
            getMarker(cluster)?.setIcon(getClusterIcon(cluster, false))
            selectedCluster = null
        }
    }

    override fun onClustersChanged(clusters: Set<Cluster<PartnerPlace>>?) {
        // The library's own handling runs first, and the external listener is called only while
        // enabled.
        super.onClustersChanged(clusters)
        if (clustersCallbackEnabled) {
            clustersChangedListener.invoke(clusters)
        }
    }

    override fun onBeforeClusterItemRendered(item: PartnerPlace, markerOptions: MarkerOptions) {
        // Matches by PartnerPlace equality, so a re-rendered marker for the selected place keeps
        // the selected icon.
        if (item == selectedItem) {
            markerOptions.icon(selectedItemIcon)
        } else {
            markerOptions.icon(defaultItemIcon)
        }
    }

    override fun onClusterItemUpdated(item: PartnerPlace, marker: Marker) {
        if (item == selectedItem) {
            marker.setIcon(selectedItemIcon)
        } else {
            marker.setIcon(defaultItemIcon)
        }
    }

    /**
     * Выделение кластера
     */
    fun selectCluster(cluster: Cluster<PartnerPlace>) {
        // Clearing first keeps at most one item or cluster selected at a time.
        clearSelection()
        getMarker(cluster)?.setIcon(getClusterIcon(cluster, true))
        // Stored so that later onClusterUpdated calls above zoom 15 keep drawing this cluster as
        // selected.
        selectedCluster = cluster
    }

    fun selectItem(item: PartnerPlace) {
        clearSelection()
        getMarker(item)?.setIcon(selectedItemIcon)
        selectedItem = item
    }

    fun setClustersChangedListener(listener: (Set<Cluster<PartnerPlace>>?) -> Unit) {
        clustersChangedListener = listener
    }

    fun setClustersCallbackEnabled(enable: Boolean) {
        clustersCallbackEnabled = enable
    }

    /**
     * Only stores the value; icons already on the map change only when they are next rendered or
     * updated.
     */
    fun setCurrentZoom(zoom: Float) {
        currentZoom = zoom
    }

    companion object {
        const val CACHE_ZOOM_THRESHOLD = 15
        const val LARGE_CACHE_SIZE = 15
    }
}
