package ru.obretec.mobile.ebs.presentation.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Base of the app's presenters: holds the Rx subscriptions of the presenter, either unnamed or
 * under a key (a new subscription under a used key disposes the old one), and disposes all of
 * them when the presenter is destroyed.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val disposables = CompositeDisposable()

    private val keyedDisposables = mutableMapOf<String, Disposable>()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun addDisposable(disposable: Disposable, key: String) = addDisposableByKey(disposable, key)

    fun addDisposableByKey(disposable: Disposable, key: String) {
        keyedDisposables.put(key, disposable)?.dispose()
    }

    fun addTaggedDisposable(disposable: Disposable, tag: String) = addDisposableByKey(disposable, tag)

    /**
     * True while a subscription under this key is kept and not yet disposed.
     */
    fun hasDisposable(key: String): Boolean = keyedDisposables[key]?.isDisposed == false

    fun disposeByKey(key: String) {
        keyedDisposables.remove(key)?.dispose()
    }

    fun removeDisposable(key: String) = disposeByKey(key)

    fun disposeTagged(tag: String) = disposeByKey(tag)

    fun disposeKeyedSubscriptions() {
        keyedDisposables.values.forEach { it.dispose() }
        keyedDisposables.clear()
    }

    fun clearDisposables() {
        disposables.clear()
        disposeKeyedSubscriptions()
    }

    fun connect(disposable: Disposable) = addDisposable(disposable)

    fun disposeOnDestroy(disposable: Disposable) = addDisposable(disposable)

    fun unsubscribeOnDestroy(disposable: Disposable) = addDisposable(disposable)

    @JvmName("connectThis")
    fun Disposable.connect() = addDisposable(this)

    @JvmName("disposeThisOnDestroy")
    fun Disposable.disposeOnDestroy() = addDisposable(this)

    fun Disposable.disposeOnFinish() = addDisposable(this)

    fun Disposable.disposeOnFinishByKey(key: String) = addDisposableByKey(this, key)

    override fun onDestroy() {
        clearDisposables()
        super.onDestroy()
    }
}
