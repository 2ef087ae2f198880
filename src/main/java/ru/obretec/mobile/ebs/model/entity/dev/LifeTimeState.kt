package ru.obretec.mobile.ebs.model.entity.dev

/**
 * The dev lifetimes, in milliseconds: of the PIN code, and of an interrupted verification before
 * sign-out.
 */
data class LifeTimeState(
    val pinCodeLifeTime: Long,
    val timeoutToSignOut: Long,
)
