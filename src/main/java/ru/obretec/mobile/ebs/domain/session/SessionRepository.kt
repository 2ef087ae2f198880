/*
 * Watches the app lifecycle to detect session expiry and decides when stored authentication should
 * be dropped. At construction it subscribes to lifecycle events on the io scheduler. Each
 * Background event stores the current time and ends the fresh-start phase. A later Foreground
 * event checks that stored time against a 20-minute limit and emits on the expiry subject.
 * clearSession is called separately and compares the last auth time with the lifetime supplied by
 * devProcessor.
 */
package ru.obretec.mobile.ebs.domain.session

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.obretec.ebs.common.ext.base.isOlderThan
import ru.obretec.ebs.common.ext.base.isOlderThanMillis
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.AppLifecycleMode
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SessionRepository(
    appLifecycle: IAppLifecycle,
    private val appInteractor: IAppInteractor,
    schedulers: ISchedulersProvider,
    private val devProcessor: IDevProcessor,
    private val appStateRepository: IAppStateRepository,
) : ISessionRepository {

    /**
     * Stays true until the first Background event, so the first Foreground after launch never
     * signals expiry.
     */
    private var isFreshStart: Boolean = true
    /**
     * Only subscribers present at emission time receive the event, because a publish subject
     * replays nothing.
     */
    private val sessionExpiredSubject = PublishSubject.create<Unit>()
    /**
     * Held only so the subscription stays alive; the empty error consumer swallows any error from
     * the lifecycle stream.
     */
    private val lifecycleDisposable = appLifecycle
        .observe()
        .subscribeOn(schedulers.ioScheduler())
        .subscribe({
            when (it) {
                AppLifecycleMode.Background -> {
                    try {
                        appStateRepository.setLastBackgroundTime(System.currentTimeMillis())
                    } catch (throwable: Throwable) {
                        Timber.e(throwable)
                    }
                    if (isFreshStart) isFreshStart = false
                }
                AppLifecycleMode.Foreground -> {
                    try {
                        if (!isFreshStart
                            && appInteractor.getAppState() == AppState.Configured
                            && isInactiveTooLong()
                        )
                            sessionExpiredSubject.onNext(Unit)
                    } catch (throwable: Throwable) {
                        // A failure while checking state is treated as expiry: it is logged and
                        // the event is still emitted.
                        Timber.e(throwable)
                        try {
                            sessionExpiredSubject.onNext(Unit)
                        } catch (throwable: Throwable) {
                            Timber.e(throwable)
                        }
                    }

                }
                else -> Unit
            }
        }, { })

    private fun isInactiveTooLong() = appStateRepository.getLastBackgroundTime().isOlderThan(TimeUnit.MINUTES, 20)

    override fun isFirstSession(): Boolean = isFreshStart
    override fun observeSessionExpired(): Observable<Unit> = sessionExpiredSubject
    override fun clearSession(): Boolean {
        return try {
            // Example: a non-blank token whose last auth time is older than getSessionLifetime()
            // resets the session and returns true; a blank token returns false and leaves the data
            // untouched.
            if (appStateRepository.getAuthToken().isNotBlank() && appStateRepository.getLastAuthTime().isOlderThanMillis(devProcessor.getSessionLifetime())) {
                appInteractor.resetSession()
                appStateRepository.clearAuthData()
                true
            } else false
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // If the check itself throws, the reset is still attempted; the result is true only
            // when it completes and false when it also fails.
            try {
                appInteractor.resetSession()
                appStateRepository.clearAuthData()
                true
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                false
            }
        }
    }
}
