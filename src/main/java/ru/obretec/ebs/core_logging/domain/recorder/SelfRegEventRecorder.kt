/*
 * Turns self-registration outcomes into named events for the metrics interactor, with one save
 * call per outcome.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder

class SelfRegEventRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
) : ISelfRegEventRecorder {

    override fun recordBkkSuccess() = savingMetricsInteractor.saveEvent("bkk_success")

    /**
     * The code attribute comes first, then one attribute per failed check named check.<name>, its
     * value as text or null; e.g. (inn, 5) gives check.inn with "5".
     */
    override fun recordBkkPrompt(code: Long, failedChecks: List<Pair<String, Any?>>) =
        savingMetricsInteractor.saveEvent(
            "bkk_prompt",
            listOf(kv("code", code)) + failedChecks.map { (name, value) -> kv("check.$name", value?.toString()) },
        )

    override fun recordBkkError(code: Long) = savingMetricsInteractor.saveEvent("bkk_error", listOf(kv("code", code)))
}
