/*
 * Describes where an event happened, as a category name plus up to two subcategories, and turns
 * that into the attributes attached to an event. Each concrete class fixes its category name and
 * implements copy, so the with-functions keep the kind while swapping subcategories.
 * toInitializationCategory moves any category into the initialization kind. Equality ignores value
 * and compares the class and both subcategories, which is enough because each class has one fixed
 * value.
 */
package ru.obretec.ebs.core.logging.api.models

import java.io.Serializable

/**
 * Where an event happened: the category of the screen or flow and up to two subcategories.
 * The with-functions return a copy of the same kind with other subcategories. Serializable so it
 * can travel in screen data (ErrorDto).
 */
abstract class EventCategory(
    val value: String,
    val subcategory: EventSubcategory?,
    val subcategory2: EventSubcategory?,
) : Serializable {
    /**
     * Returns a new instance of the subclass's own kind; the with-functions depend on this to keep
     * the kind.
     */
    protected abstract fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?): EventCategory

    /**
     * Arguments left out keep their current values, so withSubcategories(subcategory2 = null)
     * clears only the second level.
     */
    fun withSubcategories(
        subcategory: EventSubcategory? = this.subcategory,
        subcategory2: EventSubcategory? = this.subcategory2,
    ): EventCategory = copy(subcategory, subcategory2)

    /**
     * Same as withSubcategories, but both levels must be given; passing null clears that level.
     */
    fun withSubcategory(subcategory: EventSubcategory?, subcategory2: EventSubcategory?): EventCategory =
        withSubcategories(subcategory, subcategory2)

    /**
     * A null parent keeps this category's first subcategory, and the second is carried over in
     * every case. E.g. a profile category with Certificates and Devices, given null, becomes an
     * initialization category with Certificates and Devices.
     */
    fun toInitializationCategory(parent: EventSubcategory?): EventCategory =
        InitializationEventCategory(parent ?: subcategory, subcategory2)

    /**
     * Null subcategories are dropped, so the list holds one to three entries, always starting with
     * the category entry.
     */
    fun toAttributes(): List<KVData> = listOfNotNull(
        KVData(CATEGORY, KVData.Value.StringValue(value)),
        subcategory?.let { KVData(SUBCATEGORY, KVData.Value.StringValue(it.value)) },
        subcategory2?.let { KVData(SUBCATEGORY2, KVData.Value.StringValue(it.value)) },
    )

    /**
     * Two categories of the same class with equal subcategories are equal, so a category read back
     * from serialized screen data matches the one that was saved.
     */
    override fun equals(other: Any?): Boolean = other is EventCategory && other.javaClass == javaClass &&
        other.subcategory == subcategory && other.subcategory2 == subcategory2

    /**
     * Uses the same fields as equals; a null subcategory contributes 0 through Kotlin's null-safe
     * hashCode.
     */
    override fun hashCode(): Int = (javaClass.hashCode() * 31 + subcategory.hashCode()) * 31 + subcategory2.hashCode()

    /**
     * Attribute keys written by toAttributes.
     */
    companion object {
        const val CATEGORY = "category"
        const val SUBCATEGORY = "subcategory"
        const val SUBCATEGORY2 = "subcategory2"
    }
}

/**
 * copy ignores its arguments, so an empty category never gains subcategories.
 */
class EmptyEventCategory : EventCategory("", null, null) {
    override fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?) = EmptyEventCategory()
}

class CbsAgreementEventCategory(subcategory: EventSubcategory? = null, subcategory2: EventSubcategory? = null) :
    EventCategory("cbs_agreement", subcategory, subcategory2) {
    override fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?) =
        CbsAgreementEventCategory(subcategory, subcategory2)
}

class HelpEventCategory(subcategory: EventSubcategory? = null, subcategory2: EventSubcategory? = null) :
    EventCategory("help", subcategory, subcategory2) {
    override fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?) =
        HelpEventCategory(subcategory, subcategory2)
}

class InitializationEventCategory(eventSubcategory: EventSubcategory? = null, eventSubcategory2: EventSubcategory? = null) :
    EventCategory("initialization", eventSubcategory, eventSubcategory2) {
    override fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?) =
        InitializationEventCategory(subcategory, subcategory2)
}

class ProfileEventCategory(subcategory: EventSubcategory? = null, subcategory2: EventSubcategory? = null) :
    EventCategory("profile", subcategory, subcategory2) {
    override fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?) =
        ProfileEventCategory(subcategory, subcategory2)
}

class SelfRegEventCategory(subcategory: EventSubcategory? = null, subcategory2: EventSubcategory? = null) :
    EventCategory("self_reg", subcategory, subcategory2) {
    override fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?) =
        SelfRegEventCategory(subcategory, subcategory2)
}

class ServiceEventCategory(subcategory: EventSubcategory? = null, subcategory2: EventSubcategory? = null) :
    EventCategory("service", subcategory, subcategory2) {
    override fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?) =
        ServiceEventCategory(subcategory, subcategory2)
}

class VerificationEventCategory(subcategory: EventSubcategory? = null, subcategory2: EventSubcategory? = null) :
    EventCategory("verification", subcategory, subcategory2) {
    override fun copy(subcategory: EventSubcategory?, subcategory2: EventSubcategory?) =
        VerificationEventCategory(subcategory, subcategory2)
}
