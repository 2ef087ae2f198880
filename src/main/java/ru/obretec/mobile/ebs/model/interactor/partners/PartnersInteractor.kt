/*
 * Serves partner places to the UI by taking a provider for each TypePartners from the repository
 * and wrapping its Rx streams with shared error handling and the IO scheduler. After the first
 * successful fetch, the places are kept in memory. Loading and search both reuse that list until
 * release() clears it, whatever type is passed later. Search splits the query into patterns and
 * scores each place by matches in its address and name. Route apps are found by asking
 * PackageManager which known packages are installed and enabled.
 */
package ru.obretec.mobile.ebs.model.interactor.partners

import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.base.orEmpty
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.mobile.ebs.ext.countMatchingPatterns
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlaceIndex
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlaceSearchRequest
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlaceSearchResult
import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.model.repository.IProviderPartnersRepository
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListPartnerViewItem
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.RouteApplicationEnum

class PartnersInteractor(
    private val context: Context,
    private val schedulersProvider: ISchedulersProvider,
    private val providerPartnersRepository: IProviderPartnersRepository
) : IPartnersInteractor {

    private var cachedPlaces: List<PartnerPlace>? = null

    /**
     * The scan skips NONE and only adds it when no app qualifies, so the list is never empty. For
     * example, if two enum packages are enabled, the result holds those two in enum order.
     */
    override fun getRouteApplications(): Single<List<RouteApplicationEnum>> = Single.fromCallable<List<RouteApplicationEnum>> {
        val list = ArrayList<RouteApplicationEnum>()
        for (routeApplicationEnum in RouteApplicationEnum.values()) {
            if (routeApplicationEnum != RouteApplicationEnum.NONE) {
                val isInsatall = isPackageEnabled(routeApplicationEnum.packageName,context.packageManager)
                if (isInsatall)
                    list.add(routeApplicationEnum)
            }
        }

        if (list.isEmpty())
            list.add(RouteApplicationEnum.NONE)

        return@fromCallable list

    }.handleSingleErrors().singleOnIo(schedulersProvider)


    override fun loadPartners(
        refreshTime: Int?,
        typePartners: TypePartners
    ): Single<List<PartnerPlace>> {
        // This goes through the in-memory cache, so after one success refreshTime and typePartners
        // have no effect until release().
        return getPartnerPlaces(refreshTime, typePartners)
            .handleSingleErrors()
            .singleOnIo(schedulersProvider)
    }

    override fun searchPartnerItems(
        query: String,
        refreshTime: Int?,
        typePartners: TypePartners
    ): Single<List<PartnerListPartnerViewItem>> {
        // An invalid result, from an empty or separator-only query, gives an empty list rather
        // than an error. searchPlaceIndices already applies scheduling and error handling.
        return searchPlaceIndices(query, refreshTime, typePartners)
            .map { result ->
                if (result.valid) {

                    return@map result.list.map { placeIndex -> PartnerListPartnerViewItem(placeIndex) }
                } else {
                    return@map emptyList()
                }
            }
    }


    override fun checkPartnerOfficeListUpdate(typePartners: TypePartners): Completable {

        // This reads the provider's list update time, then the created time of its stored copy,
        // looking the provider up again at each step. It does not touch cachedPlaces, so loads
        // keep returning the old list until release().
        return providerPartnersRepository.getProvider(typePartners).getListUpdateTime()
            .flatMapCompletable { lastUpdateTime ->
                providerPartnersRepository.getProvider(typePartners).getListCreatedTime()
                    .flatMapCompletable { createdTime ->
                        // Список обновляется, если он изменился после создания сохранённой копии
                        if (lastUpdateTime > createdTime) {
                            providerPartnersRepository.getProvider(typePartners).updatePartnerPlaces()
                        } else {
                            // Equal times also complete without an update.
                            return@flatMapCompletable Completable.complete()
                        }
                    }
            }
            .handleCompletableErrors()
            .completableOnIo(schedulersProvider)
    }

    override fun release() {
        // The next load or search then fetches from the provider again.
        cachedPlaces = null

    }


    fun searchPlaceIndices(
        query: String,
        refreshTime: Int?,
        typePartners: TypePartners
    ): Single<PartnerPlaceSearchResult> {

        // Parsing runs inside fromCallable, so it happens on the IO scheduler and its failures
        // pass through handleSingleErrors.
        return Single.fromCallable { query.parseSearchRequest() }
            .flatMap { request ->
                searchIndexedPlaces(request, refreshTime, typePartners)
            }
            .handleSingleErrors()
            .singleOnIo(schedulersProvider)
    }

    private fun getPartnerPlaces(
        refreshTime: Int?,
        typePartners: TypePartners
    ): Single<List<PartnerPlace>> {
        // The field is read once into a local, so the null check and the returned value are the
        // same list.
        val requireCachedPlaces = cachedPlaces
        if (requireCachedPlaces != null) {
            return Single.just(requireCachedPlaces)
        }

        // Only a successful fetch fills the cache; after an error it stays null, so the next call
        // tries again.
        return providerPartnersRepository.getProvider(typePartners).getAllPlaces(refreshTime)
            .doOnSuccess { this@PartnersInteractor.cachedPlaces = it }
    }

    private fun searchIndexedPlaces(
        request: PartnerPlaceSearchRequest,
        refreshTime: Int?,
        typePartners: TypePartners
    ): Single<PartnerPlaceSearchResult> {
        // A request with no patterns never loads places and yields an invalid, empty result.
        return if (request.isValid) {
            getPartnerPlaces(refreshTime, typePartners)
                .flatMap { filterAndSortPlaces(it, request) }
                .map { indexList -> indexList.toSearchResult() }
        } else {
            Single.fromCallable { PartnerPlaceSearchResult(false, emptyList()) }
        }
    }

    private fun filterAndSortPlaces(
        places: List<PartnerPlace>,
        request: PartnerPlaceSearchRequest
    ): Single<List<PartnerPlaceIndex>> {
        // The score-descending order made here is reordered by address in toSearchResult.
        return Single.fromCallable { places.indexPlaces(request) }
            .map { indexList -> indexList.sortPlacesDescending() }
    }

    // Запрос FULL_TOKEN возвращает все места без фильтрации,
    // иначе место попадает в результат, если совпало не меньше шаблонов, чем их в запросе
    private fun List<PartnerPlace>.indexPlaces(request: PartnerPlaceSearchRequest): List<PartnerPlaceIndex> {
        // A place is kept when its summed address and name counts reach the number of patterns.
        // For example, with two patterns it needs a combined count of at least 2, whichever field
        // the hits come from.
        val patternSize = request.patterns.size
        val patterns = request.patterns
        val result = ArrayList<PartnerPlaceIndex>()
        // Only the first pattern is checked. For example, the query "###full### abc" parses to
        // ["###full###", "abc"], and the first pattern uppercased equals FULL_TOKEN, so every
        // place is returned with score 0 and "abc" is ignored.
        val fullRequest = patterns.isNotEmpty() && patterns[0].uppercase() == FULL_TOKEN

        forEach { place ->
            if (fullRequest) {
                result += PartnerPlaceIndex(0, place)
            } else {
                // Both fields are lowercased because parseSearchRequest lowercased the patterns.
                var index = place.address.orEmpty().lowercase().countMatchingPatterns(patterns)
                index += place.name.orEmpty().lowercase().countMatchingPatterns(patterns)

                if (index >= patternSize) {
                    result += PartnerPlaceIndex(index, place)
                }
            }
        }

        return result
    }

    private fun List<PartnerPlaceIndex>.sortPlacesDescending(): List<PartnerPlaceIndex> {
        return sortedByDescending { it.countIndex }
    }


    private fun List<PartnerPlaceIndex>.toSearchResult(): PartnerPlaceSearchResult {
        // Places end up ordered by address ascending. Because sortedBy is stable, the earlier
        // score order only decides ties between equal addresses.
        return PartnerPlaceSearchResult(
            true,
            sortedBy { indexPlace -> indexPlace.partnerPlace.address })
    }

    private fun String.parseSearchRequest(): PartnerPlaceSearchRequest {

        // Runs of separators leave empty strings, which the filter drops. For example, "  Lenina
        // st., 5 " becomes ["lenina", "st", "5"], and a query made only of separators gives no
        // patterns and an invalid request.
        val pattenList = trim()
            .lowercase()
            .split(
                ' ',
                ',',
                '.',
                ':',
                '-',
                '+',
                '=',
                '"',
                '<',
                '>',
                '?',
                '/',
                '(',
                ')',
                '*',
                '&',
                '{',
                '}',
                '|',
                '!',
                '\''
            )
            .filter { it.isNotEmpty() }

        return PartnerPlaceSearchRequest(pattenList.isNotEmpty(), pattenList)
    }

    private fun isPackageEnabled(
                        packageName: String,
        packageManager: PackageManager
    ): Boolean {

        // A package that is not installed throws NameNotFoundException and counts as missing; an
        // installed one reports its enabled flag.
        return try {
            packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {

        /**
         * '#' is not a split character, so this token survives parsing as one pattern in any
         * letter case.
         */
        const val FULL_TOKEN = "###FULL###"
    }
}
