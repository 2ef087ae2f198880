package ru.obretec.mobile.ebs.model.entity.dev

/**
 * The dev settings of the app itself: whether the root check is on.
 */
data class MpState(val isEnabled: Boolean)
