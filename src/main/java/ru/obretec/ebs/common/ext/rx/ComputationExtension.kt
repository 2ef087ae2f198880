/*
 * Pins Rx chains to schedulers taken from an ISchedulersProvider. Each extension sets where the
 * upstream subscribes, either computation or IO, and delivers results on the main scheduler.
 * Passing the provider in means a different ISchedulersProvider changes the threads without
 * changing the callers.
 */
package ru.obretec.ebs.common.ext.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * subscribeOn affects the source wherever it appears in the chain, so observeOn is what decides
 * placement here: operators chained after this call also run on the main scheduler.
 */
fun Completable.completableOnComputation(schedulersProvider: ISchedulersProvider): Completable =
    this
        .subscribeOn(schedulersProvider.computationScheduler())
        .observeOn(schedulersProvider.mainScheduler())

fun <T> Single<T>.singleOnComputation(schedulersProvider: ISchedulersProvider): Single<T> =
    this
        .subscribeOn(schedulersProvider.computationScheduler())
        .observeOn(schedulersProvider.mainScheduler())

/**
 * Use the IO variants for blocking work such as network or disk access, and the computation
 * variants for CPU-bound work.
 */
fun Completable.completableOnIo(schedulersProvider: ISchedulersProvider): Completable =
    this
        .subscribeOn(schedulersProvider.ioScheduler())
        .observeOn(schedulersProvider.mainScheduler())

fun <T> Flowable<T>.flowableOnIo(schedulersProvider: ISchedulersProvider): Flowable<T> =
    this
        .subscribeOn(schedulersProvider.ioScheduler())
        .observeOn(schedulersProvider.mainScheduler())

fun <T> Observable<T>.observableOnIo(schedulersProvider: ISchedulersProvider): Observable<T> =
    this
        .subscribeOn(schedulersProvider.ioScheduler())
        .observeOn(schedulersProvider.mainScheduler())

fun <T> Single<T>.singleOnIo(schedulersProvider: ISchedulersProvider): Single<T> =
    this
        .subscribeOn(schedulersProvider.ioScheduler())
        .observeOn(schedulersProvider.mainScheduler())

/**
 * Upstream subscribes on the provider's IO scheduler; results arrive on the main scheduler, as with
 * the others, since the photo assistant's callers update their views.
 */
fun Completable.subscribeOnIo(schedulersProvider: ISchedulersProvider): Completable =
    subscribeOn(schedulersProvider.ioScheduler())
        .observeOn(schedulersProvider.mainScheduler())
