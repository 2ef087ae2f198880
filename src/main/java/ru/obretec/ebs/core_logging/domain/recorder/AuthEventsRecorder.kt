/*
 * Records authorization steps as events through the saving interactor: the start, the auth URL,
 * the rng check and the two-factor result. Each value passed in becomes a key-value attribute.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder

class AuthEventsRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
) : IAuthEventsRecorder {

    override fun recordAuthStarted() = savingMetricsInteractor.saveEvent("auth_started")

    override fun recordAuthUrl(url: String) =
        savingMetricsInteractor.saveEvent("auth_url", listOf(kv("url", url)))

    override fun recordRngCheckResult(isSuccess: Boolean) =
        savingMetricsInteractor.saveEvent("rng_check", listOf(kv("success", isSuccess)))

    override fun recordTwoFactorAuth(isSuccess: Boolean) =
        savingMetricsInteractor.saveEvent("two_factor_auth", listOf(kv("success", isSuccess)))

    /**
     * Saves under the same two_factor_auth name as the call above, adding an error attribute; kv
     * stores a null error as an empty string.
     */
    override fun recordTwoFactorAuthError(isSuccess: Boolean, error: String?) =
        savingMetricsInteractor.saveEvent("two_factor_auth", listOf(kv("success", isSuccess), kv("error", error)))
}
