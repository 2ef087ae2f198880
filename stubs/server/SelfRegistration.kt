/*
 * Runs a self-registration flow whose sessions, passport keys and result tokens live in
 * SelfRegState, guarded by that object's lock. The start call creates a session and returns the
 * addresses of its later steps. The bkk routes score photos and sounds against the limits held in
 * that state, and the biometrics upload runs the photo check again, plus the long sound check for
 * standard types, before it stores an entry in the shared biometrics map under the state's lock. A
 * passport-session call issues a key that a WebSocket client must present as sessionId.
 * PassportReader then walks a fixed sequence of JSON requests and chip APDUs, and on success it
 * records a result token that passport/result removes on use and turns into the session's verified
 * flag. A standard-type upload from a session never verified, and sent without check_data, is
 * answered as queued.
 */
package stub.server

import com.google.gson.JsonObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.math.log10
import kotlin.math.sqrt
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.assistant.model.AssistantPhotoConfig
import ru.obretec.mobile.ebs.domain.assistant.model.AssistantPhotoConfig.ConfigMessage
import ru.obretec.mobile.ebs.domain.self_reg.entity.PassportReadingSessionResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegStartResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse

/**
 * Self-registration of biometrics (ISelfRegApi, IAssistantApi, MrtWebSocketRepository): the start that hands out
 * the session's addresses, the quality checks of photo and sound (measured from what is sent, against the limits
 * that the photo assistant's configuration also serves), the passport chip reading over the WebSocket (the server
 * drives the chip: SELECT, GET CHALLENGE and the BAC mutual authentication with the keys of the passport data the
 * app sends), and the upload of the samples, whose answer comes from those checks.
 */
class SelfRegState {
    class Session(val id: String, val idp: String, val fingerprint: String, val user: String?) {
        var passportKey: String? = null
        var passportVerified = false
        var document: Map<String, String>? = null
        var result: SelfRegBioResponse? = null
    }

    val sessions = HashMap<String, Session>()

    /** Passport reading sessions (sessionId of the WebSocket) -> self-registration session. */
    val passportSessions = HashMap<String, String>()

    /** Result tokens the WebSocket handed out -> passport reading session. */
    val resultTokens = HashMap<String, String>()

    /** Limits of the photo checks: check -> (minimum, maximum); served as bkk_photo_configuration.json. */
    val photoLimits = linkedMapOf(
        "size" to (480.0 to null),
        "brightness" to (0.25 to 0.85),
        "contrast" to (0.05 to null),
        "sharpness" to (5.0 to null),
    )

    /** The photo assistant's prompts are switched off (isPromptDisable of prompt_configuration.json). */
    var promptsDisabled = false

    /** Limits of the sound checks by check type (short: one phrase, long: the whole recording). */
    val soundLimits = mapOf(
        "short" to mapOf("duration" to (1.0 to 20.0), "level" to (-50.0 to null), "clipping" to (null to 0.01)),
        "long" to mapOf("duration" to (3.0 to 60.0), "level" to (-50.0 to null), "clipping" to (null to 0.01)),
    )
}

fun Routes.selfRegistration(state: StubState) {
    val selfReg = state.selfReg

    fun session(id: String) = synchronized(selfReg) { selfReg.sessions[id] }

    post("/(?:[\\w-]+/)*rs/self-registration/start") { request, _ ->
        val body = runCatching { request.json(JsonObject::class.java, state.gson) }.getOrNull()
        val idp = body?.get("IDP")?.asString?.takeIf { it in IdpType.entries.map(IdpType::name) }
            ?: return@post error(400, "MREG-0400", "IDP is missing or unknown")
        val fingerprint = body.get("fingerprint")?.asString?.takeIf { it.isNotBlank() }
            ?: return@post error(400, "MREG-0400", "fingerprint is missing")
        val session = SelfRegState.Session(state.newId(), idp, fingerprint, state.userOf(request))
        synchronized(selfReg) { selfReg.sessions[session.id] = session }
        val base = "${request.origin}/self-registration/${session.id}"
        json(state, SelfRegStartResponse(
            bkkUrl = "${request.origin}/bkk/${session.id}",
            selfRegistrationUrl = "$base/biometrics",
            passportReadingSessionUrl = "$base/passport/session",
        ))
    }

    post("/self-registration/([\\w-]+)/passport/session") { request, match ->
        val session = session(match.groupValues[1]) ?: return@post error(404, "MREG-0404", "No such self-registration")
        val key = state.newId()
        synchronized(selfReg) {
            session.passportKey = key
            session.passportVerified = false
            selfReg.passportSessions[key] = session.id
        }
        json(state, PassportReadingSessionResponse(sessionKey = key, resultUrl = "${request.origin}/self-registration/${session.id}/passport/result"))
    }

    post("/self-registration/([\\w-]+)/passport/result") { request, match ->
        val session = session(match.groupValues[1]) ?: return@post error(404, "MREG-0404", "No such self-registration")
        synchronized(selfReg) {
            val passportSession = selfReg.resultTokens.remove(request.header("result-token"))
            if (passportSession == null || passportSession != session.passportKey) return@post error(403, "MREG-0403", "Unknown result token")
            session.passportVerified = true
            json(state, mapOf("passportSessionId" to passportSession, "document" to session.document, "verified" to true))
        }
    }

    ws("/+(?:[\\w-]+/)*reader/v1\\.3/ws") { request, _ ->
        val key = request.param("sessionId")
        val session = synchronized(selfReg) { selfReg.passportSessions[key]?.let { selfReg.sessions[it] } }
        if (key == null || session == null) null else PassportReader(state, session, key)
    }

    post("/bkk/([\\w-]+)/(short|long)/(photo|sound)") { request, match ->
        session(match.groupValues[1]) ?: return@post error(404, "MREG-0404", "No such self-registration")
        val (checkType, modality) = match.groupValues[2] to match.groupValues[3]
        val result = if (modality == "photo") checkPhoto(selfReg, request.content) else checkSound(selfReg, request.content, checkType)
        json(state, result)
    }

    get("/prompt/prompt_configuration.json") { _, _ -> json(state, promptConfiguration(selfReg.promptsDisabled)) }

    get("/prompt/bkk_photo_configuration.json") { _, _ ->
        val config = JsonObject().apply {
            addProperty("version", "1")
            selfReg.photoLimits.forEach { (check, limits) ->
                add(check, JsonObject().apply {
                    limits.first?.let { addProperty("minimum", it) }
                    limits.second?.let { addProperty("maximum", it) }
                })
            }
        }
        json(state, config)
    }

    post("/self-registration/([\\w-]+)/biometrics") { request, match ->
        val session = session(match.groupValues[1]) ?: return@post error(404, "MREG-0404", "No such self-registration")
        val type = BioType.fromValue(request.header("sr-type"))?.takeIf { it != BioType.UNKNOWN }
            ?: return@post error(400, "MREG-0400", "Unknown Sr-Type ${request.header("sr-type")}")
        val parts = request.multipart().associateBy { it.name }
        val photo = parts["bs1"] ?: return@post error(400, "MREG-0400", "No photo (bs1)")
        val collecting = runCatching { state.gson.fromJson(parts["bio_collecting"]?.text(), com.google.gson.JsonArray::class.java) }.getOrNull()
        val listed = collecting?.mapNotNull { it.asJsonObject.get("name")?.asString }.orEmpty()
        if ("bs1" !in listed) return@post error(400, "MREG-0400", "bio_collecting does not list the photo")
        val photoCheck = checkPhoto(selfReg, photo.body)
        if (!photoCheck.isSuccess()) return@post error(400, "MREG-0401", "The photo did not pass: ${photoCheck.codeText}")
        val standard = type in BioType.standardTypes
        if (standard) {
            val sound = parts["bs2"]?.takeIf { "bs2" in listed } ?: return@post error(400, "MREG-0400", "No sound (bs2)")
            val soundCheck = checkSound(selfReg, sound.body, "long")
            if (!soundCheck.isSuccess()) return@post error(400, "MREG-0402", "The sound did not pass: ${soundCheck.codeText}")
        }
        // Standard biometrics need the passport read from its chip; without it an operator checks the documents.
        val queued = standard && !session.passportVerified && parts["check_data"] == null
        val response = SelfRegBioResponse(
            code = if (queued) "MREC-0001" else "MREG-0001",
            message = if (queued) "Заявка принята и ждёт проверки" else "Биометрия зарегистрирована",
            srType = type,
        )
        synchronized(state) {
            state.biometrics[state.userOf(request) ?: session.user ?: "fingerprint:${session.fingerprint}"] =
                StubState.RegisteredBiometrics(type.value, averageHash(photo.body), queued)
        }
        synchronized(selfReg) { session.result = response }
        json(state, response)
    }
}

/** Measures a photo as the device's quality check does: shorter side, mean luma, its deviation, Laplacian variance. */
fun measurePhoto(bytes: ByteArray): Map<String, Double>? {
    val image = runCatching { ImageIO.read(bytes.inputStream()) }.getOrNull() ?: return null
    val scale = maxOf(1, maxOf(image.width, image.height) / 640)
    val width = image.width / scale
    val height = image.height / scale
    val luma = DoubleArray(width * height) { i ->
        val p = image.getRGB((i % width) * scale, (i / width) * scale)
        0.299 * ((p shr 16) and 0xff) + 0.587 * ((p shr 8) and 0xff) + 0.114 * (p and 0xff)
    }
    val mean = luma.average()
    val deviation = sqrt(luma.sumOf { (it - mean) * (it - mean) } / luma.size)
    var sum = 0.0
    var squares = 0.0
    var count = 0
    for (y in 1 until height - 1) for (x in 1 until width - 1) {
        val i = y * width + x
        val lap = luma[i - 1] + luma[i + 1] + luma[i - width] + luma[i + width] - 4 * luma[i]
        sum += lap; squares += lap * lap; count++
    }
    val sharpness = if (count == 0) 0.0 else squares / count - (sum / count) * (sum / count)
    return linkedMapOf(
        "size" to minOf(image.width, image.height).toDouble(),
        "brightness" to mean / 255.0,
        "contrast" to deviation / 255.0,
        "sharpness" to sharpness,
    )
}

/** 64-bit average hash of the photo's 8x8 grey thumbnail: photos of one face differ in few bits. */
fun averageHash(bytes: ByteArray): Long? {
    val image = runCatching { ImageIO.read(bytes.inputStream()) }.getOrNull() ?: return null
    val sums = DoubleArray(64)
    for (y in 0 until image.height) for (x in 0 until image.width) {
        val p = image.getRGB(x, y)
        sums[(y * 8 / image.height) * 8 + x * 8 / image.width] += 0.299 * ((p shr 16) and 0xff) + 0.587 * ((p shr 8) and 0xff) + 0.114 * (p and 0xff)
    }
    val pixels = sums.toList()
    val mean = pixels.average()
    return pixels.foldIndexed(0L) { i, hash, p -> if (p > mean) hash or (1L shl i) else hash }
}

private fun within(value: Double, limits: Pair<Double?, Double?>) =
    (limits.first == null || value >= limits.first!!) && (limits.second == null || value <= limits.second!!)

/**
 * The photo check's answer in the codes the app knows (BaseErrorHandlerV2.photoError): 105 not an image; flags
 * 2^28 size and 2^29 sharpness (image quality), 2^16 brightness and 2^15 contrast (light); 0 when it passes.
 */
fun checkPhoto(selfReg: SelfRegState, bytes: ByteArray): SelfRegCheckQualityResponse {
    val measures = measurePhoto(bytes) ?: return SelfRegCheckQualityResponse(105, "The data is not an image")
    val flags = mapOf("size" to 268435456L, "sharpness" to 536870912L, "brightness" to 65536L, "contrast" to 32768L)
    val failed = selfReg.photoLimits.filter { (check, limits) -> !within(measures.getValue(check), limits) }.keys
    return SelfRegCheckQualityResponse(
        failed.fold(0L) { code, check -> code or flags.getValue(check) },
        failed.joinToString { "$it=${"%.3f".format(java.util.Locale.US, measures.getValue(it))}" }.ifEmpty { null },
    )
}

/** Duration (s), RMS level (dBFS) and clipped share of 16-bit PCM, WAV or raw mono 16 kHz; null if not PCM. */
fun measureSound(data: ByteArray): Map<String, Double>? {
    var buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
    var sampleRate = 16000
    var channels = 1
    if (data.size >= 12 && String(data, 0, 4, Charsets.US_ASCII) == "RIFF" && String(data, 8, 4, Charsets.US_ASCII) == "WAVE") {
        var samples: ByteBuffer? = null
        var position = 12
        while (position + 8 <= data.size) {
            val id = String(data, position, 4, Charsets.US_ASCII)
            var size = buffer.getInt(position + 4)
            val start = position + 8
            if (size < 0 || start + size > data.size) size = data.size - start
            if (id == "fmt " && size >= 16) {
                // Only format tag 1 passes this test, so a WAVE_FORMAT_EXTENSIBLE file that holds
                // 16-bit PCM is refused as not PCM, although such files are valid WAV.
                if (buffer.getShort(start).toInt() != 1 || buffer.getShort(start + 14).toInt() != 16) return null
                channels = buffer.getShort(start + 2).toInt()
                sampleRate = buffer.getInt(start + 4)
            } else if (id == "data") {
                samples = ByteBuffer.wrap(data, start, size).slice().order(ByteOrder.LITTLE_ENDIAN)
            }
            position = start + size + (size and 1)
        }
        buffer = samples ?: return null
    }
    val count = buffer.remaining() / 2
    if (count == 0 || sampleRate <= 0 || channels <= 0) return null
    var squares = 0.0
    var clipped = 0
    for (i in 0 until count) {
        val sample = buffer.getShort(buffer.position() + i * 2).toInt()
        squares += sample.toDouble() * sample
        if (kotlin.math.abs(sample) >= 32767) clipped++
    }
    val rms = sqrt(squares / count)
    return linkedMapOf(
        "duration" to count.toDouble() / channels / sampleRate,
        "level" to if (rms == 0.0) -120.0 else maxOf(-120.0, 20 * log10(rms / 32768.0)),
        "clipping" to clipped.toDouble() / count,
    )
}

/**
 * The sound check's answer in the codes the app knows (BaseErrorHandlerV2.audioError): 114 not PCM, 111 length,
 * 113 clipping (microphone overload), 112 level (wrong microphone); 0 when it passes.
 */
fun checkSound(selfReg: SelfRegState, bytes: ByteArray, checkType: String): SelfRegCheckQualityResponse {
    val measures = measureSound(bytes) ?: return SelfRegCheckQualityResponse(114, "Not 16-bit PCM sound")
    val codes = linkedMapOf("duration" to 111L, "clipping" to 113L, "level" to 112L)
    val limits = selfReg.soundLimits.getValue(checkType)
    val failed = codes.keys.filter { !within(measures.getValue(it), limits.getValue(it)) }
    return SelfRegCheckQualityResponse(
        failed.firstOrNull()?.let { codes.getValue(it) } ?: 0L,
        failed.joinToString { "$it=${"%.3f".format(java.util.Locale.US, measures.getValue(it))}" }.ifEmpty { null },
    )
}

/** The photo assistant's prompts, one for each check of the photo configuration (AssistantPhotoConfig). */
private fun promptConfiguration(disabled: Boolean): AssistantPhotoConfig {
    fun message(check: String?, function: String, message: String? = null, forMin: String? = null, forMax: String? = null,
                repeat: String? = null, errorCode: Long? = null, color: String? = "#FF9800") =
        ConfigMessage.Message(check, message, forMin, forMax, repeat, function, errorCode, 5L, color)
    return AssistantPhotoConfig(
        isPromptDisable = disabled,
        loaderTime = 30_000L,
        configMessage = ConfigMessage(
            startMessage = message(null, "start", "Поместите лицо в рамку", color = "#FFFFFF"),
            fontSize = 16,
            fontStyle = "regular",
            messageRepeatCount = 3,
            messageList = listOf(
                message(null, "image", "Не удалось получить снимок, попробуйте ещё раз", errorCode = 1L),
                message("size", "distance", forMin = "Поднесите телефон ближе", forMax = "Отодвиньте телефон"),
                message("brightness", "light", forMin = "Слишком темно", forMax = "Слишком светло"),
                message("contrast", "light", "Лицо плохо видно, смените освещение"),
                message("sharpness", "focus", "Снимок нечёткий", repeat = "Держите телефон неподвижно"),
            ),
            checksCombinations = listOf(
                ConfigMessage.Combination("Смените освещение: лицо должно быть освещено ровно", "light", 5L, "#FF9800"),
            ),
        ),
    )
}

/**
 * The chip reading session of MrtWebSocketRepository: asks for the environment, the document and the passport
 * data, then drives the chip through the app (binary frames are APDUs): SELECT of the eMRTD application, GET
 * CHALLENGE and EXTERNAL AUTHENTICATE of Basic Access Control with keys from the passport data. The chip's answer
 * proves the data match the chip; then the chip time is asked and the result token given.
 */
private class PassportReader(private val state: StubState, private val session: SelfRegState.Session, private val key: String) : WebSocketHandler() {
    private enum class Step { ENV, DOCUMENT, ACCESS, SELECT, CHALLENGE, AUTHENTICATE, CHIP_TIME, DONE }

    private var step = Step.ENV
    private var document: Map<String, String> = emptyMap()
    private var encKey = ByteArray(0)
    private var macKey = ByteArray(0)
    private var rndIc = ByteArray(0)
    private var rndIfd = ByteArray(0)
    private val random = SecureRandom()

    override fun onOpen(session: WsSession) = request(session, "envInfo")

    private fun request(ws: WsSession, what: String) =
        ws.sendText("""{"type":"request","data":{"for":["$what"]}}""")

    private fun fail(ws: WsSession, code: String, message: String) {
        ws.sendText(state.gson.toJson(mapOf("type" to "error", "data" to mapOf("code" to code, "message" to message))))
        step = Step.DONE
        ws.close(1000, code)
    }

    override fun onText(session: WsSession, text: String) {
        val message = runCatching { state.gson.fromJson(text, JsonObject::class.java) }.getOrNull()
            ?: return fail(session, "BAD_MESSAGE", "Not JSON")
        if (message.get("type")?.asString == "clientError") { step = Step.DONE; session.close(1000, "client error"); return }
        val data = message.getAsJsonObject("data") ?: JsonObject()
        when {
            step == Step.ENV && data.has("envInfo") -> { step = Step.DOCUMENT; request(session, "document") }
            step == Step.DOCUMENT -> { step = Step.ACCESS; request(session, "accessControl") }
            step == Step.ACCESS && data.has("partsForAccessControl") -> {
                val parts = data.getAsJsonObject("partsForAccessControl")
                document = listOf("docNumber", "birthDate", "expireDate").associateWith { parts.get(it)?.asString.orEmpty() }
                val mrz = mrzInformation(document) ?: return fail(session, "WRONG_CARD_DATA", "The passport data are not complete")
                val seed = MessageDigest.getInstance("SHA-1").digest(mrz.toByteArray(Charsets.US_ASCII)).copyOf(16)
                encKey = deriveKey(seed, 1)
                macKey = deriveKey(seed, 2)
                step = Step.SELECT
                session.sendBinary(hex("00A4040C07A0000002471001"))
            }
            step == Step.CHIP_TIME && data.has("chipTime") -> finish(session)
            else -> fail(session, "UNEXPECTED_MESSAGE", "Not expected at step $step")
        }
    }

    override fun onBinary(session: WsSession, bytes: ByteArray) {
        val ok = bytes.size >= 2 && bytes[bytes.size - 2] == 0x90.toByte() && bytes[bytes.size - 1] == 0.toByte()
        val body = bytes.copyOf(maxOf(0, bytes.size - 2))
        when (step) {
            Step.SELECT -> {
                if (!ok) return fail(session, "NOT_EMRTD", "The chip has no eMRTD application")
                step = Step.CHALLENGE
                session.sendBinary(hex("0084000008"))
            }
            Step.CHALLENGE -> {
                if (!ok || body.size != 8) return fail(session, "CHIP_ERROR", "GET CHALLENGE failed")
                rndIc = body
                rndIfd = ByteArray(8).also(random::nextBytes)
                val kIfd = ByteArray(16).also(random::nextBytes)
                val encrypted = des3(Cipher.ENCRYPT_MODE, encKey, rndIfd + rndIc + kIfd)
                step = Step.AUTHENTICATE
                session.sendBinary(hex("0082000028") + encrypted + mac(macKey, encrypted) + byteArrayOf(0x28))
            }
            Step.AUTHENTICATE -> {
                // The chip answers 63 00 / 69 88 when the keys (the passport data) do not match it.
                if (!ok || body.size != 40 || !mac(macKey, body.copyOf(32)).contentEquals(body.copyOfRange(32, 40)))
                    return fail(session, "WRONG_CARD_DATA", "The passport data do not match the chip")
                val plain = des3(Cipher.DECRYPT_MODE, encKey, body.copyOf(32))
                if (!plain.copyOf(8).contentEquals(rndIc) || !plain.copyOfRange(8, 16).contentEquals(rndIfd))
                    return fail(session, "WRONG_CARD_DATA", "The chip's answer does not match")
                // After the mutual authentication succeeds, this reader stops short of a full ICAO
                // 9303 BAC exchange. The session keys that BAC derives from K.IFD and the chip's
                // K.IC are never computed, and no secure-messaging read of the data groups
                // follows. The chip's key half in bytes 16 to 32 of the answer is left unused.
                session.sendText("""{"type":"notice","data":{"operationProgress":{"progress":100}}}""")
                step = Step.CHIP_TIME
                request(session, "chipTime")
            }
            else -> fail(session, "UNEXPECTED_MESSAGE", "No chip answer expected at step $step")
        }
    }

    private fun finish(ws: WsSession) {
        val token = state.newId()
        synchronized(state.selfReg) {
            state.selfReg.resultTokens[token] = key
            this.session.document = document
        }
        step = Step.DONE
        ws.sendText("""{"type":"result","data":{"token":"$token"}}""")
    }

    /** ICAO 9303 MRZ information: document number, birth and expiry dates (YYMMDD), each with its check digit. */
    private fun mrzInformation(document: Map<String, String>): String? {
        val number = document["docNumber"]?.uppercase()?.takeIf { it.isNotBlank() && it.length <= 9 }?.padEnd(9, '<') ?: return null
        fun date(iso: String?) = iso?.let { Regex("\\d{2}(\\d{2})-(\\d{2})-(\\d{2})").matchEntire(it) }?.groupValues?.drop(1)?.joinToString("")
        val birth = date(document["birthDate"]) ?: return null
        val expiry = date(document["expireDate"]) ?: return null
        return listOf(number, birth, expiry).joinToString("") { it + checkDigit(it) }
    }

    private fun checkDigit(field: String): Int = field.mapIndexed { i, c ->
        val value = when (c) { in '0'..'9' -> c - '0'; in 'A'..'Z' -> c - 'A' + 10; else -> 0 }
        value * intArrayOf(7, 3, 1)[i % 3]
    }.sum() % 10

    private fun deriveKey(seed: ByteArray, counter: Int): ByteArray {
        val hash = MessageDigest.getInstance("SHA-1").digest(seed + byteArrayOf(0, 0, 0, counter.toByte()))
        return hash.copyOf(16).map { b ->
            val v = b.toInt() and 0xFE
            (if (Integer.bitCount(v) % 2 == 0) v or 1 else v).toByte()
        }.toByteArray()
    }

    private fun des3(mode: Int, key: ByteArray, data: ByteArray): ByteArray =
        Cipher.getInstance("DESede/CBC/NoPadding").apply {
            init(mode, SecretKeySpec(key + key.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8)))
        }.doFinal(data)

    /** ISO 9797-1 MAC algorithm 3 (retail MAC) with padding method 2, as BAC uses it. */
    private fun mac(key: ByteArray, data: ByteArray): ByteArray {
        val padded = (data + byteArrayOf(0x80.toByte())).let { it + ByteArray((8 - it.size % 8) % 8) }
        val des = Cipher.getInstance("DES/CBC/NoPadding")
        des.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.copyOf(8), "DES"), IvParameterSpec(ByteArray(8)))
        val last = des.doFinal(padded).copyOfRange(padded.size - 8, padded.size)
        val kb = Cipher.getInstance("DES/ECB/NoPadding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key.copyOfRange(8, 16), "DES")) }
        val ka = Cipher.getInstance("DES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.copyOf(8), "DES")) }
        return ka.doFinal(kb.doFinal(last))
    }

    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
