/*
 * Runs a remote reading of a passport NFC chip over a websocket, relaying binary APDU frames from
 * the socket to the chip and sending each chip reply back, while answering the server's text
 * requests for environment info, a document acknowledgement, access-control key data and chip
 * timing. readTag connects the chip, starts the byte, text and socket-status subscriptions, then
 * opens a session and socket only when the socket is closed. Outcomes reach callers as
 * PassportReadingResult values on resultRelay, and timing figures on debugInfoRelay. The
 * subscriptions share mutable state (expected message type, APDU timing counters, the debug
 * snapshot). resetReading drops the chip-side subscriptions, while cancelReading closes the
 * socket.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import android.nfc.Tag
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.net.SocketException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import okio.ByteString
import ru.obretec.ebs.common.ext.base.currentTimeMillis
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.params.api.system.IParamsCollector
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.BasePassportReadingWebsocketMessage
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingIDebugInfo
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingWebsocketErrorMessage
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingWebsocketReadingProgressMessage
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingWebsocketRequestMessage
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingWebsocketResponseData
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingWebsocketResponseMessage
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingWebsocketResultMessage
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.RequestAccessFor
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.RequestTypeDeserializer
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.RequestTypeSerializer
import ru.obretec.mobile.ebs.domain.self_reg.entity.ChipTime
import ru.obretec.mobile.ebs.domain.self_reg.entity.ChipTimeResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.ClientError
import ru.obretec.mobile.ebs.domain.self_reg.entity.EnvInfo
import ru.obretec.mobile.ebs.domain.self_reg.entity.EnvInfoData
import ru.obretec.mobile.ebs.domain.self_reg.entity.EnvInfoResponse
import ru.obretec.mobile.ebs.domain.self_reg.exception.MRTWebSocketErrorException
import ru.obretec.mobile.ebs.domain.self_reg.exception.NotExpectedResultMRTWebSocketException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegMrtWebSocketSendMessageException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCException
import ru.obretec.mobile.ebs.domain.self_reg.exception.WebsocketPassportDataInvalidException
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportKeyData
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.IMrtWebSocketRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.IPassportChipReadingRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.MrtWebSocketRepository
import ru.obretec.mobile.ebs.ext.toInt
import timber.log.Timber

class RemotePassportReadingInteractor(
    private val mrtWebSocketRepository: IMrtWebSocketRepository,
    private val bioSelfRegRepository: IBioSelfRegRepository,
    private val schedulersProvider: ISchedulersProvider,
    private val passportChipReadingRepository: IPassportChipReadingRepository,
    private val passportKeyDataInteractor: IBioSelfRegPassportInteractor,
    private val paramsCollector: IParamsCollector,
    gson: Gson
) : IRemotePassportReadingInteractor {

    /**
     * Derived from the injected Gson with a message deserializer and serializer for the base type;
     * the when-branches in subscribeMessages match on the message subclasses that parsing returns.
     */
    private val gson: Gson = gson.newBuilder()
        .registerTypeAdapter(
            BasePassportReadingWebsocketMessage::class.java,
            RequestTypeDeserializer()
        )
        .registerTypeAdapter(
            BasePassportReadingWebsocketMessage::class.java,
            RequestTypeSerializer()
        )
        .create()

    /**
     * Each subscribe method disposes its previous disposable before storing a new one, so repeated
     * readTag calls replace subscriptions instead of stacking them.
     */
    private var chipReadingDisposable: Disposable? = null
    private var messageDisposable: Disposable? = null
    private var socketStatusDisposable: Disposable? = null
    private var errorDisposable: Disposable? = null

    /**
     * Set from every parsed text message and read by updateTimings; resetReading clears it.
     */
    private var lastRequestType: RequestType? = null

    private var debugInfo: PassportReadingIDebugInfo? = null
    /**
     * Set on the first APDU frame after the last RESULT message and cleared, together with
     * apduCount, when a RESULT message arrives.
     */
    private var apduStartTime: Long? = null
    private var apduCount: Long = 0
    /**
     * Starts as REQUEST and becomes RESULT only after the passport key JSON was sent successfully;
     * resetReading leaves it as it is.
     */
    private var expectedRequestType: RequestType = RequestType.REQUEST

    /**
     * Relays never terminate, so failures are delivered as Error values; subscribers that arrive
     * late do not receive earlier results.
     */
    private val resultRelay = PublishRelay.create<PassportReadingResult>()
    private val debugInfoRelay = PublishRelay.create<PassportReadingIDebugInfo>()

    //  ---   entire passport reading logic ---
    override fun observeStatus(): Observable<PassportReadingResult> {
        return resultRelay
    }

    override fun readTag(chipTag: Tag): Completable {
        // Subscriptions start when the chip connects, before obtainSessionSingle, so they are
        // already in place when a socket is opened.
        return passportChipReadingRepository.connectChip(chipTag)
            .doOnComplete { startSubscriptions() }
            .andThen(obtainSessionSingle())
            .flatMapCompletable { isNewConnection ->
                //   if nfc chip disconnecting - repeat passport content sending
                if (isLastMessageAsRequestDocument(mrtWebSocketRepository.getLastMessage()) && isNewConnection.not()) {
                    mrtWebSocketRepository.resendLastMessage()
                }
                Completable.complete()
            }
            .doOnError { resultRelay.accept(PassportReadingResult.Error(it)) }
            .handleCompletableErrors()
            .completableOnIo(schedulersProvider)
    }

    override fun observeResult(): Observable<PassportReadingIDebugInfo> {
        return debugInfoRelay
    }

    override fun cancelReading(): Completable {
        Timber.d("selfregDebug closeWSConnection")
        // The status subscription goes first, so any Error status produced while closing is not
        // reported as a document-lost error.
        socketStatusDisposable?.dispose()
        return mrtWebSocketRepository.closeConnection()
    }

    /**
     * Only the chip, message and error subscriptions are dropped here; the socket and its status
     * subscription stay until cancelReading.
     */
    override fun resetReading() {
        Timber.d("selfregDebug closeChipConnection")
        chipReadingDisposable?.dispose()
        messageDisposable?.dispose()
        errorDisposable?.dispose()
        debugInfo = null
        lastRequestType = null
    }

    override fun finishReading(): Completable {
        // Also called by obtainSessionSingle before a new socket is opened; any failure is
        // published as SelfRegPassportNFCException rather than the original cause.
        return bioSelfRegRepository.finishSelfRegistration()
            .doOnError { resultRelay.accept(PassportReadingResult.Error(SelfRegPassportNFCException())) }
            .handleCompletableErrors()
            .completableOnIo(schedulersProvider)
    }

    //  ---     passport reading logic ---
    private fun subscribeMessages() {
        messageDisposable?.dispose()
        // The message type and timings are recorded before the expected-type check, so even a
        // rejected message updates lastRequestType and the debug info.
        messageDisposable = mrtWebSocketRepository.textMessages
            .flatMap { message ->
                val messageObject =
                    gson.fromJson<BasePassportReadingWebsocketMessage>(
                        message,
                        object : TypeToken<BasePassportReadingWebsocketMessage>() {}.type
                    )
                Timber.d("selfregDebug rpri handleStringMessage $message , $messageObject")
                Timber.d("selfregDebug rpri handleStringMessage expectedRequestType = ${expectedRequestType} ${messageObject.requestType}")
                lastRequestType = messageObject.requestType
                updateTimings()
                // while a request is expected, any other message type is rejected
                if (expectedRequestType == RequestType.REQUEST &&
                    messageObject.requestType != expectedRequestType
                ) return@flatMap Observable.error(
                    NotExpectedResultMRTWebSocketException()
                )
                when (messageObject) {
                    is PassportReadingWebsocketReadingProgressMessage -> {
                        // The raw progress value is carried as data and converted with toInt when
                        // it is published as PercentageProgress.
                        Observable.just(
                            RequestData(
                                RequestType.NOTICE,
                                messageObject.data.operationProgress.progress
                            )
                        )
                    }

                    is PassportReadingWebsocketResultMessage -> {
                        // No more APDUs are expected after a result, so the chip relay is stopped
                        // and ApduConnectionCompleted is published before the token is forwarded.
                        chipReadingDisposable?.dispose()
                        resultRelay.accept(PassportReadingResult.ApduConnectionCompleted)
                        try {
                            val apduStartTime = currentTimeMillis()
                            // A null token throws here synchronously and the catch turns it into
                            // MRTWebSocketErrorException; errors from the send itself arrive later
                            // through doOnError, not the catch.
                            bioSelfRegRepository.sendVoicePhrase(messageObject.data.token!!)
                                .andThen(Observable.just(RequestType.RESULT))
                                .doOnError {
                                    // resultRequestTime is recorded on failure as well as success;
                                    // e.g. start 1000 ms, finish 1350 ms gives 350.
                                    updateDebugInfo(resultRequestTime = currentTimeMillis() - apduStartTime)
                                    Timber.d("selfregDebug rpri handleStringMessage resultMessage error $it")
                                }
                                .map {
                                    updateDebugInfo(resultRequestTime = currentTimeMillis() - apduStartTime)
                                    RequestData(RequestType.RESULT)
                                }
                        } catch (e: Exception) {
                            Observable.error(
                                MRTWebSocketErrorException()
                            )
                        }
                    }

                    is PassportReadingWebsocketRequestMessage -> {
                        // The first matching access type wins, so a request listing both ENV_INFO
                        // and DOCUMENT gets only the environment info; null data or accessFor
                        // falls to the error branch.
                        val requestAccessFor = messageObject.data?.accessFor
                        when {
                            requestAccessFor?.contains(RequestAccessFor.ENV_INFO) == true -> {
                                sendEnvInfo()
                            }
                            requestAccessFor?.contains(RequestAccessFor.DOCUMENT) == true -> {
                                sendResponseAck()
                            }

                            requestAccessFor?.contains(RequestAccessFor.ACCESS_CONTROL) == true -> {
                                sendPassportData()
                            }

                            requestAccessFor?.contains(RequestAccessFor.CHIP_TIME) == true -> {
                                sendChipTime()
                            }

                            else -> {
                                Completable.error(
                                    MRTWebSocketErrorException()
                                )
                            }
                        }
                            .onErrorResumeNext {
                                // Uses the same rule as mapError: UnknownHost and Socket
                                // exceptions become InternetConnectionException, and every other
                                // error becomes MRTWebSocketErrorException.
                                Completable.error(
                                    if (it !is UnknownHostException && it !is SocketException)
                                        MRTWebSocketErrorException()
                                    else
                                        InternetConnectionException()
                                )
                            }
                            .andThen(Observable.just(RequestData(RequestType.REQUEST)))
                    }

                    is PassportReadingWebsocketErrorMessage -> {
                        // Only the "WRONG_CARD_DATA" code maps to the shared
                        // WebsocketPassportDataInvalidException instance; other codes and missing
                        // data become MRTWebSocketErrorException.
                        if (messageObject.data?.code == "WRONG_CARD_DATA") Observable.error(
                            WebsocketPassportDataInvalidException
                        )
                        else Observable.error(
                            MRTWebSocketErrorException()
                        )
                    }

                    else -> {
                        Observable.error(
                            NotExpectedResultMRTWebSocketException()
                        )
                    }

                }
            }
            .subscribe({
                // RESULT maps to Success, REQUEST to InProgress and NOTICE to PercentageProgress.
                resultRelay.accept(
                    when (it.requestType) {
                        RequestType.RESULT -> {
                            PassportReadingResult.Success
                        }
                        RequestType.REQUEST -> {
                            PassportReadingResult.InProgress
                        }
                        RequestType.NOTICE -> {
                            PassportReadingResult.PercentageProgress(
                                it.data.toInt()
                            )
                        }
                        else -> PassportReadingResult.Error(IllegalArgumentException())
                    }
                )
            }, {
                // Any error terminates this subscription, so later socket messages go unhandled
                // until subscribeMessages runs again from readTag.
                sendDocumentLostError(it)
            })
    }

    private fun subscribeSocketStatus() {
        socketStatusDisposable?.dispose()
        // Only Error statuses act, reporting network failures as InternetConnectionException and
        // everything else as MRTWebSocketErrorException.
        socketStatusDisposable = mrtWebSocketRepository.statusObservable
            .subscribe { status ->
                when (status) {
                    is MrtWebSocketRepository.WebSocketStatus.Error -> {
                        sendDocumentLostError(mapError(status.t))
                    }
                    else -> {
                        // nothing to do
                    }
                }
            }
    }

    private fun subscribeApduMessages() {
        chipReadingDisposable?.dispose()
        // Each binary frame is an APDU command; flatMapCompletable subscribes to each frame's
        // exchange when the frame arrives, without waiting for the previous one to complete.
        chipReadingDisposable = mrtWebSocketRepository.bytesMessages
            .flatMapCompletable {
                // Because only the first frame sets the start, socketNfcInteractionTime spans from
                // the first APDU to the RESULT message.
                if (apduStartTime == null)
                    apduStartTime = currentTimeMillis()
                apduCount += 1
                transceiveApdu(it)

            }
            .subscribe({

            }, {
                Timber.d("selfregDebug rpri subscribeOnAPDUMessage error $it")
                // Chip errors pass through unchanged; any other failure in the relay is reported
                // as a send-message failure.
                sendDocumentLostError(if (it is SelfRegPassportNFCException) it else SelfRegMrtWebSocketSendMessageException())
            })
    }

    private fun transceiveApdu(string: ByteString): Completable {
        // The chip's response bytes are sent back to the socket as a binary frame.
        return passportChipReadingRepository.transceiveCommand(string)
            .flatMapCompletable { sendApduToSocket(it) }
    }

    private fun mapError(e: Throwable): Throwable {
        return if (e !is UnknownHostException && e !is SocketException)
            MRTWebSocketErrorException()
        else
            InternetConnectionException()
    }

    private fun sendDocumentLostError(e: Throwable) {
        // Disposing the pending send drops its callback, so when two errors arrive close together
        // only the later one may reach resultRelay.
        errorDisposable?.dispose()
        errorDisposable = mrtWebSocketRepository.sendText(
            gson.toJson(
                ClientError()
            )
        ).doOnError { Timber.d("selfregDebug rpri sendErrorDocumentLost error $it") }
            .onErrorComplete()
            .subscribe {
                // The Error result is published once the ClientError send has finished, whether or not it succeeded.
                resultRelay.accept(
                    PassportReadingResult.Error(
                        e
                    )
                )
            }
    }

    private fun sendApduToSocket(string: ByteString): Completable {
        return mrtWebSocketRepository.sendBytes(string)
    }

    private fun sendEnvInfo(): Completable {
        // Client parameters are read from paramsCollector each time the server asks, not cached.
        return mrtWebSocketRepository.sendText(
            gson.toJson(
                EnvInfoResponse(
                    data = EnvInfoData(
                        EnvInfo(
                            platform = paramsCollector.getPlatform(),
                            type = paramsCollector.type,
                            os = paramsCollector.getOs(),
                            appVersion = paramsCollector.getAppVersion(),
                            idClient = paramsCollector.getClientId(),
                            channel = paramsCollector.channel
                        )
                    )
                )
            )
        )
            .doOnError { Timber.d("selfregDebug rpri sendPassportConnectedMessage error $it") }
    }

    private fun sendResponseAck(): Completable {
        // Answers a DOCUMENT access request with document = true.
        return mrtWebSocketRepository.sendText(
            gson.toJson(
                PassportReadingWebsocketResponseMessage(
                    data = PassportReadingWebsocketResponseData(
                        document = true
                    )
                )
            )
        )
            .doOnError { Timber.d("selfregDebug rpri sendPassportConnectedMessage error $it") }
    }

    private fun sendChipTime(): Completable {
        // Reports how long the last chip command took, as measured by the chip repository.
        return mrtWebSocketRepository.sendText(
            gson.toJson(
                ChipTimeResponse(
                    data = ChipTime(
                        chipTime = passportChipReadingRepository.getLastCommandDuration()
                    )
                )
            )
        )
            .doOnError { Timber.d("selfregDebug rpri sendPassportConnectedMessage error $it") }
    }

    fun sendPassportData(): Completable {
        // Fetches the stored key data and sends it as JSON; only a completed send moves
        // expectedRequestType to RESULT.
        return passportKeyDataInteractor.getPassportKeyData()
            .flatMapCompletable {
                sendPassportJson(it)
            }
            .doOnError { Timber.d("selfregDebug rpri sendPassport error $it") }
            .handleCompletableErrors()
            .completableOnIo(schedulersProvider)
    }

    /**
     * Emits false when the socket is already open, meaning the connection is reused; otherwise the
     * passport reading session is opened (finishReading) and its id opens a new socket.
     */
    private fun obtainSessionSingle(): Single<Boolean> {
        return if (mrtWebSocketRepository.isClosed())
            // The Boolean from openSocket becomes isNewConnection in readTag, which resends the
            // last request only when it is false.
            finishReading().andThen(bioSelfRegRepository.getVoiceRecordingStep())
                .flatMap { passportSessionId ->
                    mrtWebSocketRepository.openSocket(passportSessionId)
                }
                .handleSingleErrors()
                .singleOnIo(schedulersProvider)
        else Single.fromCallable { false }
    }

    private fun sendPassportJson(passportKeyData: PassportKeyData): Completable {
        val passportKeyJson = passportKeyData.toJson()
        return mrtWebSocketRepository.sendText(
            message = passportKeyJson
        ).doOnComplete { expectedRequestType = RequestType.RESULT }
    }

    //  ---     debug reading logic ---
    private fun startSubscriptions() {
        // The NFC connection time is recorded first, so it is in the debug snapshot before any
        // socket timings.
        updateDebugInfo(connectionNfcTime = passportChipReadingRepository.getLastConnectionDuration())
        subscribeApduMessages()
        subscribeMessages()
        subscribeSocketStatus()
    }

    /**
     * Example: connected at 5000 ms and a request at 5800 ms gives receivePassportRequestTime 800;
     * with a RESULT at 9000 ms, the first APDU at 6000 ms and 42 frames, it records 3000 and 42,
     * then resets the counters.
     */
    private fun updateTimings() {
        val rpriStart = mrtWebSocketRepository.getConnectedAt()
        val now = currentTimeMillis()
        if (lastRequestType == RequestType.REQUEST) {
            if (rpriStart != null) {
                updateDebugInfo(receivePassportRequestTime = now - rpriStart)
            }
        }
        if (lastRequestType == RequestType.RESULT) {
            if (apduStartTime != null) {
                updateDebugInfo(socketNfcInteractionTime = now - apduStartTime!!)
                updateDebugInfo(socketNfcInteractionCyclesCount = apduCount)
            }
            apduStartTime = null
            apduCount = 0
        }
    }

    /**
     * The defaults read the current snapshot, so only the fields passed change; every call
     * publishes the full updated snapshot, e.g. passing resultRequestTime = 350 keeps the earlier
     * timings.
     */
    private fun updateDebugInfo(
        connectionNfcTime: Long? = debugInfo?.connectionNfcTime,
        receivePassportRequestTime: Long? = debugInfo?.receivePassportRequestTime,
        socketNfcInteractionTime: Long? = debugInfo?.socketNfcInteractionTime,
        socketNfcInteractionCyclesCount: Long? = debugInfo?.socketNfcInteractionCyclesCount,
        resultRequestTime: Long? = debugInfo?.resultRequestTime
    ) {
        val info = (debugInfo ?: PassportReadingIDebugInfo()).copy(
            connectionNfcTime = connectionNfcTime,
            receivePassportRequestTime = receivePassportRequestTime,
            socketNfcInteractionTime = socketNfcInteractionTime,
            socketNfcInteractionCyclesCount = socketNfcInteractionCyclesCount,
            resultRequestTime = resultRequestTime
        )
        debugInfo = info
        debugInfoRelay.accept(
            info
        )
    }

    private fun isLastMessageAsRequestDocument(message: String?): Boolean {
        // A null last message counts as no document request.
        message ?: return false
        val messageObject =
            gson.fromJson<BasePassportReadingWebsocketMessage>(
                message,
                object : TypeToken<BasePassportReadingWebsocketMessage>() {}.type
            )
        if (messageObject is PassportReadingWebsocketRequestMessage) {
            val requestAccessFor = messageObject.data?.accessFor
            // It matches when DOCUMENT is among the access types, even if other types are listed
            // with it.
            if (requestAccessFor?.contains(RequestAccessFor.DOCUMENT) == true)
                return true
        }
        return false
    }

    //  ---     models ---
    private data class JsonResponse(
        @SerializedName("type")
        val type: String,
        @SerializedName("data")
        val data: Map<String, Map<String, String>>
    )

    /**
     * data holds the progress value for NOTICE and is null for the other types.
     */
    data class RequestData(
        val requestType: RequestType,
        val data: Any? = null
    )

    /**
     * The serialized names are the lowercase strings on the wire, e.g. "request" parses to
     * REQUEST.
     */
    enum class RequestType {
        @SerializedName("result")
        RESULT,

        @SerializedName("request")
        REQUEST,

        @SerializedName("error")
        ERROR,

        @SerializedName("response")
        RESPONSE,

        @SerializedName("notice")
        NOTICE
    }

    //  ---     PassportKeyData helpers ---
    private fun normalizePassportDates(data: PassportKeyData): PassportKeyData {
        // Converts dd.MM.yyyy to yyyy-MM-dd, e.g. "05.03.1990" becomes "1990-03-05"; the
        // formatters are created for each call.
        val inputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        return PassportKeyData(
            passportNumber = data.passportNumber,
            birthDate = inputFormat.parse(data.birthDate)?.let { outputFormat.format(it) } ?: "",
            expirationDate = inputFormat.parse(data.expirationDate)?.let { outputFormat.format(it) }
                ?: ""
        )
    }

    /**
     * Produces
     * {"type":"response","data":{"partsForAccessControl":{"docNumber","birthDate","expireDate"}}}
     * using the normalized dates; the log line leaves out the key values.
     */
    private fun PassportKeyData.toJson(): String {
        val normalizedData = normalizePassportDates(this)
        val jsonResponse = JsonResponse(
            type = "response",
            data = mapOf(
                "partsForAccessControl" to mapOf(
                    "docNumber" to normalizedData.passportNumber,
                    "birthDate" to normalizedData.birthDate,
                    "expireDate" to normalizedData.expirationDate
                )
            )
        )
        Timber.d("selfregDebug rpri passportKeyJsonResponse")
        return gson.toJson(jsonResponse).toString()
    }

    /**
     * Success follows a forwarded result token, InProgress a handled request,
     * ApduConnectionCompleted the end of the chip exchange, and Error carries the mapped failure.
     */
    sealed class PassportReadingResult {
        object Success : PassportReadingResult()
        object InProgress : PassportReadingResult()
        object ApduConnectionCompleted : PassportReadingResult()
        data class PercentageProgress(val percentage: Int) : PassportReadingResult()
        data class Error(val throwable: Throwable) : PassportReadingResult()
    }
}
