package ru.obretec.mobile.ebs.domain.esia.delegated

import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationAgreementResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationAgreementResult
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationParamsResponse
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager

/**
 * The sign-in delegated to the Gosuslugi app: the server opens a session, the Gosuslugi app signs
 * the user in with it and answers with a code, and the code completes the registration, or the
 * agreement when one is asked for. It is offered only when enabled in the developer settings and
 * while a screen hosts it.
 */
class EsiaDelegationManager(
    private val repository: IEsiaDelegationRepository,
    private val schedulers: ISchedulersProvider,
    private val appInteractor: IAppInteractor,
    private val linksManager: LinksManager,
    private val appStateRepository: IAppStateRepository,
    private val authEventsRecorder: IAuthEventsRecorder,
    private val externalAgreementInteractor: IExternalAgreementInteractor,
    private val devProcessor: IDevProcessor
) : IEsiaDelegationManager {

    private var fragmentHelper: EsiaDelegationFragmentHelper? = null

    private var lastError: EsiaDelegationException? = null

    override fun attachFragmentHelper(fragmentHelper: EsiaDelegationFragmentHelper) {
        this.fragmentHelper = fragmentHelper
    }

    /**
     * Emits a CompleteRegistrationResponse for a sign-in, or, for the organizations agreement of a
     * registered user, whether it is given. The sign-in's request-delegate opens the session that
     * completeDelegation then binds (its cookie becomes the app's session_id); the agreement is
     * asked and checked within the user's own session, which stays the app's.
     */
    override fun getDelegationResult(): Single<*> {
        val idp = appStateRepository.getIdpType()
        val certId = appStateRepository.getDeviceCertId()
        val agreement = externalAgreementInteractor.getAgreement()?.takeIf { appStateRepository.isRegistered() }
        if (agreement != null) {
            val sessionId = appStateRepository.getSessionId()
            return repository.postAgreementDelegate(sessionId, agreement.ogrn.orEmpty(), agreement.systemForAgreement.orEmpty(), certId.orEmpty())
                .flatMap { signIn(it.params) }
                .flatMap { (code, state) -> repository.checkOrganizationsAgreement(code, state, certId.orEmpty(), sessionId) }
                .doOnError { lastError = it as? EsiaDelegationException }
                .singleOnIo(schedulers)
        }
        return repository.requestDelegation(appStateRepository.getInstanceId(), idp, certId)
            .doOnSubscribe { authEventsRecorder.recordAuthStarted() }
            .flatMap<Any?> { params ->
                signIn(params).flatMap { (code, state) ->
                    repository.completeDelegation(idp, certId, appStateRepository.getInstanceId(), code, state)
                }
            }
            .doOnError { lastError = it as? EsiaDelegationException }
            .singleOnIo(schedulers)
    }

    /**
     * The error the last delegated sign-in ended with.
     */
    override fun getDelegationError(): Single<*> =
        Single.fromCallable { lastError ?: throw NoSuchElementException("No delegation error") }

    override fun getDelegationStatus(): Single<*> =
        Single.fromCallable { devProcessor.isAuthDelegateEnabled() && fragmentHelper != null }

    /**
     * The agreement of the signed-in user: an existing one ends here; otherwise the user agrees in
     * the Gosuslugi app and the answer tells whether an additional agreement exists.
     */
    override fun getDelegationSession(): Single<*> {
        val idp = appStateRepository.getIdpType()
        val userId = appStateRepository.getUserId()
        val certId = appStateRepository.getDeviceCertId().orEmpty()
        return repository.checkAgreement(idp, userId, certId)
            .flatMap { response ->
                when (response) {
                    DelegationAgreementResponse.AgreementExists -> Single.just(DelegationAgreementResult.AgreementExists)
                    is DelegationAgreementResponse.NeedAgreement -> signIn(response.params)
                        .flatMap { (code, state) -> repository.checkAdditionalAgreement(idp, userId, certId, code, state) }
                }
            }
            .doOnError { lastError = it as? EsiaDelegationException }
            .singleOnIo(schedulers)
    }

    /**
     * Hands the session to the Gosuslugi app through the ESIA SDK and emits the code and state it
     * answers with. The SDK is not part of this build, so the sign-in cannot start and the callers
     * go on with the sign-in in the web view.
     */
    private fun signIn(params: DelegationParamsResponse): Single<Pair<String, String>> =
        Single.error(
            EsiaDelegationException.StartDelegationException(
                IllegalStateException("The Gosuslugi app sign-in of session ${params.sid} cannot start")
            )
        )
}
