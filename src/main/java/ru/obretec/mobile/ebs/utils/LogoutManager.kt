package ru.obretec.mobile.ebs.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.obretec.ebs.common.esia.cookie.GostSessionCookieHandler
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.base.data.network.InterceptedLogoutParams
import ru.obretec.ebs.core.base.data.network.interceptors.logout.LogoutInterceptor
import ru.obretec.ebs.core.logging.api.models.EmptyEventCategory
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.security.skzi.api.GetTokenCertificateSerialNumberException
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.errorInfo.ErrorDto
import timber.log.Timber

/**
 * Ends the user's session: optionally deletes this device on the server, then forgets the PIN,
 * the session, the cookies of the web views and the cached answers, and with a certificate reset
 * also the stored app data and the SKZI set-up, so that a new certificate is issued.
 */
class LogoutManager(
    private val pinAuthInteractor: IPinAuthInteractor,
    private val router: AppRouter,
    private val appInteractor: IAppInteractor,
    private val activeDevicesInteractor: IActiveDevicesInteractor,
    private val registrationInteractor: IRegistrationInteractor,
    private val appStateRepository: IAppStateRepository,
    private val skziLibStateHolder: ISkziLibStateHolder,
    private val schedulersProvider: ISchedulersProvider,
    private val cookieHandler: GostSessionCookieHandler,
    private val responseCacher: IUserResponseCacher,
    logoutInterceptor: LogoutInterceptor,
) : ILogoutManager {

    private val logoutSubject = PublishSubject.create<Any>()

    private val interceptedLogoutSubject = PublishSubject.create<InterceptedLogoutParams>().toSerialized()

    init {
        // The interceptor runs on network threads. Without a session there is nothing to end, and
        // a registration in progress handles the refusals of the server itself.
        logoutInterceptor.onLogout = {
            if (appInteractor.isLoggedIn() && !registrationInteractor.isInProgress()) {
                interceptedLogoutSubject.onNext(InterceptedLogoutParams())
            }
        }
    }

    override fun logoutEvents(): Observable<Any> = logoutSubject.hide()

    override fun observeInterceptedLogout(): Observable<InterceptedLogoutParams> =
        interceptedLogoutSubject.observeOn(schedulersProvider.mainScheduler())

    /**
     * Local only: no request to the server, and the app starts over at once. The logout is
     * announced only when a session was open.
     */
    override fun logout() {
        val wasLoggedIn = appInteractor.isLoggedIn()
        clearUserData(withCertReset = false)
        if (wasLoggedIn) logoutSubject.onNext(Unit)
        navigateAfterLogout()
    }

    /**
     * Runs on its own. When the device cannot be deleted the user is logged out all the same, and
     * with [showError] the error screen follows the start screen.
     */
    override fun softLogout(withDeleteRequest: Boolean, showError: Boolean) {
        var deleteFailed = false
        logoutWithCertReset(
            withDeleteRequest = withDeleteRequest,
            showError = showError,
            withCertReset = false,
            onFailing = { deleteFailed = true },
        ).subscribe(
            {
                navigateAfterLogout()
                if (deleteFailed) showLogoutError(null)
            },
            { error ->
                // Only a missing certificate id fails the Completable, before anything is cleared.
                Timber.e(error, "Soft logout failed")
                clearUserData(withCertReset = false)
                logoutSubject.onNext(Unit)
                navigateAfterLogout()
                if (showError) showLogoutError(error)
            },
        )
    }

    /** An error of [evntsObservable] goes to the subscriber, and the logout does not follow. */
    override fun logoutAfter(evntsObservable: Completable): Completable =
        evntsObservable
            .observeOn(schedulersProvider.mainScheduler())
            .andThen(Completable.fromAction { logout() })

    override fun subscribeOnLogout(cb: () -> Unit): Disposable = logoutSubject.subscribe { cb() }

    /**
     * A failed delete request does not stop the logout: it is logged and, with [showError],
     * reported through [onFailing]. Without the id of this device's certificate the request cannot
     * be made, and the Completable fails with GetTokenCertificateSerialNumberException before
     * anything is cleared.
     */
    override fun logoutWithCertReset(
        withDeleteRequest: Boolean,
        showError: Boolean,
        withCertReset: Boolean,
        onSuccess: (() -> Unit)?,
        onFailing: (() -> Unit)?,
    ): Completable =
        deleteDevice(withDeleteRequest)
            .onErrorResumeNext { error ->
                if (error is GetTokenCertificateSerialNumberException) {
                    Completable.error(error)
                } else {
                    Timber.e(error, "Device delete request failed")
                    if (showError) onFailing?.invoke()
                    Completable.complete()
                }
            }
            .andThen(Completable.fromAction { clearUserData(withCertReset) })
            .subscribeOn(schedulersProvider.ioScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .doOnComplete {
                logoutSubject.onNext(Unit)
                onSuccess?.invoke()
            }

    /**
     * The chain of a start without a session (MainActivityPresenter's loader chain): the version
     * check first, then the loader that leads to the sign-in.
     */
    override fun navigateAfterLogout() {
        router.resetChain(Screens.IdpListLoader(R.string.processing_wait_text), Screens.MainSplash())
    }

    private fun deleteDevice(withDeleteRequest: Boolean): Completable {
        if (!withDeleteRequest) return Completable.complete()
        return Completable.defer {
            val certId = appStateRepository.getDeviceCertId()
            if (certId.isNullOrEmpty()) {
                Completable.error(GetTokenCertificateSerialNumberException())
            } else {
                activeDevicesInteractor.deleteDevice(certId)
            }
        }
    }

    private fun clearUserData(withCertReset: Boolean) {
        pinAuthInteractor.clear()
        appStateRepository.resetSession()
        responseCacher.clearAll()
        cookieHandler.clear()
        cookieHandler.removeAllCookies2()
        if (withCertReset) {
            // The stored certificate and user go with the app data; the SKZI is set up anew.
            appInteractor.clear()
            appInteractor.resetTls(true).onErrorComplete().blockingAwait()
            skziLibStateHolder.reset()
        }
    }

    private fun showLogoutError(error: Throwable?) {
        router.navigateTo(
            Screens.ErrorFragmentScreen(
                ErrorDto(ErrorInfo.createCommonError(), error?.toExceptionLog(), EmptyEventCategory(), FragmentFeature.UNKNOWN)
            )
        )
    }
}
