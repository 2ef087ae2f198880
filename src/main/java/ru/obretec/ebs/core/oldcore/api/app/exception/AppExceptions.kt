package ru.obretec.ebs.core.oldcore.api.app.exception

/** Base of the errors of the app's state. */
open class AppException(message: String? = null) : Exception(message)

class BlockedRegistrationIllegalStateException : AppException("Registration is blocked")

class BlockedUserException(message: String? = null) : AppException(message)

class BlockedUserCertificatesException(message: String? = null) : AppException(message)

/** The authorization code could not be exchanged; [exception] is the server's error. */
class CompleteRegistrationException(val exception: Throwable) : Exception(exception)

class ConfiguredRegistrationIllegalStateException : AppException("The app is already configured")

class NotConfiguredAppException : AppException("The app is not configured")

class VerificationByEbsSdkException(message: String? = null) : AppException(message)

/** Carries another error unchanged for the error screens. */
class WrappedException(val exception: Throwable?) : Exception(exception)
