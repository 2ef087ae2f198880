package ru.obretec.ebs.verification.adapter.api.interactor

import io.reactivex.Single
import ru.obretec.ebs.verification.api.entity.VerificationInput

/**
 * Interface that represents use cases of interactions with the Adapter API.
 *
 * Methods:
 * - [getSessionId] - takes a [VerificationInput] and returns a [Single] of string.
 * - [startVerification] - takes a [VerificationInput] and returns a [Single] of string.
 * - [fetchResult] - takes a [VerificationInput] and a URI and returns a [Single] of string.
 * - [fetchResultAndRecord] - takes a [VerificationInput] and a URI and returns a [Single] of string,
 *   recording whether the call failed.
 * - [submitUpload] - takes a [VerificationInput], two tokens and a [Single] of the upload result
 *   and returns a [Single] of string that represents the result.
 */
interface IAdapterInteractor {

    /**
     * Returns a [Single] of string for the given [verificationInput].
     *
     * @param verificationInput the [VerificationInput] to get the value for.
     * @return a [Single] of string.
     */
    fun getSessionId(verificationInput: VerificationInput): Single<String>

    /**
     * Starts a verification process for the given [verificationInput].
     *
     * @param verificationInput the [VerificationInput] for which the verification process should be started.
     * @return a [Single] of string.
     */
    fun startVerification(verificationInput: VerificationInput): Single<String>

    /**
     * Retrieves the result for the given [verificationInput] and [uri].
     *
     * @param verificationInput the [VerificationInput] for which the result is needed.
     * @param uri the URI to request.
     * @return a [Single] of string that represents the result.
     */
    fun fetchResult(verificationInput: VerificationInput, uri: String): Single<String>

    /**
     * Retrieves the result for the given [verificationInput] and [uri], and records whether
     * the request failed.
     *
     * @param verificationInput the [VerificationInput] for which the result is needed.
     * @param uri the URI to request.
     * @return a [Single] of string that represents the result.
     */
    fun fetchResultAndRecord(verificationInput: VerificationInput, uri: String): Single<String>

    /**
     * Submits the given [uploadResult] for the verification process with the given [verificationInput],
     * [verifyToken], and [expiredToken].
     *
     * @param verificationInput the [VerificationInput] for which the upload result is for.
     * @param verifyToken the verify token.
     * @param expiredToken the expired token.
     * @param uploadResult the [Single] of string containing the result URI of the upload process.
     * @return a [Single] of string that represents the final result of the verification process.
     */
    fun submitUpload(
        verificationInput: VerificationInput,
        verifyToken: String,
        expiredToken: String,
        uploadResult: Single<String>
    ): Single<String>
}
