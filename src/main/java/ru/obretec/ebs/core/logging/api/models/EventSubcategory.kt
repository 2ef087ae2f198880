package ru.obretec.ebs.core.logging.api.models

import java.io.Serializable

/**
 * A level below an [EventCategory]; [value] is the name sent with the event. Serializable so a
 * category can travel in screen data; a copy read back equals the original (same kind and value).
 */
abstract class EventSubcategory(val value: String) : Serializable {

    override fun equals(other: Any?): Boolean = other is EventSubcategory && other.javaClass == javaClass && other.value == value

    override fun hashCode(): Int = javaClass.hashCode() * 31 + value.hashCode()
}
