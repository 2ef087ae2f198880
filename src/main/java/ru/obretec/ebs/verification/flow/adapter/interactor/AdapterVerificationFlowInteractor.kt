/*
 * Drives an identity verification flow that accepts only adapter v1 mode, mostly by passing each
 * step to the EBS or adapter interactor and wrapping the returned stream with the shared error and
 * scheduler helpers. The one piece of shared state is currentFlowState: resolveFlowStateInternal
 * writes it, and runVerification reads it and then clears it. A caller therefore has to run
 * resolveFlowState, either directly or through checkAppVersion, before runVerification. In
 * startVerification and submitResult, the token status from the EBS side picks the branch: an
 * empty token means the adapter does the verification, while a present token is handed to the
 * adapter.
 */
package ru.obretec.ebs.verification.flow.adapter.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor
import ru.obretec.ebs.core.oldcore.api.registration.ext.toRegistrationResult
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.security.gost_cert.entity.ServerCRLs
import ru.obretec.ebs.security.gost_cert.interactor.IServerGostCertificatesInteractor
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.permission.isPermissionGranted
import ru.obretec.ebs.security.permission.permissionErrorMessage
import ru.obretec.ebs.security.skzi.api.AdditionalCRLs
import ru.obretec.ebs.verification.adapter.api.interactor.IAdapterInteractor
import ru.obretec.ebs.verification.api.entity.SubVerificationMode
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.ebs.verification.api.ext.createBlankOutput
import ru.obretec.ebs.verification.api.ext.createSuccessOutput
import ru.obretec.ebs.verification.api.ext.isNotInProgress
import ru.obretec.ebs.verification.api.ext.resolveErrorCode
import ru.obretec.ebs.verification.ebs.api.entity.EbsToken
import ru.obretec.ebs.verification.ebs.api.ext.isEmptyToken
import ru.obretec.ebs.verification.ebs.api.interactor.IEbsInteractor
import ru.obretec.ebs.verification.flow.adapter.ext.isAdapterVersion1
import ru.obretec.ebs.verification.flow.adapter.ext.isNotAdapterV1
import ru.obretec.ebs.verification.flow.adapter.ext.toVerificationOutput
import ru.obretec.ebs.verification.flow.api.entity.NormalVerificationFlowState
import ru.obretec.ebs.verification.flow.api.entity.NotConfiguredAppVerificationFlowState
import ru.obretec.ebs.verification.flow.api.entity.NotConfiguredInputVerificationFlowState
import ru.obretec.ebs.verification.flow.api.entity.VerificationEsiaResult
import ru.obretec.ebs.verification.flow.api.entity.VerificationFlowState
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.ebs.core.exception.createEbsException
import ru.obretec.ebs.security.skzi.api.CertificateCRLs

internal class AdapterVerificationFlowInteractor(
    private val appInteractor: IAppInteractor,
    private val registrationInteractor: IRegistrationInteractor,
    private val adapterInteractor: IAdapterInteractor,
    private val ebsInteractor: IEbsInteractor,
    private val expanseInteractor: IExpanseInteractor,
    private val permissionManager: IPermissionManager,
    private val schedulers: ISchedulersProvider,
    private val serverGostCertificatesInteractor: IServerGostCertificatesInteractor,
    private val appStateRepository: IAppStateRepository
) : IVerificationFlowInteractor {

    /**
     * Holds the flow state from the latest resolveFlowStateInternal call; it is null until a state
     * is resolved and is set back to null after each runVerification ends, whether the run
     * succeeds or fails.
     */
    private var currentFlowState: VerificationFlowState? = null

    /**
     * Fetches the app version with respectInterval set to false and ignores the value, then
     * resolves the flow state and checks permission; an error from the version fetch ends the
     * chain before any state is resolved.
     */
    override fun checkAppVersion(verificationInput: VerificationInput): Completable {
        return expanseInteractor.getAppVersion(respectInterval = false)
            .flatMapCompletable { verifyFlowState(verificationInput) }
            .handleCompletableErrors()
            .completableOnIo(schedulers)
    }

    /**
     * Defers the work until subscription, so each subscriber re-evaluates the input and app state
     * and overwrites currentFlowState; no scheduler is applied here, so the work runs on the
     * subscribing thread.
     */
    override fun resolveFlowState(verificationInput: VerificationInput): Single<VerificationFlowState> {
        return Single.fromCallable { resolveFlowStateInternal(verificationInput) }
    }

    override fun cancelVerification(verificationInput: VerificationInput): Completable {
        return ebsInteractor.cancelVerification(verificationInput)
            .handleCompletableErrors()
            .completableOnIo(schedulers)
    }


    /**
     * Returns the EBS token stream unchanged, without the error and scheduler wrappers used by
     * most other methods, so the caller decides the threading.
     */
    override fun loadToken(fileName: String): Single<EbsToken> {
        return ebsInteractor.loadToken(fileName)
    }

    override fun createSession(verificationInput: VerificationInput) =
        ebsInteractor.createSession(verificationInput)
            .handleSingleErrors()
            .singleOnIo(schedulers)

    /**
     * Maps the EBS result token to an output that is always marked SUCCESS and carries the input's
     * mode; any failure arrives as a stream error rather than as a different state.
     */
    override fun getVerificationOutput(verificationInput: VerificationInput): Single<VerificationOutput> {
        return ebsInteractor.getResult(verificationInput)
            .map { it.toVerificationOutput(verificationInput) }
            .handleSingleErrors()
            .singleOnIo(schedulers)
    }

    override fun awaitNextAction(verificationInput: VerificationInput) =
        ebsInteractor.awaitNextActionStep(verificationInput, schedulers.ioScheduler())
            .handleSingleErrors()
            .singleOnIo(schedulers)

    /**
     * Needs currentFlowState set by an earlier resolve; if it is still null, the !! throws a
     * NullPointerException once the certificate step completes. The state is emitted only after
     * CRL loading finishes. doFinally clears it on success, error or disposal, so each resolved
     * state feeds a single run.
     */
    override fun runVerification(verificationInput: VerificationInput): Single<VerificationFlowState> {
        return loadCertificates(verificationInput)
            .toSingle { currentFlowState!! }
            .doFinally { currentFlowState = null }
            .handleSingleErrors()
            .singleOnIo(schedulers)
    }

    private fun loadCertificates(verificationInput: VerificationInput): Completable {
        val adapterV1 = verificationInput.mode.isAdapterVersion1()
        // CRLs are fetched only in adapter v1 mode when the SKZI is ready. Otherwise this
        // completes at once.
        return if (adapterV1 && appStateRepository.isSkziReady()) {
            // Loads the server CRLs from the adapter URI in the input and adds them before the
            // chain completes; an error from either the load or the add fails runVerification.
            return serverGostCertificatesInteractor.loadCrls(verificationInput.requestAdapterUri)
                .flatMapCompletable { addCrls(it) }
        } else {
            Completable.complete()
        }
    }

    private fun addCrls(serverCrls: ServerCRLs): Completable {
        // Each server entry becomes one CertificateCRLs built from its crl field, in the same
        // order; an empty server list still calls addCrls, with an empty list.
        val crls = serverCrls.crls.map { CertificateCRLs(it.crl) }
        return appInteractor.addCrls(AdditionalCRLs(crls))
    }

    override fun checkStatus(verificationInput: VerificationInput) =
        ebsInteractor.checkStatus(verificationInput)
            .handleSingleErrors()
            .singleOnIo(schedulers)

    override fun getSessionId(verificationInput: VerificationInput) =
        adapterInteractor.getSessionId(verificationInput)
            .handleSingleErrors()
            .singleOnIo(schedulers)

    override fun startVerification(verificationInput: VerificationInput): Single<String> {
        return ebsInteractor.getVerificationStatus(verificationInput)
            // при пустом токене начинаем верификацию в адаптере, иначе передаём ему токен
            .flatMap {
                if (it.isEmptyToken) {
                    adapterInteractor.startVerification(verificationInput)
                } else {
                    // startSession() is evaluated while these arguments are built, so a session is
                    // started only on this branch and only after the status has arrived.
                    adapterInteractor.submitUpload(
                        verificationInput,
                        it.verifyToken,
                        it.expiredToken,
                        ebsInteractor.startSession()
                    )
                }
            }
            .handleSingleErrors()
            .singleOnIo(schedulers)
    }

    override fun getLivenessProcess(verificationInput: VerificationInput) =
        ebsInteractor.getLivenessProcess(verificationInput)
            .handleSingleErrors()
            .singleOnIo(schedulers)

    override fun finishVerification(verificationInput: VerificationInput): Completable {
        return ebsInteractor.finishVerification(verificationInput)
            .handleCompletableErrors()
            .completableOnIo(schedulers)
    }


    /**
     * Both branches produce a VerificationOutput, which is then paired with the first registration
     * status; firstOrError fails the result if the status stream completes without emitting
     * anything.
     */
    override fun submitResult(verificationInput: VerificationInput, uri: String): Single<VerificationEsiaResult> {
        return ebsInteractor.getVerificationStatus(verificationInput)
            .flatMap { token ->
                if (token.isEmptyToken) {
                    // Empty token: the adapter result is fetched and forwarded to EBS as an action
                    // result, and the output is a blank one tagged SUB_VER_ADAPTER_VERIFY_V1,
                    // emitted only after the send completes.
                    adapterInteractor.fetchResult(verificationInput, uri)
                        .flatMapCompletable { result ->
                            ebsInteractor.sendActionResult(verificationInput, result)
                        }
                        .toSingleDefault(
                            verificationInput.createBlankOutput(SubVerificationMode.SUB_VER_ADAPTER_VERIFY_V1)
                        )
                } else {
                    // Token present: the adapter fetches and records the result, which is then
                    // wrapped in a success output tagged SUB_VER_ADAPTER_RESULT_V1.
                    adapterInteractor.fetchResultAndRecord(verificationInput, uri)
                        .flatMap { result ->
                            val output = verificationInput.createSuccessOutput(SubVerificationMode.SUB_VER_ADAPTER_RESULT_V1, result)
                            Single.just(output)
                        }

                }
            }
            .flatMap { output ->
                registrationInteractor.getRegistrationStatus()
                    .firstOrError()
                    .map { status ->
                        VerificationEsiaResult(status.toRegistrationResult(), output)
                    }
            }
            .handleSingleErrors()
            .singleOnIo(schedulers)
    }

    override fun abortVerification(verificationInput: VerificationInput): Completable {
        return ebsInteractor.abortVerification(verificationInput)
            .handleCompletableErrors()
            .completableOnIo(schedulers)
    }

    /**
     * Clears the app interactor and then the stored app state, synchronously on the calling
     * thread; if the first clear throws, the second is skipped.
     */
    override fun resetApp() {
        appInteractor.clear()
        appStateRepository.clearState()
    }

    override fun release(): Completable {
        return ebsInteractor.release()
    }

    override fun reset() {
        ebsInteractor.reset()
    }

    override fun sendAction(verificationInput: VerificationInput, message: String?) =
        ebsInteractor.sendAction(verificationInput, message)
            .handleSingleErrors()
            .singleOnIo(schedulers)

    override fun verifyPhoto(sessionId: String) =
        ebsInteractor.verifyPhoto(sessionId)
            .handleSingleErrors()
            .singleOnIo(schedulers)

    override fun getSamplePhoto(fileName: String) =
        ebsInteractor.getSamplePhoto(fileName)
            .handleSingleErrors()
            .singleOnIo(schedulers)

    /**
     * Subscribes to resolveFlowState, which stores the resolved state, and then checks permission
     * for that state, all inside the same error and scheduler wrappers.
     */
    private fun verifyFlowState(verificationInput: VerificationInput): Completable {
        return resolveFlowState(verificationInput)
            .flatMapCompletable { checkPermission(it) }
            .handleCompletableErrors()
            .completableOnIo(schedulers)
    }

    /**
     * Not-configured states pass through without error, so checkAppVersion completes for them as
     * well. In the normal state, a missing permission fails the Completable with an EBS exception
     * built from the permission manager's message.
     */
    private fun checkPermission(flowState: VerificationFlowState): Completable {
        return Completable.fromCallable {
            // Проверка разрешений нужна только для основной версии
            if (flowState is NormalVerificationFlowState) {
                if (!permissionManager.isPermissionGranted()) {
                    throw EbsExceptionHelper.createException(permissionManager.permissionErrorMessage())
                }
            }
        }
    }

    /**
     * The checks run in order and the first match wins. For example, an input that is not in
     * progress yields its own resolved error code even in adapter v1 mode, and the app
     * configuration is checked only after the input and mode checks pass.
     */
    private fun resolveFlowStateInternal(input: VerificationInput): VerificationFlowState {
        val flowState = when {
            input.isNotInProgress() -> {
                NotConfiguredInputVerificationFlowState(input.resolveErrorCode().createEbsException())
            }
            input.mode.isNotAdapterV1() -> {
                // Этот режим не поддерживается адаптерной версией ЕБС
                NotConfiguredInputVerificationFlowState(821.createEbsException())
            }
            appInteractor.getAppState() != AppState.Configured -> {
                // Приложение не сконфигурировано
                NotConfiguredAppVerificationFlowState()
            }
            else -> {
                NormalVerificationFlowState()
            }
        }
        // Stored before returning so that runVerification can emit this same state later.
        currentFlowState = flowState
        return flowState
    }
}
