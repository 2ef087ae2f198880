/*
 * Turns settings from IDisclaimerRepository into DisclaimerSettings events, each tagged with when
 * it was received, and pushes them all through one PublishSubject. The server-error listener
 * registered at construction tags its events ON_EBS_ERROR. The stream that start() opens on each
 * Foreground mode, and disposes on Background, takes its tag from the shared receivingMoment
 * field. Both paths write that field.
 */
package ru.obretec.mobile.ebs.data.network

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.observableOnIo
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.AppLifecycleMode
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettings
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettingsModel
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettingsReceivingMoment
import ru.obretec.mobile.ebs.domain.disclaimer.repository.IDisclaimerRepository

internal class DisclaimerInteractor(
    private val schedulersProvider: ISchedulersProvider,
    internalServerErrorInterceptor: InternalServerErrorInterceptor,
    appLifecycleObserver: IAppLifecycle,
    private val disclaimerRepository: IDisclaimerRepository
) : IDisclaimerInteractor {

    private var settingsDisposable: Disposable? = null

    // Отслеживание момента получения Настроек Застройщика
    private var receivingMoment: DisclaimerSettingsReceivingMoment? = null

    // Порождаем события, связанные с Настройками Застройщика
    private val settingsSubject: PublishSubject<DisclaimerSettings> =
        PublishSubject.create()

    /**
     * Makes start() subscribe to lifecycle modes only on its first call; later calls do nothing.
     */
    private var started = false

    private val appLifecycle = appLifecycleObserver

    /**
     * Registered at construction, so server-error events reach the subject even before start() is
     * called; the interceptor keeps a single listener, so a later setListener call replaces this
     * one.
     */
    init {
        // При получении ошибки 5хх от "внутреннего сервера"
        internalServerErrorInterceptor.setListener { disclaimerSettingsModel ->
            receivingMoment = DisclaimerSettingsReceivingMoment.ON_EBS_ERROR
            settingsSubject.onNext(
                DisclaimerSettings(
                    disclaimerSettings = disclaimerSettingsModel,
                    receivingMoment = DisclaimerSettingsReceivingMoment.ON_EBS_ERROR
                )
            )
        }
    }

    /**
     * Reads cached settings only and uses map just for its side effect of emitting into the
     * subject; onErrorReturn replaces an error with one Unit item and completion, so the
     * handler-less subscribe() never receives an error.
     */
    private fun createSettingsStream(): Disposable {
        return disclaimerRepository.getDisclaimerSettings(withCache = true, withRemote = false)
            .map { disclaimerSettings: DisclaimerSettingsModel ->
                settingsSubject.onNext(
                    DisclaimerSettings(
                        disclaimerSettings = disclaimerSettings,
                        receivingMoment = receivingMoment
                            ?: DisclaimerSettingsReceivingMoment.ON_APP_STARTED
                    )
                )
            }
            .onErrorReturn {
                // при ошибке
            }
            .observableOnIo(schedulersProvider)
            .subscribe()
    }

    override fun start() {
        if (!started) {
            started = true
            appLifecycle.observeLifecycleModes()
                .subscribe { mode ->
                    when (mode) {
                        AppLifecycleMode.Background -> {
                            settingsDisposable?.dispose()
                        }
                        AppLifecycleMode.Foreground -> {
                            // Example: the first Foreground after construction sees null and tags
                            // ON_APP_STARTED; any later Foreground tags ON_ENTER_FOREGROUND,
                            // including one after a server error set ON_EBS_ERROR.
                            receivingMoment = when (receivingMoment) {
                                null -> DisclaimerSettingsReceivingMoment.ON_APP_STARTED
                                else -> DisclaimerSettingsReceivingMoment.ON_ENTER_FOREGROUND
                            }
                            settingsDisposable = createSettingsStream()
                        }
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Reads the repository with both cache and remote switched off and does not touch the subject;
     * an error yields a single null item, which is why the element type is nullable.
     */
    override fun observeSettings(): Observable<DisclaimerSettings?> =
        disclaimerRepository.getDisclaimerSettings(withCache = false, withRemote = false)
            .map { disclaimerSettings ->
                DisclaimerSettings(
                    disclaimerSettings,
                    receivingMoment
                        ?: DisclaimerSettingsReceivingMoment.ON_APP_STARTED
                )
            }
            .onErrorReturn { null }
            .observableOnIo(schedulersProvider)

    /**
     * Exposed as Observable so callers cannot emit; being a PublishSubject, it gives subscribers
     * only the events sent after they subscribe.
     */
    override fun getSettingsSubject(): Observable<DisclaimerSettings> = settingsSubject
}
