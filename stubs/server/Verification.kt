/*
 * Stands in for the biometric verification server and its adapter, but it never analyses a face. A
 * liveness video passes when its bytes carry an MP4 "ftyp" box and the client's answers repeat the
 * negotiated actions and steps, each with a duration above zero and at most three times the
 * target. A two-factor photo passes when its average hash differs from the registered one in at
 * most 12 bits.
 */
package stub.server

import com.google.gson.JsonArray
import java.security.MessageDigest
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessAction
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessProcess
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessStep
import ru.obretec.ebs.verification.ebs.api.entity.VerificationsNegotiateRequest

/**
 * The biometrics API (IRemoteEbsApi: negotiate, upload v1 with liveness, upload v3 for the two-factor photo) and
 * its adapter (IRemoteAdapterApi and RemoteEbsSessionProvider): the adapter signs the user in through [esia],
 * opens the verification session that the uploads go to, turns the upload's verify token into a second sign-in
 * and ends with the result secret for the calling app. An upload passes when what was recorded answers the
 * liveness actions negotiated for that session; a two-factor photo when it passes the photo checks and matches
 * the photo registered by self-registration.
 */
class VerificationState {
    /** The adapter's sessions (its cookie) for one call of the calling app. */
    class AdapterSession(val sid: String, val prefix: String) {
        var user: String? = null
        var ebsSession: String? = null
        var resultRequest: String? = null
    }

    class EbsSession(val id: String, val user: String, val adapterCookie: String) {
        var target: TargetLivenessProcess? = null
        var metaData: MetaData? = null
        var verifyToken: String? = null
        var expiresAt = 0L
    }

    val adapterSessions = HashMap<String, AdapterSession>()
    val ebsSessions = HashMap<String, EbsSession>()
    val verifyTokens = HashMap<String, String>()
    val secret = java.util.UUID.randomUUID().toString()
}

fun Routes.verification(state: StubState) {
    val verification = state.verification
    val esia = state.esia
    val random = java.security.SecureRandom()

    fun adapter(request: Request) = request.cookie("adapter_session")?.let { verification.adapterSessions[it] }

    get("((?:/[\\w-]+)*)/public/authentication") { request, match ->
        val sid = request.param("sid")?.takeIf { it.isNotBlank() } ?: return@get error(400, "ADP-000400", "sid is required")
        val prefix = match.groupValues[1]
        val cookie = state.newId()
        synchronized(verification) {
            verification.adapterSessions[cookie] = VerificationState.AdapterSession(sid, prefix)
            val authRequest = synchronized(esia) { esia.newRequest("stub-adapter", "${request.origin}$prefix/public/verification") }
            redirect(esia.authorizeUrl(authRequest)).cookie("adapter_session", cookie)
        }
    }

    get("((?:/[\\w-]+)*)/public/verification") { request, match ->
        synchronized(verification) {
            val cookie = request.cookie("adapter_session")
            val adapter = adapter(request) ?: return@get error(401, "ADP-000401", "No adapter session")
            val stateParam = request.param("state") ?: return@get error(400, "ADP-000400", "state is required")
            val grant = synchronized(esia) { esia.redeem(request.param("code"), stateParam) }
                ?: return@get error(400, "ESIA-007004", "The code is not valid")
            if (!grant.allowed) return@get error(403, "ESIA-007004", "The user refused")
            val session = VerificationState.EbsSession(state.newId(), grant.login, cookie!!)
            verification.ebsSessions[session.id] = session
            adapter.user = grant.login
            adapter.ebsSession = session.id
            redirect("${request.origin}${match.groupValues[1]}/public/verification/session?session_id=${session.id}&state=${urlEncode(stateParam)}")
        }
    }

    get("(?:/[\\w-]+)*/public/verification/session") { _, _ -> html(page("Биометрическая проверка", "<p>Сессия проверки открыта.</p>")) }

    post("/(?:[\\w-]+/)*api/v1/verifications/([\\w-]+)/negotiate") { request, match ->
        val body = runCatching { request.json(VerificationsNegotiateRequest::class.java, state.gson) }.getOrNull()
            ?: return@post error(400, "EBS-000400", "metaData is required")
        synchronized(verification) {
            val session = verification.ebsSessions[match.groupValues[1]] ?: return@post error(404, "EBS-000404", "No such verification session")
            val moves = listOf("turnleft" to "Поверните голову влево", "turnright" to "Поверните голову вправо",
                "turnup" to "Поднимите голову", "turndown" to "Опустите голову", "smile" to "Улыбнитесь", "blink" to "Моргните")
                .shuffled(random).take(2)
            val digits = (1..6).joinToString("") { random.nextInt(10).toString() }
            val target = TargetLivenessProcess(
                bioCollecting = "video",
                livenessAction = mutableListOf(
                    TargetLivenessAction("none-instructions", 0, mutableListOf(TargetLivenessStep("none", 0, 2000, "Смотрите в камеру", ""))),
                    TargetLivenessAction("move-instructions", 1, moves.mapIndexed { i, (type, text) -> TargetLivenessStep(type, i, 3000, text, "") }.toMutableList()),
                    TargetLivenessAction("text-instructions", 2, mutableListOf(TargetLivenessStep("numbers-digits", 0, 5000, "Произнесите цифры", digits))),
                ),
            )
            session.target = target
            session.metaData = body.metaData
            session.verifyToken = null
            json(state, target)
        }
    }

    post("/(?:[\\w-]+/)*api/v1/verifications/([\\w-]+)/upload") { request, match ->
        val parts = request.multipart().associateBy { it.name }
        synchronized(verification) {
            val session = verification.ebsSessions[match.groupValues[1]] ?: return@post error(404, "EBS-000404", "No such verification session")
            val target = session.target ?: return@post error(409, "EBS-000409", "negotiate first")
            val sample = parts["bio_sample"]?.body ?: return@post error(400, "EBS-000400", "No bio_sample")
            if (sample.size < 12 || String(sample, 4, 4, Charsets.ISO_8859_1) != "ftyp") return@post error(422, "EBS-000422", "bio_sample is not an MP4 video")
            runCatching { state.gson.fromJson(parts["metadata"]?.text(), MetaData::class.java) }.getOrNull()
                ?: return@post error(400, "EBS-000400", "No metadata")
            val answered = runCatching { state.gson.fromJson(parts["liveness_action"]?.text(), JsonArray::class.java) }.getOrNull()
                ?: return@post error(400, "EBS-000400", "No liveness_action")
            livenessMismatch(target, answered)?.let { return@post error(422, "EBS-010108", "Liveness check failed: $it") }
            val token = state.newId()
            session.verifyToken = token
            session.expiresAt = System.currentTimeMillis() + 10 * 60_000
            verification.verifyTokens[token] = session.id
            val prefix = verification.adapterSessions[session.adapterCookie]?.prefix.orEmpty()
            redirect("$prefix/public/result?verify_token=$token&expired=${session.expiresAt / 1000}")
        }
    }

    post("/(?:[\\w-]+/)*api/v3/verifications/([\\w-]+)/upload") { request, match ->
        val parts = request.multipart().associateBy { it.name }
        val twoFactor = match.groupValues[1]
        val photo = parts["bs_photo"]?.body ?: return@post error(400, "EBS-000400", "No bs_photo")
        parts["metadata"] ?: return@post error(400, "EBS-000400", "No metadata")
        val check = checkPhoto(state.selfReg, photo)
        if (!check.isSuccess()) return@post error(422, "EBS-000422", "The photo did not pass: ${check.codeText}")
        synchronized(esia) {
            val pending = esia.twoFactor[twoFactor] ?: return@post error(404, "EBS-000404", "No such two-factor session")
            val registered = synchronized(state) { state.biometrics[pending.login]?.photoHash }
                ?: return@post error(409, "EBS-000409", "No photo registered for the user")
            val hash = averageHash(photo) ?: return@post error(422, "EBS-000422", "Not an image")
            if (java.lang.Long.bitCount(hash xor registered) > 12) return@post error(403, "EBS-000403", "The face does not match")
            pending.passed = true
            redirect("${esia.base}/idp/login/bio/complete?session_id=$twoFactor")
        }
    }

    get("((?:/[\\w-]+)*)/public/result") { request, match ->
        synchronized(verification) {
            val adapter = adapter(request) ?: return@get error(401, "ADP-000401", "No adapter session")
            val sessionId = verification.verifyTokens[request.param("verify_token")]
            val session = sessionId?.let { verification.ebsSessions[it] }
                ?.takeIf { it.id == adapter.ebsSession && System.currentTimeMillis() < it.expiresAt }
                ?: return@get error(403, "ADP-000403", "The verify token is unknown, expired or not of this session")
            val authRequest = synchronized(esia) { esia.newRequest("stub-adapter", "${request.origin}${match.groupValues[1]}/public/end") }
            adapter.resultRequest = authRequest.id
            redirect(esia.authorizeUrl(authRequest)).also { session.expiresAt = System.currentTimeMillis() + 10 * 60_000 }
        }
    }

    get("((?:/[\\w-]+)*)/public/end") { request, match ->
        synchronized(verification) {
            val adapter = adapter(request) ?: return@get error(401, "ADP-000401", "No adapter session")
            val base = "${request.origin}${match.groupValues[1]}/public/done"
            request.param("error_description")?.let { return@get redirect("$base?error_description=${urlEncode(it)}") }
            val stateParam = request.param("state") ?: return@get error(400, "ADP-000400", "state is required")
            val grant = synchronized(esia) { esia.redeem(request.param("code"), stateParam) }
                ?.takeIf { it.request.id == adapter.resultRequest && it.login == adapter.user && it.allowed }
                ?: return@get redirect("$base?error_description=${urlEncode("ESIA-007004: Вход не подтверждён")}")
            val session = verification.ebsSessions[adapter.ebsSession] ?: return@get error(404, "ADP-000404", "No verification")
            val token = session.verifyToken ?: return@get error(409, "ADP-000409", "Nothing uploaded")
            val secret = MessageDigest.getInstance("SHA-256")
                .digest("${verification.secret}/${adapter.sid}/$token/${grant.login}".toByteArray())
                .joinToString("") { "%02x".format(it) }
            verification.verifyTokens.remove(token)
            redirect("$base?res_secret=$secret&state=${urlEncode(stateParam)}")
        }
    }

    get("(?:/[\\w-]+)*/public/done") { request, _ ->
        html(page("Биометрическая проверка", if (request.param("res_secret") != null) "<p>Проверка завершена.</p>" else "<p>Проверка не завершена.</p>"))
    }
}

/** Why the recorded answers do not follow the negotiated actions, or null when they do. */
private fun livenessMismatch(target: TargetLivenessProcess, answered: JsonArray): String? {
    if (answered.size() != target.livenessAction.size) return "${answered.size()} actions for ${target.livenessAction.size}"
    for ((expected, got) in target.livenessAction.zip(answered.map { it.asJsonObject })) {
        if (got.get("mnemonic")?.asString != expected.mnemonic || got.get("index")?.asInt != expected.index) return "action ${expected.index}"
        val steps = got.getAsJsonArray("actions") ?: return "action ${expected.index} has no steps"
        if (steps.size() != expected.actions.size) return "action ${expected.index}: ${steps.size()} steps for ${expected.actions.size}"
        for ((step, answer) in expected.actions.zip(steps.map { it.asJsonObject })) {
            if (answer.get("type")?.asString != step.type || answer.get("index")?.asInt != step.index) return "step ${step.type}"
            val duration = answer.get("client_duration")?.asInt ?: 0
            if (duration <= 0 || duration > step.duration * 3) return "step ${step.type} took $duration ms"
        }
    }
    return null
}
