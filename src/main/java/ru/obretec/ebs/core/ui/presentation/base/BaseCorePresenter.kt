/*
 * Base Moxy presenter that ties RxJava subscriptions and coroutines to the presenter's lifetime.
 * Anonymous subscriptions go into a CompositeDisposable, while keyed ones go into a map where a
 * new entry replaces and disposes the old one. onDestroy disposes both collections, sets a flag
 * and cancels the parent Job, so coroutines from launchP and delayed actions from runDelayed stop
 * there.
 */
package ru.obretec.ebs.core.ui.presentation.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import timber.log.Timber

open class BaseCorePresenter<T : BaseCoreView> : MvpPresenter<T>(), CoroutineScope {

    private val job = Job()
    /**
     * Every coroutine started from this scope is a child of job, so cancelling job in onDestroy
     * cancels all of them.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    private var disposables = CompositeDisposable()
    private val disposablesByKey = hashMapOf<String, Disposable>()

    /**
     * сохраняем подписку по ключу, освобождая предыдущую с тем же ключом
     */
    protected fun Disposable.addDisposableByKey(key: String) {
        disposeByKey(key)
        disposablesByKey[key] = this
    }

    fun Disposable.addDisposable() {
        // A disposed CompositeDisposable disposes anything added to it straight away, so a fresh
        // one is created first.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(this)
    }

    fun clearDisposables() {
        // clear disposes the current items but leaves the composite usable, unlike the dispose
        // call in onDestroy.
        disposables.clear()
    }

    fun disposeByKey(key: String) {
        val disposable = disposablesByKey[key]
        if (disposable != null) {
            disposable.dispose()
            disposablesByKey.remove(key)
        }
    }

    fun disposeAll() {
        for (disposable in disposablesByKey) {
            disposable.value.dispose()
        }
        disposablesByKey.clear()
    }

    protected open suspend fun handleError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * Set in onDestroy so that launchP stops starting new work after the presenter is destroyed.
     */
    private var isCanceled = false

    override fun onDestroy() {
        disposables.dispose()
        disposeAll()
        isCanceled = true
        job.cancel()
        super.onDestroy()
    }

    fun hasDisposableForKey(key: String): Boolean {
        return disposablesByKey.containsKey(key)
    }

    protected fun launchP(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        onError: (suspend (Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // After destroy, the caller gets a Job that is already cancelled and the block is never
        // run.
        if (isCanceled) return Job().apply { cancel() }

        return launch(dispatcher) {
            try {
                block()
            } catch (e: Exception) {
                // A caller's onError replaces handleError for this launch; it does not run in
                // addition to it.
                if (onError != null) {
                    onError(e)
                } else {
                    handleError(e)
                }
            }
        }
    }

    /**
     * The timer is added to the shared disposables, so clearDisposables or onDestroy drops any
     * action that has not run yet.
     */
    protected fun runDelayed(delayMillis: Long, action: () -> Unit) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                action()
            }
            .addDisposable()
    }
}
