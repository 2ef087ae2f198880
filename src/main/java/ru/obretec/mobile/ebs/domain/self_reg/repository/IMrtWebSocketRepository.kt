package ru.obretec.mobile.ebs.domain.self_reg.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okio.ByteString

/**
 * Socket channel for a passport session. Text and binary frames arrive on separate streams, and
 * connection changes arrive on statusObservable.
 */
interface IMrtWebSocketRepository {

    /**
     * Emits Connected, Closed or Error.
     */
    val statusObservable: Observable<MrtWebSocketRepository.WebSocketStatus>

    /**
     * Carries only binary frames.
     */
    val bytesMessages: Observable<ByteString>

    /** Передает поток, состоящий только из сообщений типа [String]. */
    val textMessages: Observable<String>

    /** Повторная отправка последнего сообщения. */
    fun resendLastMessage()

    /** Получение последнего сообщения. */
    fun getLastMessage(): String?

    /** Признак закрытого соединения. */
    fun isClosed(): Boolean

    /** Время, в которое было установлено соединение. */
    fun getConnectedAt(): Long?

    /** Открытие соединение. */
    fun openSocket(passportSessionId: String): Single<Boolean>

    /** Закрытие соединения. */
    fun closeConnection(): Completable

    /** Отправка сообщения. */
    fun sendText(message: String): Completable

    /** Отправка сообщения. */
    fun sendBytes(message: ByteString): Completable
}
