/*
 * Records the adapter's result: whether it failed and the error.
 */
package ru.obretec.ebs.core.logging.api.domain.recorder

interface IVerificationEventRecorder {

    fun recordAdapterResult(hasError: Boolean, error: String?)
}
