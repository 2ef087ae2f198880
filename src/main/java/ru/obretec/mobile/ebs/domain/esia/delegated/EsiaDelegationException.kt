package ru.obretec.mobile.ebs.domain.esia.delegated

import com.esiasdk.android.EsiaErrorResponse

/**
 * How a delegated sign-in through the Gosuslugi app ended without a result: the user or the app
 * cancelled it, the sign-in itself failed (both with the SDK's error), or it could not be started,
 * in which case the callers fall back to the usual flow in the web view.
 */
sealed class EsiaDelegationException(override val cause: Throwable) : Exception(cause.message, cause) {

    class CanceledException(val error: EsiaErrorResponse) : EsiaDelegationException(error)

    class FailedToSignInException(val error: EsiaErrorResponse) : EsiaDelegationException(error)

    class StartDelegationException(cause: Throwable) : EsiaDelegationException(cause)
}

/**
 * Each check matches only when both the numeric code and the exact message text agree.
 */
fun EsiaDelegationException.FailedToSignInException.isAccessCodeNotFound(): Boolean = error.code == 3 && error.message == "Access code not found!"

fun EsiaDelegationException.CanceledException.isSomethingWentWrong(): Boolean = error.code == 1 && error.message == "Something went wrong"

fun EsiaDelegationException.CanceledException.isUserDeniedPermissions(): Boolean = error.code == 4 && error.message == "userDeniedPermissions"
