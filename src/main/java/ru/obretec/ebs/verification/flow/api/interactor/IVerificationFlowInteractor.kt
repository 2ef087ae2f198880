package ru.obretec.ebs.verification.flow.api.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.ebs.verification.ebs.api.entity.ActionStep
import ru.obretec.ebs.verification.ebs.api.entity.EbsToken
import ru.obretec.ebs.verification.ebs.api.entity.EbsTwoFactorRedirect
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessProcess
import ru.obretec.ebs.verification.flow.api.entity.VerificationEsiaResult
import ru.obretec.ebs.verification.flow.api.entity.VerificationFlowState

/**
 * The verification flow of a request of another app: the checks before it, the EBS liveness
 * steps and the ESIA step that ends it.
 */
interface IVerificationFlowInteractor {

    /** Checks the app version, then the flow state and the permissions it needs. */
    fun checkAppVersion(verificationInput: VerificationInput): Completable

    /** Whether the request can run, from its input and the app's state. */
    fun resolveFlowState(verificationInput: VerificationInput): Single<VerificationFlowState>

    fun cancelVerification(verificationInput: VerificationInput): Completable

    fun loadToken(fileName: String): Single<EbsToken>

    fun createSession(verificationInput: VerificationInput): Single<String>

    /** Uploads the liveness process and answers with the output of the token it gives. */
    fun getVerificationOutput(verificationInput: VerificationInput): Single<VerificationOutput>

    fun awaitNextAction(verificationInput: VerificationInput): Single<ActionStep>

    /** Loads the certificates the flow needs and emits the state the last resolve gave. */
    fun runVerification(verificationInput: VerificationInput): Single<VerificationFlowState>

    fun checkStatus(verificationInput: VerificationInput): Single<String>

    /** The ESIA redirect address stored for the request. */
    fun getSessionId(verificationInput: VerificationInput): Single<String>

    /** Starts the verification in the adapter; emits the address the adapter sends the user to. */
    fun startVerification(verificationInput: VerificationInput): Single<String>

    fun getLivenessProcess(verificationInput: VerificationInput): Single<TargetLivenessProcess>

    fun finishVerification(verificationInput: VerificationInput): Completable

    /** Hands the ESIA result address [uri] to the adapter. */
    fun submitResult(verificationInput: VerificationInput, uri: String): Single<VerificationEsiaResult>

    fun abortVerification(verificationInput: VerificationInput): Completable

    fun resetApp()

    fun release(): Completable

    fun reset()

    fun sendAction(verificationInput: VerificationInput, message: String?): Single<ActionStep>

    /** Sends the photo of the two-factor login of the session [sessionId]. */
    fun verifyPhoto(sessionId: String): Single<EbsTwoFactorRedirect>

    /** The path the photo [fileName] is taken to. */
    fun getSamplePhoto(fileName: String): Single<String>
}
