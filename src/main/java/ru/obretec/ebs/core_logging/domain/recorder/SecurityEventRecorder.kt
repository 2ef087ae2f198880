/*
 * Records the start and finish of the skzi registration, each with a has_error flag and an error
 * text that kv turns into an empty string when null.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder

class SecurityEventRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
) : ISecurityEventRecorder {

    override fun recordStartRegistration(hasError: Boolean, error: String?) =
        savingMetricsInteractor.saveEvent("skzi_start_registration", listOf(kv("has_error", hasError), kv("error", error)))

    override fun recordFinishRegistration(hasError: Boolean, error: String?) =
        savingMetricsInteractor.saveEvent("skzi_finish_registration", listOf(kv("has_error", hasError), kv("error", error)))
}
