package stub.server

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.data.esia_agreement.entity.AgreementCheckOrganizationsResponse
import ru.obretec.mobile.ebs.data.esia_agreement.entity.AgreementOrganizationsRequest

/**
 * The state-services account (ESIA) as the app meets it: the sign-in and consent pages that its WebViews open
 * (AuthWebClientGOST, GostUserAgreementWebClient; the two-factor link /vrf for users with registered biometrics), the delegated sign-in and agreements
 * (EsiaDelegationApi), the organisations' agreements (IAgreementOrganizationsApi) and the self-registration
 * agreement checks (IAgreementApi). OAuth-like: a sign-in request ends in a one-time code for its redirect_uri;
 * the code names the user and the consent given, and the API calls redeem it.
 */
class EsiaState {
    /** https://host[:port] of the sign-in pages: the flavor's ESIA host (esiaMpaApiUrl), set by StubServer. */
    var base = "https://esia-portal1.test.gosuslugi.ru"

    class AuthRequest(
        val id: String,
        val clientId: String,
        val redirectUri: String,
        val state: String,
        /** What the user is asked to allow besides signing in: null, or a consent kept in [EsiaState.consents]. */
        val consent: String?,
        /** Where a refusal goes instead of redirect_uri (the self-registration agreement's /decline). */
        val declineUri: String? = null,
    )

    class Grant(val login: String, val request: AuthRequest, val allowed: Boolean)

    val requests = HashMap<String, AuthRequest>()
    val codes = HashMap<String, Grant>()

    /** The pages' own sign-in cookie -> login. */
    val signedIn = HashMap<String, String>()

    /** A sign-in that waits for the face photo (/vrf?session_id=): the photo upload sets [passed]. */
    class TwoFactor(val requestId: String, val login: String) { var passed = false }

    val twoFactor = HashMap<String, TwoFactor>()

    /** Consents given: "login consent". */
    val consents = HashSet<String>()

    /** Organisations' agreements being asked (by sign-in request id): the request body. */
    val orgRequests = HashMap<String, AgreementOrganizationsRequest>()

    /** Self-registration agreements: "idp/userId" -> true accepted, false refused. */
    val selfRegAgreements = HashMap<String, Boolean>()

    /** Self-registration agreement sessions (session_id of /agreement-check) -> idp and user. */
    val agreementSessions = HashMap<String, Pair<String, String>>()
    val lastUserByIdp = HashMap<String, String>()

    /** Delegated sign-ins: app session -> the sign-in request made for the state-services app. */
    val delegations = HashMap<String, String>()

    fun authorizeUrl(request: AuthRequest): String =
        "$base/aas/oauth2/ac?client_id=${urlEncode(request.clientId)}&client_secret=${urlEncode(secret(request.clientId))}" +
            "&redirect_uri=${urlEncode(request.redirectUri)}&timestamp=${System.currentTimeMillis()}" +
            "&scope=${urlEncode("openid" + (request.consent?.let { " $it" } ?: ""))}&state=${urlEncode(request.state)}" +
            "&response_type=code&request_id=${request.id}"

    fun newRequest(clientId: String, redirectUri: String, consent: String? = null, declineUri: String? = null, id: String = newId()) =
        AuthRequest(id, clientId, redirectUri, newId(), consent, declineUri).also { requests[it.id] = it }

    /** The grant of a code, once; null for an unknown or used code, or one for another request [state]. */
    fun redeem(code: String?, state: String? = null): Grant? {
        val grant = codes.remove(code ?: return null) ?: return null
        return grant.takeIf { state == null || it.request.state == state }
    }

    private fun secret(clientId: String) = Integer.toHexString(clientId.hashCode())

    fun newId(): String = java.util.UUID.randomUUID().toString().replace("-", "")
}

fun Routes.esia(state: StubState) {
    val esia = state.esia

    /** The next step of a sign-in request for a signed-in user: the consent page, or the code. */
    fun proceed(request: EsiaState.AuthRequest, login: String): Response {
        val consent = request.consent
        if (consent != null && "$login $consent" !in esia.consents) return html(consentPage(request, esia.orgRequests[request.id]))
        return grant(esia, request, login, allowed = true)
    }

    fun signedInUser(request: Request) = request.cookie("esia_session")?.let { esia.signedIn[it] }

    fun signIn(authRequest: EsiaState.AuthRequest, login: String): Response {
        val cookie = esia.newId()
        esia.signedIn[cookie] = login
        return proceed(authRequest, login).cookie("esia_session", cookie)
    }

    get("/aas/oauth2/ac") { request, _ ->
        synchronized(esia) {
            val authRequest = request.param("request_id")?.let { esia.requests[it] }
                ?: request.param("sid")?.let { esia.requests[it] }
                ?: return@get html(page("Ошибка входа", "<p>Запрос на вход не найден или устарел.</p>"), 400)
            if (request.param("redirect_uri")?.let { it != authRequest.redirectUri } == true)
                return@get html(page("Ошибка входа", "<p>Адрес возврата не совпадает с запросом.</p>"), 400)
            val login = signedInUser(request)
            if (login != null) proceed(authRequest, login) else html(loginPage(authRequest, null, false))
        }
    }

    // A failed login is answered, as the portal does, with the login page and its message.
    post("/idp/login/pwd/do") { request, _ ->
        val form = request.form()
        synchronized(esia) {
            val authRequest = esia.requests[form["request"]]
                ?: return@post html(page("Ошибка входа", "<p>Запрос на вход не найден или устарел.</p>"), 400)
            val login = form["login"]?.trim().orEmpty()
            val password = form["password"].orEmpty()
            if (login.isEmpty() || password.isEmpty()) return@post html(loginPage(authRequest, "Введите логин и пароль.", false))
            val result = synchronized(state) {
                val known = state.accounts.getOrPut(login) { password }
                val pins = state.pins.filterKeys { it.startsWith("$login/") }.values
                when {
                    known != password -> "Неверный логин или пароль."
                    pins.isNotEmpty() && form["code"] !in pins -> if (form["code"] == null) "" else "Неверный код подтверждения."
                    else -> null
                }
            }
            when (result) {
                // A user with registered biometrics confirms the sign-in with a face photo (two-factor).
                null -> if (synchronized(state) { state.biometrics[login]?.photoHash } != null) {
                    val session = esia.newId()
                    esia.twoFactor[session] = EsiaState.TwoFactor(authRequest.id, login)
                    redirect("${esia.base}/vrf?session_id=$session")
                } else signIn(authRequest, login)
                "" -> html(loginPage(authRequest, "Введите код подтверждения, заданный в приложении.", true, login))
                else -> html(loginPage(authRequest, result, result.contains("код"), login))
            }
        }
    }

    // The two-factor link: the app fetches it (AuthWebClientGOST.isVerificationTwoFactorLink), takes a face
    // photo and sends it to api/v3/verifications/{session_id}/upload, whose answer leads to the next address.
    get("/vrf") { request, _ ->
        val session = request.param("session_id")
        val known = synchronized(esia) { session != null && session in esia.twoFactor }
        if (!known) html(page("Подтверждение входа", "<p>Сессия подтверждения не найдена.</p>"), 404)
        else html(page("Подтверждение входа", "<p>Подтвердите вход фотографией лица.</p>")).header("X-Session-Id", session!!)
    }

    // Where the photo's answer leads: a path without "/vrf", which the app takes for a new two-factor link (isVrfPath).
    get("/idp/login/bio/complete") { request, _ ->
        synchronized(esia) {
            val twoFactor = esia.twoFactor[request.param("session_id")]
                ?: return@get html(page("Подтверждение входа", "<p>Сессия подтверждения не найдена.</p>"), 404)
            val authRequest = esia.requests[twoFactor.requestId] ?: return@get html(page("Ошибка входа", "<p>Запрос на вход устарел.</p>"), 400)
            if (!twoFactor.passed) return@get html(page("Подтверждение входа", "<p>Фотография не подтверждена.</p>"), 403)
            esia.twoFactor.remove(request.param("session_id"))
            signIn(authRequest, twoFactor.login)
        }
    }

    post("/aas/oauth2/consent") { request, _ ->
        val form = request.form()
        synchronized(esia) {
            val authRequest = esia.requests[form["request"]] ?: return@post html(page("Ошибка", "<p>Запрос устарел.</p>"), 400)
            val login = signedInUser(request) ?: return@post html(loginPage(authRequest, null, false), 401)
            val allowed = form["decision"] == "allow"
            if (allowed) esia.consents += "$login ${authRequest.consent}"
            grant(esia, authRequest, login, allowed)
        }
    }

    // --- Delegated sign-in through the state-services app (EsiaDelegationApi) ---

    get("/mob/rs/api/v1/auth/request-delegate") { request, _ ->
        val idp = request.header("idp")?.let { runCatching { IdpType.valueOf(it) }.getOrNull() }
            ?: return@get error(400, "MOB-000400", "Unknown IDP")
        val session = state.newId()
        synchronized(esia) {
            val authRequest = esia.newRequest("stub-delegation-$idp", "${request.origin}/mob/rs/api/v1/auth/code-delegate")
            esia.delegations[session] = authRequest.id
            json(state, delegationParams(authRequest, request)).cookie("session_id", session)
        }
    }

    get("/mob/rs/api/v1/auth/code-delegate") { request, _ ->
        val session = request.cookie("session_id") ?: return@get error(401, "MOB-000133", "No session")
        synchronized(esia) {
            val requestId = esia.delegations[session] ?: return@get error(401, "MOB-000133", "Unknown session")
            val grant = esia.redeem(request.param("code"), request.param("state"))?.takeIf { it.request.id == requestId && it.allowed }
                ?: return@get error(400, "ESIA-007004", "The code is not valid for this session")
            esia.delegations.remove(session)
            synchronized(state) { state.sessions[session] = grant.login }
            json(state, mapOf("sessionId" to session, "userId" to grant.login, "idp" to request.header("idp")))
        }
    }

    // --- Organisations' agreements (IAgreementOrganizationsApi and their delegated forms) ---

    fun orgConsent(body: AgreementOrganizationsRequest) = "organization:${body.ogrn}:${body.systemMnemonic}"

    post("/mob/rs/api/v1/organizations/agreement") { request, _ ->
        state.userOf(request) ?: return@post error(401, "MOB-000133", "Not signed in")
        val body = runCatching { request.json(AgreementOrganizationsRequest::class.java, state.gson) }.getOrNull()
            ?.takeIf { !it.ogrn.isNullOrBlank() && !it.systemMnemonic.isNullOrBlank() }
            ?: return@post error(400, "MOB-000400", "ogrn and systemMnemonic are required")
        synchronized(esia) {
            val authRequest = esia.newRequest("stub-organizations", "${request.origin}/mob/rs/api/v1/organizations/agreement-result", orgConsent(body))
            esia.orgRequests[authRequest.id] = body
            redirect(esia.authorizeUrl(authRequest))
        }
    }

    fun checkOrganization(request: Request, login: String): Response = synchronized(esia) {
        val grant = esia.redeem(request.param("code"), request.param("state"))
            ?: return error(400, "ESIA-007004", "The code is not valid")
        if (grant.login != login) return error(403, "MOB-000133", "The code was given to another user")
        val body = esia.orgRequests.remove(grant.request.id)
        json(state, AgreementCheckOrganizationsResponse(status = grant.allowed && body != null && "$login ${orgConsent(body)}" in esia.consents))
    }

    get("/mob/rs/api/v1/organizations/agreement-check") { request, _ ->
        val login = state.userOf(request) ?: return@get error(401, "MOB-000133", "Not signed in")
        checkOrganization(request, login)
    }

    get("/mob/rs/api/v1/organizations/agreement-check-delegate") { request, _ ->
        if (request.header("cert-id").isNullOrBlank()) return@get error(401, "MOB-000133", "No certificate")
        val login = state.userOf(request) ?: return@get error(401, "MOB-000133", "Not signed in")
        checkOrganization(request, login)
    }

    post("/mob/rs/api/v1/organizations/agreement-delegate") { request, _ ->
        if (request.header("cert-id").isNullOrBlank()) return@post error(401, "MOB-000133", "No certificate")
        state.userOf(request) ?: return@post error(401, "MOB-000133", "Not signed in")
        val body = runCatching { request.json(AgreementOrganizationsRequest::class.java, state.gson) }.getOrNull()
            ?.takeIf { !it.ogrn.isNullOrBlank() && !it.systemMnemonic.isNullOrBlank() }
            ?: return@post error(400, "MOB-000400", "ogrn and systemMnemonic are required")
        synchronized(esia) {
            val authRequest = esia.newRequest("stub-organizations", "${request.origin}/mob/rs/api/v1/organizations/agreement-result", orgConsent(body))
            esia.orgRequests[authRequest.id] = body
            json(state, delegationParams(authRequest, request))
        }
    }

    get("/mob/rs/api/v1/organizations/agreement-result") { request, _ ->
        val error = request.param("error_description")
        html(page("Согласие", if (error != null) "<p>${htmlEscape(error)}</p>" else "<p>Ответ получен.</p>"))
    }

    // --- The self-registration agreement (IAgreementApi; delegated forms in EsiaDelegationApi) ---

    fun agreementKey(idp: String, userId: String) = "$idp/$userId"

    /** A sign-in request that asks [userId] of [idp] to allow the self-registration of biometrics. */
    fun agreementRequest(request: Request, idp: String, userId: String, session: String) =
        esia.newRequest(
            "stub-self-registration", "${request.origin}/additional-agreement-check", "bio_self_registration",
            declineUri = "${request.origin}/decline",
        ).also { esia.agreementSessions[session] = idp to userId; esia.agreementSessions[it.id] = idp to userId }

    get("/agreement-check") { request, _ ->
        val idp = request.param("idp")?.takeIf { it in IdpType.entries.map(IdpType::name) }
            ?: return@get error(400, "MOB-000400", "Unknown idp")
        val userId = request.param("user_id")?.takeIf { it.isNotBlank() } ?: return@get error(400, "MOB-000400", "user_id is required")
        synchronized(esia) {
            esia.lastUserByIdp[idp] = userId
            if (esia.selfRegAgreements[agreementKey(idp, userId)] == true) return@get empty(200)
            val session = esia.newId()
            val authRequest = agreementRequest(request, idp, userId, session)
            // The agreement's page at ESIA, with the session (its cookie comes back to /additional-agreement-check).
            redirect("${esia.authorizeUrl(authRequest)}&session_id=$session")
        }
    }

    get("/refusal-check") { request, _ ->
        val idp = request.param("idp") ?: return@get error(400, "MOB-000400", "idp is required")
        synchronized(esia) {
            val userId = state.userOf(request) ?: esia.lastUserByIdp[idp]
            json(state, mapOf("status" to (userId != null && esia.selfRegAgreements[agreementKey(idp, userId)] == false)))
        }
    }

    /** Redeems the code of the agreement page: true when the user allowed it (and records the answer). */
    fun redeemAgreement(request: Request, session: String?, userId: String?): Boolean? = synchronized(esia) {
        val grant = esia.redeem(request.param("code"), request.param("state")) ?: return null
        val (idp, user) = session?.let { esia.agreementSessions[it] } ?: esia.agreementSessions[grant.request.id] ?: return null
        if (userId != null && userId != user) return null
        esia.selfRegAgreements[agreementKey(idp, user)] = grant.allowed
        grant.allowed
    }

    get("/additional-agreement-check") { request, _ ->
        when (val allowed = redeemAgreement(request, request.cookie("session_id"), request.param("user_id"))) {
            null -> error(400, "ESIA-007004", "The code is not valid for this agreement")
            else -> json(state, mapOf("status" to allowed))
        }
    }

    get("/agreement-check-delegate") { request, _ ->
        if (request.header("cert-id").isNullOrBlank()) return@get error(401, "MOB-000133", "No certificate")
        val idp = request.param("idp") ?: return@get error(400, "MOB-000400", "idp is required")
        val userId = request.param("user_id")?.takeIf { it.isNotBlank() } ?: return@get error(400, "MOB-000400", "user_id is required")
        synchronized(esia) {
            esia.lastUserByIdp[idp] = userId
            if (esia.selfRegAgreements[agreementKey(idp, userId)] == true) return@get empty(200)
            json(state, delegationParams(agreementRequest(request, idp, userId, esia.newId()), request))
        }
    }

    get("/additional-agreement-check-delegate") { request, _ ->
        if (request.header("cert-id").isNullOrBlank()) return@get error(401, "MOB-000133", "No certificate")
        when (val allowed = redeemAgreement(request, null, request.param("user_id"))) {
            null -> error(400, "ESIA-007004", "The code is not valid for this agreement")
            else -> json(state, mapOf("additionalAgreementExists" to allowed))
        }
    }

    // The markers the agreement WebView watches for (AgreementRepository): the pages themselves.
    get("/decline") { _, _ -> html(page("Согласие", "<p>Вы отказались от согласия.</p>")) }
    get("/error-form") { request, _ -> html(page("Ошибка", "<p>${htmlEscape(request.param("error_description") ?: "Ошибка согласия.")}</p>")) }
    get("/account-change") { _, _ -> html(page("Смена учётной записи", "<p>Войдите под другой учётной записью.</p>")) }
    get("/reset") { _, _ -> html(page("Согласие", "<p>Согласие принято.</p>")) }
}

/** Ends a sign-in request: a one-time code for its redirect_uri, or the refusal with an ESIA error. */
private fun grant(esia: EsiaState, request: EsiaState.AuthRequest, login: String, allowed: Boolean): Response {
    val code = esia.newId()
    esia.codes[code] = EsiaState.Grant(login, request, allowed)
    val separator = if ('?' in request.redirectUri) '&' else '?'
    // An organisations' agreement comes back with its code either way: agreement-check tells the app the answer.
    if (allowed || request.id in esia.orgRequests) return redirect("${request.redirectUri}${separator}code=$code&state=${urlEncode(request.state)}")
    esia.agreementSessions[request.id]?.let { (idp, user) -> esia.selfRegAgreements["$idp/$user"] = false }
    val target = request.declineUri ?: request.redirectUri
    val sep = if ('?' in target) '&' else '?'
    return redirect("$target${sep}error=access_denied&error_description=${urlEncode("ESIA-007004: Пользователь отказался от согласия")}" +
        "&code=$code&state=${urlEncode(request.state)}")
}

/** What the state-services app needs to continue [authRequest] (DelegationParamsResponse). */
private fun delegationParams(authRequest: EsiaState.AuthRequest, request: Request) = mapOf(
    "sid" to authRequest.id,
    "accessToken" to java.util.UUID.randomUUID().toString(),
    "clientId" to authRequest.clientId,
    "refreshToken" to java.util.UUID.randomUUID().toString(),
    "deviceId" to (request.header("instance-id") ?: ""),
    "scopes" to listOf("openid") + listOfNotNull(authRequest.consent),
)

private fun loginPage(request: EsiaState.AuthRequest, message: String?, askCode: Boolean, login: String = "") = page(
    "Вход в Госуслуги",
    (message?.let { "<p class=\"error\">${htmlEscape(it)}</p>" } ?: "") +
        "<form method=\"post\" action=\"/idp/login/pwd/do\">" +
        "<input type=\"hidden\" name=\"request\" value=\"${request.id}\">" +
        "<p><label>Телефон, почта или СНИЛС <input name=\"login\" value=\"${htmlEscape(login)}\"></label></p>" +
        "<p><label>Пароль <input type=\"password\" name=\"password\"></label></p>" +
        (if (askCode) "<p><label>Код подтверждения <input name=\"code\" inputmode=\"numeric\"></label></p>" else "") +
        "<p><button type=\"submit\">Войти</button></p></form>",
)

private fun consentPage(request: EsiaState.AuthRequest, organization: AgreementOrganizationsRequest?) = page(
    "Предоставление прав доступа",
    "<p>" + (organization?.let { "Организация (ОГРН ${htmlEscape(it.ogrn)}, система ${htmlEscape(it.systemMnemonic)}) запрашивает доступ к вашим биометрическим данным." }
        ?: "Согласие на обработку биометрических персональных данных для самостоятельной регистрации.") + "</p>" +
        "<form method=\"post\" action=\"/aas/oauth2/consent\"><input type=\"hidden\" name=\"request\" value=\"${request.id}\">" +
        "<button type=\"submit\" name=\"decision\" value=\"allow\">Предоставить</button> " +
        "<button type=\"submit\" name=\"decision\" value=\"deny\">Отказать</button></form>",
)
