/*
 * Narrows a list of service-list items for a selectable filter: each filter object pairs a title
 * string resource with a list transform, and callers apply the transform to the whole list to get
 * the visible subset. The transforms are private extension functions on lists of ServiceListItem,
 * wired in through function references.
 */
package ru.obretec.mobile.ebs.presentation.filters

import androidx.annotation.StringRes
import ru.obretec.ebs.core.base.ext.containsAny
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.service_list.model.CbsServiceItem
import ru.obretec.mobile.ebs.ui.service_list.model.CommonServiceItem
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem

/**
 * predicate is an extension lambda that returns a new filtered list rather than a per-item test.
 * The input list is not changed, and an empty input gives an empty result.
 */
sealed class Filter<T>(
    @StringRes val titleRes: Int,
    val predicate: List<T>.() -> List<T>
) {

    data object AllServices : Filter<ServiceListItem>(R.string.filter_all, List<ServiceListItem>::filterAllServices)

    data object AvailableServices : Filter<ServiceListItem>(R.string.filter_available_services, List<ServiceListItem>::filterAvailableServices)

    data object CbsServices : Filter<ServiceListItem>(R.string.filter_cbs_services, List<ServiceListItem>::filterCbsServices)

    data object ConfirmedBioServices : Filter<ServiceListItem>(
        R.string.filter_confirmed_bio_services,
        List<ServiceListItem>::filterConfirmedBioServices
    )

    data object SimplifiedBioServices : Filter<ServiceListItem>(
        R.string.filter_simplified_bio_services,
        List<ServiceListItem>::filterSimplifiedBioServices
    )

    data object StandardBioServices : Filter<ServiceListItem>(
        R.string.filter_standard_bio_services,
        List<ServiceListItem>::filterStandardBioServices
    )

}

/**
 * Keeps only ServiceListItem.Success entries, so any item that is not a Success is hidden even
 * under the "all" filter.
 */
private fun List<ServiceListItem>.filterAllServices() = filter {
    it is ServiceListItem.Success
}

private fun List<ServiceListItem>.filterAvailableServices() = filter {
    it is ServiceListItem.Success && it.service.isAvailabilityVisible
}

/**
 * Unlike the other filters, this one does not require ServiceListItem.Success. It matches any item
 * whose type property equals the CbsServiceItem class.
 */
private fun List<ServiceListItem>.filterCbsServices() = filter {
    it.type == CbsServiceItem::class
}

/**
 * The bio filters only consider Success items holding a CommonServiceItem. Because bioLevel is a
 * collection, a service listing both CONFIRMED and STANDARD appears under both filters.
 */
private fun List<ServiceListItem>.filterConfirmedBioServices() = filter {
    it is ServiceListItem.Success && it.service is CommonServiceItem && BioType.CONFIRMED in it.service.bioLevel
}

private fun List<ServiceListItem>.filterSimplifiedBioServices() = filter {
    it is ServiceListItem.Success && it.service is CommonServiceItem && it.service.bioLevel.containsAny(
        BioType.SIMPLIFIED,
        BioType.SIMPLIFIED_ONLY_PHOTO
    )
}

private fun List<ServiceListItem>.filterStandardBioServices() = filter {
    it is ServiceListItem.Success && it.service is CommonServiceItem && it.service.bioLevel.containsAny(
        BioType.STANDARD,
        BioType.STANDARD_PHOTO_AND_PASS
    )
}
