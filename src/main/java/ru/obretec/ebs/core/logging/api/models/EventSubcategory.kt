package ru.obretec.ebs.core.logging.api.models

/**
 * A level below an [EventCategory]; [value] is the name sent with the event.
 */
abstract class EventSubcategory(val value: String)
