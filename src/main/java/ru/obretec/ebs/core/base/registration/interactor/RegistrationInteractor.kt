package ru.obretec.ebs.core.base.registration.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.observableOnIo
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.storage.api.Optional
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState
import ru.obretec.ebs.core.oldcore.api.app.exception.BlockedUserCertificatesException
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.AuthIdentityProviderResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationEvent
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.UserInfo
import ru.obretec.ebs.core.oldcore.api.registration.ext.hasRegisteredBiometry
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthIdentityProviderRepository
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.ebs.security.skzi.api.CertificateInfo

/**
 * Keeps the last registration status and user data loaded, and follows the registration flow
 * through the app state ([IAppStateRepository.isRegistrationPending] while it runs).
 */
class RegistrationInteractor(
    private val registrationRepository: IRegistrationRepository,
    private val personRepository: IPersonRepository,
    private val appInteractor: IAppInteractor,
    private val paramsInteractor: IParamsInteractor,
    private val securityInteractor: ISecurityInteractor,
    private val schedulersProvider: ISchedulersProvider,
    private val authIdentityProviderRepository: IAuthIdentityProviderRepository,
    private val securityEventRecorder: ISecurityEventRecorder,
    private val appStateRepository: IAppStateRepository,
) : IRegistrationInteractor {

    private val statusSubject = BehaviorSubject.createDefault(Optional.empty<RegistrationStatus>())

    @Volatile
    private var identityProviders: List<AuthIdentityProviderModel> = emptyList()

    override val registrationStatus: RegistrationStatus?
        get() = statusSubject.value?.get()

    @Volatile
    override var userInfo: UserInfo? = null
        private set

    override fun getRegistrationStatus(): Observable<RegistrationStatus> =
        registrationRepository.getRegistrationStatus(forceRequest = false, updateCache = true)
            .doOnNext(::onStatus)
            .observableOnIo(schedulersProvider)

    /** The statuses come from the loads' threads; they are delivered on the main thread, which shows them. */
    override fun observeRegistrationStatus(): Observable<Optional<RegistrationStatus>> =
        statusSubject.observeOn(schedulersProvider.mainScheduler())

    override fun refreshRegistrationStatus(): Completable =
        registrationRepository.getRegistrationStatus(forceRequest = true, updateCache = true)
            .doOnNext(::onStatus)
            .ignoreElements()
            .completableOnIo(schedulersProvider)

    override fun requestCertificate(fingerprint: String): Completable =
        Single.zip(paramsInteractor.getMetaData(), securityInteractor.installationCertificate()) { metaData, certificate ->
            metaData to certificate
        }
            .flatMap { (metaData, certificate) ->
                registrationRepository.requestAnonymousCertificate(appStateRepository.getInstanceId(), certificate, metaData, fingerprint)
            }
            .flatMapCompletable { certificate ->
                // The certificate's name carries its id: "CN=<client id>, SERIALNUMBER=<certificate id>".
                val certId = certificate.certName.substringAfter("SERIALNUMBER=").substringBefore(',')
                appStateRepository.setDeviceCertId(certId)
                securityInteractor.login(certId)
            }
            .doOnComplete {
                appStateRepository.setSessionToken(registrationRepository.getSessionId())
                appStateRepository.setSessionExpiry(System.currentTimeMillis() + SESSION_LIFETIME_MILLIS)
            }
            .completableOnIo(schedulersProvider)

    override fun acceptPersonalData(): Completable = personRepository.acceptAgreement().completableOnIo(schedulersProvider)

    override fun observeRegistered(): Observable<Boolean> = getRegistrationStatus().map { it.isRegistered }

    override fun getUserInfo(forceRefresh: Boolean, retryOnlyOnError: Boolean): Observable<UserInfo> =
        Observable.combineLatest(
            registrationRepository.getRegistrationStatus(forceRefresh, !retryOnlyOnError).doOnNext(::onStatus),
            personRepository.getProfiles(forceRefresh, !retryOnlyOnError),
        ) { status, profiles -> UserInfo(status, profiles, appStateRepository.getIdpType()) }
            .doOnNext { userInfo = it }
            .observableOnIo(schedulersProvider)

    override fun loadIdentityProviders(): Single<List<AuthIdentityProviderModel>> =
        authIdentityProviderRepository.getIdentityProviders(forceRefresh = false, auth = null)
            .map { list -> list.filter(::isEnabled).mapNotNull(::toModel) }
            .doOnSuccess { identityProviders = it }
            .singleOnIo(schedulersProvider)

    override fun getIdentityProviders(): List<AuthIdentityProviderModel> = identityProviders

    override fun observeAdditionalSecurityVisibility(): Observable<Boolean> =
        statusSubject.map { it.get()?.hasRegisteredBiometry() == true }.distinctUntilChanged()

    override fun getCertificates(): Single<List<CertificateInfo>> =
        securityInteractor.getCertificates().singleOnIo(schedulersProvider)

    override fun getCertificateInfo(caName: String): Single<CertificateInfo> =
        securityInteractor.getCertificateInfo(caName).singleOnIo(schedulersProvider)

    override fun deleteCertificate(caName: String): Completable =
        securityInteractor.deleteCertificate(caName).completableOnIo(schedulersProvider)

    /** The server answers a registered user whose registration is no longer active. */
    override fun checkUserCertificates(): Completable =
        registrationRepository.getRegistrationStatus(forceRequest = true, updateCache = false)
            .firstOrError()
            .doOnSuccess(::onStatus)
            .flatMapCompletable { status ->
                if (status.isRegistered && !status.isActive) Completable.error(BlockedUserCertificatesException())
                else Completable.complete()
            }
            .completableOnIo(schedulersProvider)

    /** The person API answers about the registered user; a device with no registered user has none. */
    override fun getNotifications(): Single<List<String>> =
        (if (appStateRepository.isRegistered()) personRepository.getNotifications() else Single.just(emptyList()))
            .singleOnIo(schedulersProvider)

    override fun getAppState(): Single<AppState> = appInteractor.loadAppState()

    override fun isInProgress(): Boolean = appStateRepository.isRegistrationPending()

    override fun getRegistrationInfo(): RegistrationEvent = RegistrationEvent(
        status = when {
            appStateRepository.isRegistered() -> RegistrationEvent.COMPLETED
            appStateRepository.isRegistrationPending() -> RegistrationEvent.STARTED
            else -> RegistrationEvent.NOT_STARTED
        },
        isActive = isInProgress(),
    )

    override fun observeRegistrationEvents(): Observable<RegistrationEvent> =
        appStateRepository.observeStateChanges()
            .map { getRegistrationInfo() }
            .startWith(getRegistrationInfo())
            .distinctUntilChanged { old, new -> old.status() == new.status() && old.isActive() == new.isActive() }

    private fun onStatus(status: RegistrationStatus) {
        statusSubject.onNext(Optional(status))
    }

    /** Offered when it needs no check, or when sign-in or registration through it is enabled. */
    private fun isEnabled(response: AuthIdentityProviderResponse): Boolean =
        response.checkEnabled == false || response.authEnabled == true || response.registrationEnabled == true

    /** The button of [response]; null when the server left out what the button needs. */
    private fun toModel(response: AuthIdentityProviderResponse): AuthIdentityProviderModel? {
        return AuthIdentityProviderModel(
            type = response.type ?: return null,
            text = response.text ?: return null,
            textColor = response.textColor ?: return null,
            backgroundColor = response.backgroundColor ?: return null,
            cornerRadius = response.cornerRadius ?: 0,
            strokeColor = response.strokeColor,
            iconUrl = response.iconUrl ?: return null,
            iconSize = response.iconSize ?: 0,
            iconPadding = response.iconPadding ?: 0,
            width = response.width,
            height = response.height ?: return null,
        )
    }

    private companion object {
        /** How long the server keeps a signed-in session. */
        val SESSION_LIFETIME_MILLIS = java.util.concurrent.TimeUnit.MINUTES.toMillis(20)
    }
}
