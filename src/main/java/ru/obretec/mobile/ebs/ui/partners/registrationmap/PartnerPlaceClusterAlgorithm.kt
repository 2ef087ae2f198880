/*
 * Wraps a NonHierarchicalDistanceBasedAlgorithm, caches its cluster sets per whole zoom level, and
 * returns only clusters whose center lies inside the last bounds passed to setVisibleBounds. Each
 * change to items or to the clustering distance empties the whole cache before it reaches the
 * delegate. placeCount lets an empty algorithm return an empty set without asking the delegate.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap

import androidx.collection.LruCache
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.Algorithm
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

/**
 * Класс управления кластеризацией
 */
class PartnerPlaceClusterAlgorithm :
    Algorithm<PartnerPlace> {

    private var placeCount = 0
    /**
     * A zero-size box at 0,0 until setVisibleBounds is called, so almost every cluster is filtered
     * out before the first camera update.
     */
    private var visibleBounds = LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))

    private val delegate = NonHierarchicalDistanceBasedAlgorithm<PartnerPlace>()
    /**
     * Keyed by zoom truncated to Int; holds at most CLUSTER_CACHE_SIZE zoom levels.
     */
    private val clusterCache = LruCache<Int, Set<Cluster<PartnerPlace>>>(CLUSTER_CACHE_SIZE)

    /**
     * Получение данных точек
     * 
     * @return точки
     */
    override fun getItems(): Collection<PartnerPlace?> {
        return delegate.items
    }

    /**
     * Добавление точек
     * 
     * @param items точки
     * 
     * @return успех
     */
    override fun addItems(items: Collection<PartnerPlace>): Boolean {
        // Counts the incoming items before the delegate adds them: adding 3 places to 2 gives
        // placeCount 5.
        placeCount += items.size

        evictCache()

        return delegate.addItems(items)
    }

    override fun addItem(item: PartnerPlace): Boolean = addItems(listOf(item))

    override fun clearItems() {
        placeCount = 0
        evictCache()
        delegate.clearItems()
    }

    override fun removeItem(item: PartnerPlace): Boolean = removeItems(listOf(item))

    override fun removeItems(items: Collection<PartnerPlace>): Boolean {
        evictCache()
        // After a successful removal the count is taken again from the delegate's own item count.
        return delegate.removeItems(items).also { removed -> if (removed) placeCount = delegate.items.size }
    }

    override fun updateItem(item: PartnerPlace): Boolean {
        evictCache()
        return delegate.updateItem(item)
    }

    override fun setMaxDistanceBetweenClusteredItems(maxDistance: Int) {
        evictCache()
        delegate.maxDistanceBetweenClusteredItems = maxDistance
    }

    /**
     * Получение кластеров
     * 
     * @param zoom зум
     */
    override fun getClusters(zoom: Float): Set<Cluster<PartnerPlace>> = synchronized(delegate) {
        // With no places the cache and delegate are skipped.
        if (placeCount == 0) {
            LinkedHashSet()
        } else {
            getClustersForZoom(zoom).asSequence().filter { cluster ->
                isClusterVisible(cluster)
            }.toSet()
        }
    }

    /**
     * Метод получения кластеров для текущего зума
     *
     * @param zoom текущий зум
     */
    private fun getClustersForZoom(zoom: Float): Set<Cluster<PartnerPlace>> {
        if (placeCount == 0) return LinkedHashSet()

        // Zooms 12.2 and 12.8 share key 12, so the clusters built at the first of them are reused
        // for the other.
        return clusterCache[zoom.toInt()] ?: run {
            val clusters: Set<Cluster<PartnerPlace>> = delegate.getClusters(zoom)

            clusterCache.put(zoom.toInt(), clusters)
            clusters
        }
    }

    /**
     * Метод проверки видимости кластера
     *
     * @param cluster кластер
     */
    private fun isClusterVisible(cluster: Cluster<PartnerPlace>) = visibleBounds.contains(cluster.position)

    /**
     * Метод получения максимальной дистанции кластеризации
     */
    override fun getMaxDistanceBetweenClusteredItems(): Int {
        return delegate.maxDistanceBetweenClusteredItems
    }

    /**
     * Метод очистки кэша кластеризации
     */
    fun evictCache() {
        clusterCache.evictAll()
    }

    /**
     * Метод уставновки видимой границы
     *
     * @param bounds границы
     */
    fun setVisibleBounds(bounds: LatLngBounds) {
        this.visibleBounds = bounds
    }

    override fun lock() {
        delegate.lock()
    }

    override fun unlock() {
        delegate.unlock()
    }

    companion object {

        /**
         * Once an eighth zoom level is cached, the least recently used level is dropped.
         */
        private const val CLUSTER_CACHE_SIZE = 7

    }
}
