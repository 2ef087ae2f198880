/*
 * Holds the shared recording state and writes events. saveEventCategory and setVerificationMode
 * store values that later saves read. saveEvent builds a MetricEventDataModel and hands it to the
 * metrics DB interactor without waiting. The category provider is built here from the app state
 * repository for callers that need initialization categories.
 */
package ru.obretec.ebs.core_logging.domain.interactor

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.models.EmptyEventCategory
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.KVData
import ru.obretec.ebs.core.logging.api.models.MetricEventDataModel
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core_logging.domain.category_provider.InitializationCategoryProvider
import timber.log.Timber

/**
 * Saves each event with its category's attributes and the verification mode of the moment.
 * A failed write is only logged: recording must never break the flow that records.
 */
class SavingMetricsInteractor(
    private val metricsDBInteractor: IMetricsDBInteractor,
    appStateRepository: IAppStateRepository,
) : ISavingMetricsInteractor {

    override val categoryProvider: IInitializationCategoryProvider = InitializationCategoryProvider(appStateRepository)

    /**
     * Volatile so a value set on one thread is seen by saves on another; only the latest category
     * is kept.
     */
    @Volatile
    private var eventCategory: EventCategory = EmptyEventCategory()

    @Volatile
    private var isVerificationMode = false

    override fun saveEventCategory(category: EventCategory) {
        eventCategory = category
    }

    override fun getEventCategory(): EventCategory = eventCategory

    override fun setVerificationMode(isVerificationMode: Boolean) {
        this.isVerificationMode = isVerificationMode
    }

    /**
     * The category's attributes come first, then the event's own. The verification mode is the one
     * stored at the moment of saving, not a parameter. The write is not awaited, and its errors go
     * only to Timber.
     */
    override fun saveEvent(name: String, attributes: List<KVData>, category: EventCategory, isForced: Boolean) {
        metricsDBInteractor.saveMetric(
            MetricEventDataModel(
                name = name,
                isForced = isForced,
                isVerificationMode = isVerificationMode,
                attributes = category.toAttributes() + attributes,
            )
        ).subscribe({}, Timber::e)
    }
}
