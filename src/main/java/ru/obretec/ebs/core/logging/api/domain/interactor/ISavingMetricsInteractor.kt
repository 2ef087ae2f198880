package ru.obretec.ebs.core.logging.api.domain.interactor

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.KVData

/**
 * Stores recorded events for later sending. It remembers the category of the screen shown last
 * and whether the app runs in verification mode; both are added to every saved event.
 */
interface ISavingMetricsInteractor {

    val categoryProvider: IInitializationCategoryProvider

    fun saveEventCategory(category: EventCategory)

    fun getEventCategory(): EventCategory

    fun setVerificationMode(isVerificationMode: Boolean)

    /**
     * [category] defaults to the one saved last; a forced event is sent without waiting for a
     * full batch.
     */
    fun saveEvent(
        name: String,
        attributes: List<KVData> = emptyList(),
        category: EventCategory = getEventCategory(),
        isForced: Boolean = false,
    )
}
