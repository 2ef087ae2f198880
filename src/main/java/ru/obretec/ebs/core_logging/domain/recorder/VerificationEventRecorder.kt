/*
 * Records the adapter outcome as a metrics event under the category that the category provider
 * gives.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder

class VerificationEventRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
    private val categoryProvider: IVerificationCategoryProvider,
) : IVerificationEventRecorder {

    /**
     * Both attributes are always sent, with error passed as given, null included, and the category
     * is read again on each call.
     */
    override fun recordAdapterResult(hasError: Boolean, error: String?) =
        savingMetricsInteractor.saveEvent(
            name = "adapter_result",
            attributes = listOf(kv("has_error", hasError), kv("error", error)),
            category = categoryProvider.getCategory(),
        )
}
