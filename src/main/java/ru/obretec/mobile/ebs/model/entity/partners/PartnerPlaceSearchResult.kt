package ru.obretec.mobile.ebs.model.entity.partners

/**
 * The places a search found; [valid] is false, with an empty [list], when the query held no
 * pattern.
 */
data class PartnerPlaceSearchResult(
    val valid: Boolean,
    val list: List<PartnerPlaceIndex>,
)
