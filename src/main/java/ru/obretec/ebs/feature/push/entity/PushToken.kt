/*
 * Token wrapper whose toString returns the bare string value.
 */
package ru.obretec.ebs.feature.push.entity

data class PushToken(val value: String) {
    override fun toString(): String = value
}
