package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IEnvCheckEventRecorder

/**
 * Saved as forced: after a failed check the app stops, so the event must go out at once.
 */
class EnvCheckEventRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
) : IEnvCheckEventRecorder {

    override fun recordEnvCheckError() = savingMetricsInteractor.saveEvent("env_check_error", isForced = true)
}
