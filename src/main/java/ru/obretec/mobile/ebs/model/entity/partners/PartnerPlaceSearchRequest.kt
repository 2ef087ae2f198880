package ru.obretec.mobile.ebs.model.entity.partners

/**
 * A partner search query split into lowercase [patterns]; [isValid] is false when no pattern is
 * left.
 */
data class PartnerPlaceSearchRequest(
    val isValid: Boolean,
    val patterns: List<String>,
)
