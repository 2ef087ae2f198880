package ru.obretec.ebs.core.base.data.network

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Single entry point for ending the session and for listening to logout events.
 */
interface ILogoutManager {
    /**
     * Поток событий разлогина.
     * */
    fun logoutEvents(): Observable<Any>

    /**
     * Logouts the server demanded: answers that LogoutInterceptor takes for the end of the session.
     * The subscriber performs the logout with these parameters.
     */
    fun observeInterceptedLogout(): Observable<InterceptedLogoutParams>

    /** Opens the start of the app, from which the user signs in again. */
    fun navigateAfterLogout()

    /**
     * Принудительный разлогин.
     * Нужно использовать только если несколько разных сценариев, нельзя использовать просто `softLogout()`
     * @see softLogout
     * */
    fun logout()

    /**
     * "Мягкий" разлогин. По умолчанию заранее отправляет запрос на удаление токена на сервере.
     *
     * @param withDeleteRequest отправлять ли запрос на удаление токена на сервере
     * @param showError показывать ли пользователю сообщение об ошибке,
     * если что-то пошло не так при попытке удаления токена на сервере
     * */
    fun softLogout(
        withDeleteRequest: Boolean = true,
        showError: Boolean = true,
    )

    /**
     * Вызывает разлогин после evntsObservable.
     * Нужно, чтобы завершить другую логику после источника событий перед разлогином.
     *
     * Например, задиспатчить действие и отправить соответствующую аналитику перед разлогином.
     * */
    fun logoutAfter(evntsObservable: Completable): Completable

    /**
     * The callback runs on each logout until the returned Disposable is disposed.
     */
    fun subscribeOnLogout(cb: () -> Unit): Disposable

    /**
     * По умолчанию заранее отправляет запрос на удаление токена на сервере
     * (при неудачном, логинит все равно)
     *
     * @param showError показывать ли сообщение об ошибке при неудачном удаления токена на сервере
     * @param withCertReset сбросить ли сертификат и пароль пользователя
     * */
    fun logoutWithCertReset(
        withDeleteRequest: Boolean,
        showError: Boolean = true,
        withCertReset: Boolean = true,
        onSuccess: (() -> Unit)? = null,
        onFailing: (() -> Unit)? = null,
    ): Completable
}
