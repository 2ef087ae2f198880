package ru.obretec.mobile.ebs.model.entity.partners

/**
 * A partner place found by a search, with [countIndex], the number of search patterns its name
 * and address matched.
 */
data class PartnerPlaceIndex(
    val countIndex: Int,
    val partnerPlace: PartnerPlace,
)
