package ru.obretec.ebs.core.logging.api.domain.recorder

/**
 * Records the outcome of the crypto library's registration steps.
 */
interface ISecurityEventRecorder {

    fun recordStartRegistration(hasError: Boolean, error: String?)

    fun recordFinishRegistration(hasError: Boolean, error: String?)
}
