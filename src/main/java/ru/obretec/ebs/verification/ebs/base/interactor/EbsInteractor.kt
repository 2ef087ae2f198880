package ru.obretec.ebs.verification.ebs.base.interactor

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.ebs.api.entity.ActionStep
import ru.obretec.ebs.verification.ebs.api.entity.EbsToken
import ru.obretec.ebs.verification.ebs.api.entity.EbsTwoFactorRedirect
import ru.obretec.ebs.verification.ebs.api.entity.ResultLivenessProcess
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessProcess
import ru.obretec.ebs.verification.ebs.api.ext.findActionStep
import ru.obretec.ebs.verification.ebs.api.ext.toActionStep
import ru.obretec.ebs.verification.ebs.api.ext.toResultProcess
import ru.obretec.ebs.verification.ebs.api.ext.updateStepValue
import ru.obretec.ebs.verification.ebs.api.interactor.IEbsInteractor
import ru.obretec.ebs.verification.ebs.api.repository.IEbsRepository

/**
 * The liveness check of a request: the process the server negotiates is walked step by step (the
 * position is kept here), each step's time is recorded, and the whole is uploaded with the video
 * sample. The environment is checked before the process starts and before it is sent.
 */
internal class EbsInteractor(
    private val ebsRepository: IEbsRepository,
    private val appInteractor: IAppInteractor,
    private val paramsInteractor: IParamsInteractor,
    private val schedulersProvider: ISchedulersProvider,
    private val envChecker: EnvCheckerFeature,
) : IEbsInteractor {

    private var stepIndex = 0

    override fun startSession(): Single<String> = ebsRepository.fetchSessions()

    /**
     * The process saved for the request is loaded, and its step at the current position returned.
     */
    override fun awaitNextActionStep(input: VerificationInput, callbackScheduler: Scheduler, isLen: Boolean): Single<ActionStep> =
        ebsRepository.deleteToken(input.requestId)
            .andThen(ebsRepository.requestSession())
            .map { process -> process.findActionStep(stepIndex).toActionStep(isLen) }
            .subscribeOn(schedulersProvider.ioScheduler())
            .observeOn(callbackScheduler)

    override fun loadToken(requestId: String): Single<EbsToken> = ebsRepository.getSavedToken(requestId)

    override fun getVerificationStatus(input: VerificationInput): Single<EbsToken> = loadToken(input.requestId)

    /**
     * The session id stored for the request; empty while the request has none.
     */
    override fun checkStatus(input: VerificationInput): Single<String> =
        Single.fromCallable { ebsRepository.getTokenFromStorage(input.requestId) }

    /**
     * Negotiates the process of the request's session and saves it, to be walked from its first
     * step.
     */
    override fun getLivenessProcess(input: VerificationInput): Single<TargetLivenessProcess> =
        Completable.fromAction { envChecker.checkEnvironment(TAG) }
            .andThen(paramsInteractor.getMetaData())
            .flatMap { metaData -> ebsRepository.createToken(sessionId(input), metaData, appInteractor.appInfo) }
            .flatMap { target ->
                stepIndex = 0
                ebsRepository.saveLivenessProcess(input.requestId, target.toResultProcess()).toSingleDefault(target)
            }

    override fun finishVerification(input: VerificationInput): Completable = ebsRepository.clearToken(input.requestId)

    /**
     * The request's process and token are dropped, so a new verification starts from the beginning.
     */
    override fun abortVerification(input: VerificationInput): Completable = Completable.fromAction { stepIndex = 0 }
        .andThen(ebsRepository.saveLivenessProcess(input.requestId, ResultLivenessProcess()))
        .andThen(ebsRepository.saveToken(input.requestId, EbsToken("", "")))

    /**
     * Uploads the process held in memory with the video sample; the token the server returns is
     * saved for the request.
     */
    override fun getResult(input: VerificationInput): Single<EbsToken> =
        Completable.fromAction { envChecker.checkEnvironment(TAG) }
            .andThen(paramsInteractor.getMetaData())
            .flatMap { metaData ->
                ebsRepository.requestSession().flatMap { process ->
                    ebsRepository.uploadLivenessProcess(sessionId(input), process, metaData, appInteractor.appInfo)
                }
            }
            .flatMap { token -> ebsRepository.saveToken(input.requestId, token).toSingleDefault(token) }

    /**
     * Records [livenessAction], the time the user took for the current step (milliseconds), and
     * moves on; emits the next step.
     */
    override fun sendAction(input: VerificationInput, livenessAction: String?): Single<ActionStep> =
        ebsRepository.requestSession()
            .flatMap { process ->
                process.updateStepValue(stepIndex, livenessAction?.toIntOrNull() ?: 0)
                stepIndex++
                ebsRepository.clearToken(input.requestId).toSingleDefault(process.findActionStep(stepIndex).toActionStep(false))
            }

    /**
     * [livenessAction] is the session id the adapter opened for the request (its sign-in's
     * result); the liveness process is negotiated and uploaded in that session.
     */
    override fun sendActionResult(input: VerificationInput, livenessAction: String): Completable =
        Completable.fromAction { ebsRepository.storeToken(input.requestId, livenessAction) }

    override fun release(): Completable = Completable.fromAction { reset() }

    /**
     * The walk of the process starts again from its first step.
     */
    override fun cancelVerification(input: VerificationInput): Completable = Completable.fromAction { reset() }

    override fun reset() {
        stepIndex = 0
    }

    /**
     * Stores the request's session id, the one the verification runs in.
     */
    override fun createSession(input: VerificationInput): Single<String> = Single.fromCallable {
        ebsRepository.storeToken(input.requestId, input.requestSessionId)
        input.requestSessionId
    }

    /**
     * The environment is checked before the photo leaves the device, as before any upload.
     */
    override fun verifyPhoto(sessionId: String): Single<EbsTwoFactorRedirect> =
        Completable.fromAction { envChecker.checkEnvironment(TAG) }
            .andThen(paramsInteractor.getMetaData())
            .flatMap { metaData -> ebsRepository.refreshToken(sessionId, metaData, appInteractor.appInfo) }

    override fun getSamplePhoto(fileName: String): Single<String> = ebsRepository.getToken(fileName)

    private fun sessionId(input: VerificationInput): String =
        ebsRepository.getTokenFromStorage(input.requestId).ifEmpty { input.requestSessionId }

    private companion object {
        const val TAG = "EbsInteractor"
    }
}
