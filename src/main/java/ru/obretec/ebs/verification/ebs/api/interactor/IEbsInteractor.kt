package ru.obretec.ebs.verification.ebs.api.interactor

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.ebs.api.entity.ActionStep
import ru.obretec.ebs.verification.ebs.api.entity.EbsToken
import ru.obretec.ebs.verification.ebs.api.entity.EbsTwoFactorRedirect
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessProcess

interface IEbsInteractor {

    /**
     * Init Verification
     */
    fun startSession(): Single<String>

    /**
     * Waits for the next verification action step; [isLen] mirrors left and right.
     */
    fun awaitNextActionStep(input: VerificationInput, callbackScheduler: Scheduler, isLen : Boolean = false): Single<ActionStep>

    /**
     * Takes the request id rather than a VerificationInput and emits an EbsToken.
     */
    fun loadToken(requestId: String): Single<EbsToken>
    /**
     *Verification status: the token of the request, blank while there is none.
     */
    fun getVerificationStatus(
        input: VerificationInput
    ): Single<EbsToken>

    /**
     * Takes the same input as getVerificationStatus and also emits a status string.
     */
    fun checkStatus(
        input: VerificationInput
    ): Single<String>

    /**
     * get Liveness Process
     */
    fun getLivenessProcess(input: VerificationInput): Single<TargetLivenessProcess>

    /**
     * terminate Verification
     */
    fun finishVerification(
        input: VerificationInput
    ): Completable

    /**
     * ABORT Verification
     */
    fun abortVerification(
        input: VerificationInput
    ): Completable

    /**
     * get result: uploads the liveness process and emits the token the server returns.
     */
    fun getResult(
        input: VerificationInput,
    ): Single<EbsToken>

    /**
     * The liveness action is passed as a plain String, and the reply is the resulting ActionStep.
     */
    fun sendAction(input: VerificationInput,
                   livenessAction: String?): Single<ActionStep>

    /**
     * Takes the same arguments as sendAction but only completes, with no value.
     */
    fun sendActionResult(input: VerificationInput, livenessAction: String): Completable

    /**
     * Release
     */
    fun release(): Completable

    /**
     * Cancel Verification
     */
    fun cancelVerification(input: VerificationInput): Completable


    /**
     * Synchronous and returns nothing, unlike the other members, which return Rx types.
     */
    fun reset()

    /**
     * create session
     */
   fun createSession(input: VerificationInput): Single<String>

    /**
     * Uploads the photo sample for the session [sessionId] (two-factor authorization); emits where
     * the server sends the user next.
     */
    fun verifyPhoto(sessionId: String): Single<EbsTwoFactorRedirect>

    /**
     * The path of the app's file [fileName], where the photo sample is taken to.
     */
    fun getSamplePhoto(fileName: String): Single<String>
}
