/*
 * Serializes push-token uploads through one subject. sendToken and a delayed Firebase token fetch
 * push NEW requests into requestSubject, and the pipeline built in init turns each request into a
 * Single. A send reads the instance id and the stored token, skips the upload when the token is
 * unchanged, and otherwise posts a PushHash of the new and previous tokens, saving the new token
 * on success. A failed upload yields a RETRY request that emitRetry feeds back into the subject,
 * where it waits 10 seconds before resending. Every onNext is wrapped in a lock on the subject,
 * because calls come from callers, the Firebase listener and the io scheduler.
 */
package ru.obretec.ebs.feature.push.interactor

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.handleObservableErrors
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.feature.push.entity.PushHash
import ru.obretec.ebs.feature.push.entity.PushToken
import ru.obretec.ebs.feature.push.entity.SendPushTokenRequest
import ru.obretec.ebs.feature.push.entity.SendPushTokenStatus
import ru.obretec.ebs.feature.push.entity.withIncrementedRetry
import ru.obretec.ebs.feature.push.entity.withNoneStatus
import ru.obretec.ebs.feature.push.ext.isBlank
import ru.obretec.ebs.feature.push.repository.IPushRepository
import timber.log.Timber

@Suppress("TooManyFunctions", "UNUSED_PARAMETER")
class PushInteractor constructor(
    private val pushRepository: IPushRepository,
    private val schedulers: ISchedulersProvider,
    private val appStateRepository: IAppStateRepository
) : IPushInteractor {

    /**
     * Shared by all producers and fed back into by emitRetry, so retries pass through the same
     * switchMapSingle as new tokens.
     */
    private val requestSubject = PublishSubject.create<SendPushTokenRequest>()
    private val subscription: Disposable

    init {
        // switchMapSingle drops the request in flight, including a delayed retry, when a newer one
        // arrives. Subscribed at once, so a token handed over right away is not lost.
        this.subscription = requestSubject
            .switchMapSingle { resolveRequest(it) }
            .handleObservableErrors()
            .observeOn(schedulers.ioScheduler())
            .subscribe({ emitRetry(it) }, { ignoreError(it) })
    }

    private fun resolveRequest(request: SendPushTokenRequest): Single<SendPushTokenRequest> =
        when {
            // The terminal checks come first, so a blank token, or a RETRY whose retryCount has
            // reached 4, ends as NONE before any timer starts.
            request.status == SendPushTokenStatus.NONE ||
                request.pushToken.isBlank() ||
                request.retryCount > 3 -> {
                // NONE results reach emitRetry, which ignores them, so the chain for this request
                // stops here.
                Single.just(request.withNoneStatus())
            }
            request.status == SendPushTokenStatus.RETRY -> {
                // Single.timer waits on RxJava's computation scheduler, since none is passed. The
                // send itself then moves to io through the subscribeOn in sendRequest.
                Single.timer(10, TimeUnit.SECONDS).flatMap { resendAfterDelay(request, it) }
            }
            else -> sendRequest(request)
        }

    @Suppress("UNUSED_PARAMETER")
    private fun resendAfterDelay(
        request: SendPushTokenRequest,
        delay: Long
    ): Single<SendPushTokenRequest> = sendRequest(request)

    /**
     * Reads the instance id first and passes it on. subscribeOn runs these reads and the upload on
     * the io scheduler.
     */
    private fun sendRequest(request: SendPushTokenRequest): Single<SendPushTokenRequest> =
        Single
            .fromCallable { appStateRepository.getInstanceId() }
            .flatMap { sendWithInstanceId(request, it) }
            .subscribeOn(schedulers.ioScheduler())

    /**
     * Loads the last stored token for comparison. A failure in this read or in getInstanceId is
     * outside the onErrorResumeNext below, so it does not become a retry.
     */
    private fun sendWithInstanceId(
        request: SendPushTokenRequest,
        instanceId: String
    ): Single<SendPushTokenRequest> =
        Single.fromCallable { pushRepository.loadToken() }
            .flatMap { updateHashIfChanged(request, instanceId, it) }

    private fun updateHashIfChanged(
        request: SendPushTokenRequest,
        instanceId: String,
        prevPushToken: PushToken
    ): Single<SendPushTokenRequest> {
        // The stored token is saved only after a successful upload, so an equal token means no
        // request is made.
        return if (prevPushToken == request.pushToken) {
            Single.just(request.withNoneStatus())
        } else {
            val operation = pushRepository
                .sendPushHash(instanceId, PushHash(request.pushToken, prevPushToken))
                .flatMap { completeUpdate(request, it) }
                .handleSingleErrors()
                .doOnSuccess { pushRepository.saveToken(request.pushToken) }
                .onErrorResumeNext { fallbackOnError(request, it) }
            return operation
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun completeUpdate(
        request: SendPushTokenRequest,
        hash: PushHash
    ): Single<SendPushTokenRequest> = Single.just(request.withNoneStatus())

    @Suppress("UNUSED_PARAMETER")
    private fun fallbackOnError(
        request: SendPushTokenRequest,
        error: Throwable
    ): Single<SendPushTokenRequest> = Single.just(request.withIncrementedRetry())

    /**
     * Only RETRY results re-enter the subject. This runs on the io scheduler, hence the same lock
     * as the other producers.
     */
    private fun emitRetry(request: SendPushTokenRequest) {
        if (request.status == SendPushTokenStatus.RETRY) {
            synchronized(requestSubject) { requestSubject.onNext(request) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun ignoreError(error: Throwable) {
        // No-op
    }

    /**
     * Runs action once after delay milliseconds on the io scheduler. The returned Disposable can
     * cancel it before it fires.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun scheduleDelayed(
        delay: Long,
        unit: TimeUnit = TimeUnit.MILLISECONDS,
        action: () -> Unit
    ): Disposable =
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.ioScheduler())
            .subscribe { action() }

    /**
     * Exceptions thrown while starting the token task are logged and nothing is emitted. Failures
     * of the task itself are handled in onTokenTaskComplete.
     */
    private fun requestFirebaseToken() {
        try {
            FirebaseMessaging
                .getInstance()
                .token
                .addOnCompleteListener { onTokenTaskComplete(it) }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    private fun onTokenTaskComplete(task: Task<String>) {
        // A failed task is dropped, and no new fetch is scheduled.
        if (!task.isSuccessful) {
            return
        }
        // A null result becomes an empty token, which resolveRequest treats as blank and ends as
        // NONE without sending.
        val pushToken = PushToken(task.result ?: "")
        synchronized(requestSubject) { requestSubject.onNext(SendPushTokenRequest(pushToken, SendPushTokenStatus.NEW)) }
    }

    /**
     * Callers may be on any thread. The lock keeps this onNext from overlapping with emitRetry and
     * the Firebase listener.
     */
    override fun sendToken(pushToken: PushToken) {
        synchronized(requestSubject) { requestSubject.onNext(SendPushTokenRequest(pushToken, SendPushTokenStatus.NEW)) }
    }

    override fun scheduleTokenFetch() {
        // Waits 5,000 ms on the io scheduler before asking Firebase for a token. The token then
        // arrives as a NEW request.
        scheduleDelayed(5_000L) { requestFirebaseToken() }
    }
}
