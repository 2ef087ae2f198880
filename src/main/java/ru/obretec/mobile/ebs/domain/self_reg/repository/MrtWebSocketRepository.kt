/*
 * Opens an OkHttp WebSocket to the reader endpoint for a passport session and republishes its
 * events through PublishRelays. openSocket must run first: it stores the socket and registers the
 * inner listener. The listener's callbacks update the shared closed flag, connection time and last
 * text message, then push a WebSocketStatus. sendText, sendBytes and closeConnection act only on
 * the stored socket, so they do nothing while it is null. The client is derived lazily from the
 * provided one with a longer read timeout.
 */
package ru.obretec.mobile.ebs.domain.self_reg.repository

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import ru.obretec.ebs.common.ext.base.currentTimeMillis
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegMrtWebSocketCloseException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegMrtWebSocketOpenException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegMrtWebSocketSendMessageException
import timber.log.Timber

class MrtWebSocketRepository(private val okHttpClientProvider: IOkHttpClientProvider,
                             private val appInteractor: IAppInteractor,
) : IMrtWebSocketRepository {

    override val statusObservable: PublishRelay<WebSocketStatus> = PublishRelay.create()

    override val bytesMessages: PublishRelay<ByteString> = PublishRelay.create()

    override val textMessages: PublishRelay<String> = PublishRelay.create()

    /**
     * Holds 0 before any connection, the onOpen time once connected, and null after onClosed;
     * onFailure leaves it unchanged.
     */
    private var connectedAt: Long? = 0L

    /**
     * Built on the first openSocket call, then reused for every later socket.
     */
    private val okHttpClient by lazy { buildOkHttpClient() }

    private var webSocket: WebSocket? = null

    /**
     * True until onOpen fires; both onClosed and onFailure set it back to true.
     */
    private var closed = true

    /**
     * Only text frames update this; binary frames never touch it.
     */
    private var lastMessage: String? = null

    /**
     * Replays the last received text to textMessages subscribers only; nothing is sent over the
     * socket.
     */
    override fun resendLastMessage() {
        getLastMessage()?.let { lastMessage -> textMessages.accept(lastMessage) }
    }

    override fun getLastMessage(): String? = lastMessage

    override fun isClosed(): Boolean = closed

    override fun getConnectedAt(): Long? = connectedAt

    /**
     * newWebSocket connects asynchronously, so the Single emits true once the request is started,
     * not when the connection is up; the outcome arrives later on statusObservable.
     */
    override fun openSocket(passportSessionId: String): Single<Boolean> = Single.fromCallable {
        try {
            webSocket = okHttpClient.newWebSocket(
                Request.Builder()
                    .url("${appInteractor.appInfo.baseUrl}/reader/v1.3/ws?sessionId=$passportSessionId")
                    .build(),
                webSocketListener)
            Timber.d("selfregDebug websocket openConnection")
        } catch (ex: Exception) {
            Timber.d("selfregDebug websocket openConnection ex $ex")
            // Any failure while building the request or starting the socket surfaces as this
            // exception instead of the original.
            throw SelfRegMrtWebSocketOpenException()
        }
        return@fromCallable true
    }

    override fun closeConnection() = Completable.fromCallable {
        try {
            // 1000 is the WebSocket normal-closure code; the state reset happens later in
            // onClosed.
            webSocket?.close(1000, "Normal close connection")
        } catch (ex: Exception) {
            SelfRegMrtWebSocketCloseException()
        }
    }

    /**
     * Completes without sending if no socket is stored; an exception from send is rethrown as
     * SelfRegMrtWebSocketSendMessageException.
     */
    override fun sendText(message: String) = Completable.fromCallable {
        try {
            Timber.d("selfregDebug ws sendMEssage text $message")
            webSocket?.send(message)
        } catch (ex: Exception) {
            throw SelfRegMrtWebSocketSendMessageException()
        }
    }

    override fun sendBytes(message: ByteString) = Completable.fromCallable {
        try {
            Timber.d("selfregDebug ws sendMEssage bin $message")
            webSocket?.send(message)
        } catch (ex: Exception) {
            throw SelfRegMrtWebSocketSendMessageException()
        }
    }

    /**
     * Property initializers run in declaration order during construction, so the listener exists
     * before openSocket can be called.
     */
    private val webSocketListener = MrtWebSocketListener()

    inner class MrtWebSocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            Timber.d("selfregDebug onOpen")
            // Clearing it here keeps resendLastMessage from replaying a message from an earlier
            // connection.
            setLastMessage(null)
            setClosed(false)
            setConnectedAt(currentTimeMillis())
            statusObservable.accept(WebSocketStatus.Connected)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            Timber.d("selfregDebug onMessage text $text")
            setLastMessage(text)
            textMessages.accept(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            Timber.d("selfregDebug onMessage bytes $bytes")
            bytesMessages.accept(bytes)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Timber.d("selfregDebug onClosed $code $reason")
            setClosed(true)
            setConnectedAt(null)
            // Dropping the reference turns later sends and closes into no-ops until openSocket
            // runs again.
            this@MrtWebSocketRepository.webSocket = null
            statusObservable.accept(WebSocketStatus.Closed)
        }

        // Unlike onClosed, this keeps the socket reference and connectedAt and reports the
        // throwable as an Error status.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            Timber.d("sere $t")
            setClosed(true)
            statusObservable.accept(WebSocketStatus.Error(t))
        }
    }

    /**
     * newBuilder copies the shared client, so the 60-second read timeout applies only to this
     * repository's sockets.
     */
    private fun buildOkHttpClient(): OkHttpClient =
        okHttpClientProvider.getOkHttpClient().run {
            newBuilder()
                .readTimeout(Duration.ofSeconds(60L))
                .build()
        }

    fun setConnectedAt(millis: Long?) {
        connectedAt = millis
    }

    fun setClosed(closed: Boolean) {
        this.closed = closed
    }

    fun setLastMessage(message: String?) {
        lastMessage = message
    }

    /**
     * Connected comes from onOpen, Closed from onClosed, and Error carries the throwable from
     * onFailure.
     */
    sealed class WebSocketStatus {
        object Connected : WebSocketStatus()
        object Closed : WebSocketStatus()
        data class Error(val t: Throwable) : WebSocketStatus()
    }
}
