package ru.obretec.ebs.common.ext.base

/**
 * Determine whether this object is equal to any of the given values.
 * @return `true` if this [Any] is present in [values] or `false` otherwise.
 */
inline fun Any?.isOneOf(vararg values: Any?) = values.contains(this)
