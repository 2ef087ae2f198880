/*
 * Gives Completable, Observable and Single one shared error path. Each error is logged through
 * Timber and then re-emitted after RxProcessor.processError, which may replace it with an error
 * from the installed handler.
 */
package ru.obretec.ebs.common.ext.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber

/**
 * doOnError runs first, so the original throwable is logged before it is mapped; the stream still
 * ends in an error.
 */
fun Completable.handleCompletableErrors(): Completable = this
    .doOnError { logCompletableError(it) }
    .onErrorResumeNext { error ->
      completableFromError(error)
    }

/**
 * The explicit Function type selects the onErrorResumeNext overload that takes a function rather
 * than a fallback ObservableSource.
 */
fun <T : Any> Observable<T>.handleObservableErrors(): Observable<T> = this
    .doOnError { logObservableError(it) }
    .onErrorResumeNext(Function<Throwable, ObservableSource<T>> { error ->
      observableFromError(error)
    })

fun <T : Any> Single<T>.handleSingleErrors(): Single<T> = this
    .doOnError { logSingleError(it) }
    .onErrorResumeNext { error ->
      singleFromError(error)
    }

private fun logCompletableError(e: Throwable) {
  Timber.e(e)
}

private fun completableFromError(error: Throwable) =
    Completable.error(RxProcessor.processError(error))

private fun logObservableError(e: Throwable) {
  Timber.e(e)
}

private fun <T> observableFromError(error: Throwable): Observable<T> =
    Observable.error(RxProcessor.processError(error))

private fun logSingleError(e: Throwable) {
  Timber.e(e)
}

private fun <T> singleFromError(error: Throwable): Single<T> =
    Single.error(RxProcessor.processError(error))
