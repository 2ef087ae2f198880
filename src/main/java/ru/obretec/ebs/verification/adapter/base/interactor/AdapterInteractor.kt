package ru.obretec.ebs.verification.adapter.base.interactor

import io.reactivex.Single
import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder
import ru.obretec.ebs.verification.adapter.api.interactor.IAdapterInteractor
import ru.obretec.ebs.verification.adapter.base.entity.GetResultRequest
import ru.obretec.ebs.verification.adapter.base.repository.IAdapterRepository
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.ext.hashCodeString

/**
 * The AdapterInteractor class represents a use case of the interactions with the Adapter API.
 *
 * @property adapterRepository A repository that provides access to the Adapter API.
 * @property verificationEventRecorder A recorder that logs any verification-related events.
 */
class AdapterInteractor(
    private val adapterRepository: IAdapterRepository,
    private val verificationEventRecorder: IVerificationEventRecorder
) : IAdapterInteractor {

    /**
     * Returns a [Single] of string for the given [verificationInput].
     *
     * @param verificationInput the [VerificationInput] to get the value for.
     * @return a [Single] of string.
     */
    override fun getSessionId(verificationInput: VerificationInput): Single<String> {
        // fromCallable defers the repository lookup until subscription, so a thrown exception
        // reaches the subscriber as an error.
        return Single.fromCallable {
            adapterRepository.getRedirectUri(verificationInput.hashCodeString)
        }
    }

    /**
     * Starts a verification process for the given [verificationInput].
     *
     * @param verificationInput the [VerificationInput] for which the verification process should be started.
     * @return a [Single] of string.
     */
    override fun startVerification(verificationInput: VerificationInput): Single<String> {
        // Uses requestAdapterUri and requestSid from the input itself. Nothing obtained from
        // getSessionId is passed in.
        return adapterRepository.authenticate(
            requestId = verificationInput.hashCodeString,
            adapterUri = verificationInput.requestAdapterUri,
            sid = verificationInput.requestSid
        )
    }

    /**
     * Retrieves the result for the given [verificationInput] and [uri].
     *
     * @param verificationInput the [VerificationInput] for which the result is needed.
     * @param uri the URI to request.
     * @return a [Single] of string that represents the result.
     */
    override fun fetchResult(verificationInput: VerificationInput, uri: String): Single<String> {
        // Delegates without recording anything. Use fetchResultAndRecord when the outcome must be
        // logged.
        return adapterRepository.startVerification(verificationInput.hashCodeString, uri)
    }

    /**
     * Retrieves the result for the given [verificationInput] and [uri], and records whether the request
     * failed using the [verificationEventRecorder].
     *
     * @param verificationInput the [VerificationInput] for which the result is needed.
     * @param uri the URI to request.
     * @return a [Single] of string that represents the result.
     */
    override fun fetchResultAndRecord(verificationInput: VerificationInput, uri: String): Single<String> {
        // doOnEvent runs on both success and error, once per subscription, and passes the outcome
        // through unchanged. error?.message can still be null for an exception without a message,
        // so the recorder receives a null reason in that case.
        return adapterRepository.endVerification(requestId = verificationInput.hashCodeString, verificationUri = uri)
            .doOnEvent { response, error ->
                verificationEventRecorder.recordAdapterResult(
                    hasError = error != null,
                    error = error?.message
                )
            }
    }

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
    override fun submitUpload(
        verificationInput: VerificationInput,
        verifyToken: String,
        expiredToken: String,
        uploadResult: Single<String>
    ): Single<String> {
        // Keyed by the same hashCodeString as the other repository calls for this input.
        val cookieSingle = adapterRepository.loadCookie(verificationInput.hashCodeString)

        // zip waits for both the cookie and the upload URI. If either fails, the other is disposed
        // and submitPublicResult is never called. Each new subscription subscribes to uploadResult
        // again.
        return Single.zip(cookieSingle, uploadResult) { cookie, result ->
            GetResultRequest(cookie = cookie, resultUri = result)
        }.flatMap { request ->
            adapterRepository.submitPublicResult(
                requestId = verificationInput.hashCodeString,
                adapterUri = verificationInput.requestAdapterUri,
                resultUri = request.resultUri,
                cookie = request.cookie
            )
        }
    }
}
