/*
 * Membership helpers for lists, comparing elements with equals.
 */
package ru.obretec.ebs.core.base.ext

fun List<*>.containsAny(vararg items: Any?): Boolean {
    return if (this.isEmpty()) {
        false
    } else {
        this.any { items.contains(it) }
    }
}

/**
 * True only for a one-element list equal to value; an empty list gives false.
 */
fun List<*>.containsOnly(value: Any?): Boolean {
    return this.size == 1 && this.first() == value
}
