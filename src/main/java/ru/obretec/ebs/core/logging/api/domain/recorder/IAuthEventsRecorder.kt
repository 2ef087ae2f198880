/*
 * Records authorization steps: its start, the URL, the Rng check and two-factor outcomes.
 */
package ru.obretec.ebs.core.logging.api.domain.recorder

interface IAuthEventsRecorder {

    fun recordAuthStarted()

    fun recordAuthUrl(url: String)

    fun recordRngCheckResult(isSuccess: Boolean)

    fun recordTwoFactorAuth(isSuccess: Boolean)

    fun recordTwoFactorAuthError(isSuccess: Boolean, error: String?)
}
