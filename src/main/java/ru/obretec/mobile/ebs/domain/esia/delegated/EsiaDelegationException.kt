package ru.obretec.mobile.ebs.domain.esia.delegated

/**
 * Each check matches only when both the numeric code and the exact message text agree.
 */
val EsiaDelegationException.FailedToSignInException.isAccessCodeNotFound: Boolean get() = error.code == 3 && error.message == "Access code not found!"

val EsiaDelegationException.CanceledException.isSomethingWentWrong: Boolean get() = error.code == 1 && error.message == "Something went wrong"

val EsiaDelegationException.CanceledException.isUserDeniedPermissions: Boolean get() = error.code == 4 && error.message == "userDeniedPermissions"
