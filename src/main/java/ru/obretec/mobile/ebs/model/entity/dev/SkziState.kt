package ru.obretec.mobile.ebs.model.entity.dev

/**
 * The dev settings of the crypto library: the biometric random number source, the forced CRL
 * load and expiry errors, the integrity error on start, and the library's instance id.
 */
data class SkziState(
    val isRngbioEnabled: Boolean,
    val isErrorCrlLoadEnabled: Boolean,
    val isErrorCrlCheckExpired: Boolean,
    val instanceId: String?,
    val isCauseSkziIntegrityErrorOnInit: Boolean,
)
