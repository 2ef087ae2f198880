/*
 * Keeps the account data in memory and answers the app's account, device, agreement, catalogue and
 * support routes from it. A sign-in starts at auth/request, which records a new session's sign-in
 * request in signIns, sets the session_id cookie and redirects to the ESIA authorize page.
 * auth/response then redeems the returned code, checks that it belongs to that session's request,
 * and binds the session to the login in state.sessions. Most later routes find the user through
 * state.userOf and change the shared maps only inside synchronized blocks on account, esia or
 * state; where two locks nest, esia is taken before account.
 */
package stub.server

import com.google.gson.JsonObject
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * The user's account on the app's server and the catalogue the app shows: the sign-in through an identity provider
 * (IAuthApi: mob/rs/api/v1/auth/request, its return address, the two-factor address of [esia]), registration
 * status and the anonymous certificate, ca/request (IRegistrationApi), devices (IActiveDevicesApi), person and
 * agreements (IPersonApi, IPersonAgreementApi, IConsentApi), identity providers (IAuthIdentityProviderApi), the
 * white list (IDeepLinkApi) and the catalogue, help and support calls (IUserApi: services, bank services, partner offices, FAQ, stories).
 * The bodies carry the field names of the app's models (RegistrationStatus, ActiveDevicesResponse, Profile, ...).
 * A user is known by the session_id cookie that a completed sign-in binds.
 */
class AccountState {
    /** Sign-ins started by auth/request: app session -> the sign-in request. */
    val signIns = HashMap<String, String>()

    class Device(val certId: String, val title: String, val model: String, val version: String) {
        var lastAction = java.time.Instant.now().toString()
    }

    /** Devices (anonymous certificates issued) by user. */
    val devices = HashMap<String, MutableList<Device>>()

    /** Users who accepted the processing of personal data. */
    val personAgreements = HashSet<String>()

    /** Questions to support: user -> messages received. */
    val questions = HashMap<String, MutableList<String>>()

    /** When the catalogue of services and the partner offices last changed (seconds). */
    var catalogueUpdated = System.currentTimeMillis() / 1000

    /** The banks of the bank services: name, rate, term. */
    val banks = listOf(
        listOf("Северный банк", "от 9,9% годовых", "до 5 лет"),
        listOf("Южный банк", "от 11,5% годовых", "до 3 лет"),
    )

    /** Partner offices where biometrics are registered: name, address, hours, latitude, longitude. */
    val partnerPlaces = mutableListOf(
        listOf("Банк, отделение на Тверской", "Москва, ул. Тверская, 7", "пн–пт 9:00–19:00", "55.7580", "37.6110"),
        listOf("Банк, отделение на Невском", "Санкт-Петербург, Невский пр., 28", "пн–сб 10:00–20:00", "59.9357", "30.3259"),
        listOf("МФЦ Центральный", "Казань, ул. Баумана, 51", "ежедневно 8:00–20:00", "55.7906", "49.1146"),
    )
}

fun Routes.account(state: StubState) {
    val account = state.account
    val esia = state.esia

    fun notSignedIn() = error(401, "MOB-000133", "Not signed in")

    get("/mob/rs/api/v1/auth/request") { request, _ ->
        val idp = request.header("idp")?.takeIf { it in IdpType.entries.map(IdpType::name) }
            ?: return@get error(400, "MOB-000400", "Unknown IDP")
        val session = state.newId()
        synchronized(esia) {
            val authRequest = esia.newRequest("stub-app-$idp", "${request.origin}/mob/rs/api/v1/auth/response")
            synchronized(account) { account.signIns[session] = authRequest.id }
            redirect(esia.authorizeUrl(authRequest)).cookie("session_id", session)
        }
    }

    // The return address of the sign-in: AuthRepository.completeAuthorization sends it here with the session.
    get("/mob/rs/api/v1/auth/response") { request, _ ->
        val session = request.cookie("session_id") ?: return@get notSignedIn()
        val requestId = synchronized(account) { account.signIns[session] } ?: return@get error(401, "MOB-000133", "Unknown session")
        request.param("error_description")?.let { return@get error(403, it.substringBefore(':'), it.substringAfter(": ")) }
        val grant = synchronized(esia) { esia.redeem(request.param("code"), request.param("state")) }
            ?.takeIf { it.request.id == requestId && it.allowed }
            ?: return@get error(400, "ESIA-007004", "The code is not valid for this session")
        synchronized(account) { account.signIns.remove(session) }
        synchronized(state) { state.sessions[session] = grant.login }
        json(state, mapOf("userId" to grant.login))
    }

    get("/mob/rs/api/v1/registration/status") { request, _ ->
        val user = state.userOf(request)
        val bio = user?.let { synchronized(state) { state.biometrics[it] } }
        val registered = user != null && synchronized(account) { account.devices[user].orEmpty().isNotEmpty() }
        json(state, mapOf(
            "biometries" to listOfNotNull(bio?.let {
                // OffsetDateTimeDeserializer of the app reads dates as epoch milliseconds.
                mapOf("idpType" to "ESIA", "date" to System.currentTimeMillis(), "type" to it.type,
                    "regStatus" to if (it.queued) "PROCESSING" else "SUCCESS",
                    "expiredAt" to java.time.OffsetDateTime.now().plusYears(3).toInstant().toEpochMilli())
            }),
            "isRegistered" to registered,
            "isEsiaLinked" to (user != null),
            "esiaUserName" to user,
            "isActive" to registered,
            "profileId" to user,
            "isConfirmed" to (user != null && synchronized(state) { user in state.accounts }),
        ))
    }

    post("/mob/rs/api/v1/ca/request") { request, _ ->
        val user = state.userOf(request) ?: return@post notSignedIn()
        val body = runCatching { request.json(JsonObject::class.java, state.gson) }.getOrNull()
        val clientId = body?.get("clientId")?.asString?.takeIf { it.isNotBlank() } ?: return@post error(400, "MOB-000400", "clientId is required")
        val csr = body.get("csr")?.asString?.takeIf { it.isNotBlank() } ?: return@post error(400, "MOB-000400", "csr is required")
        if (runCatching { java.util.Base64.getMimeDecoder().decode(csr.substringAfter("-----").substringAfter("-----").substringBefore("-----")) }.isFailure)
            return@post error(400, "MOB-000400", "csr is not base64")
        val meta = body.getAsJsonObject("metaData")
        fun meta(key: String) = meta?.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val device = AccountState.Device(state.newId(), "${meta("deviceVendor")} ${meta("deviceModel")}".trim().ifEmpty { clientId },
            meta("deviceModel"), meta("osVersion"))
        synchronized(account) { account.devices.getOrPut(user) { mutableListOf() } += device }
        state.deviceUser = user
        json(state, mapOf("certName" to "CN=$clientId, SERIALNUMBER=${device.certId}", "esiaTicket" to state.newId()))
    }

    get("/mob/rs/api/v1/devices") { request, _ ->
        val user = state.userOf(request) ?: return@get notSignedIn()
        synchronized(account) {
            json(state, account.devices[user].orEmpty().map {
                mapOf("certId" to it.certId, "deviceTitle" to it.title, "type" to "android", "model" to it.model,
                    "version" to it.version, "lastActionDate" to it.lastAction)
            })
        }
    }

    delete("/mob/rs/api/v1/devices/([\\w-]+)") { request, match ->
        val user = state.userOf(request) ?: return@delete notSignedIn()
        val removed = synchronized(account) { account.devices[user]?.removeIf { it.certId == match.groupValues[1] } == true }
        if (removed) empty(200) else error(404, "MOB-000404", "No such device")
    }

    post("/mob/rs/api/v1/person/agreement") { request, _ ->
        val user = state.userOf(request) ?: return@post notSignedIn()
        synchronized(account) { account.personAgreements += user }
        empty(200)
    }

    delete("/mob/rs/api/v1/person/agreement") { request, _ ->
        val user = state.userOf(request) ?: return@delete notSignedIn()
        synchronized(account) { account.personAgreements -= user }
        empty(200)
    }

    delete("/mob/rs/api/v1/self-reg/agreement") { request, _ ->
        val user = state.userOf(request) ?: return@delete notSignedIn()
        synchronized(esia) { esia.selfRegAgreements.keys.removeIf { it.substringAfter('/') == user } }
        empty(200)
    }

    get("/mob/rs/api/v1/person/me") { request, _ ->
        val user = state.userOf(request) ?: return@get notSignedIn()
        val complete = synchronized(account) { user in account.personAgreements }
        // The account's name and contacts, made from its login.
        val phone = "+7 9" + (Math.floorMod(user.hashCode(), 1_000_000_000)).toString().padStart(9, '0')
        json(state, listOf(mapOf("idp" to "ESIA", "userId" to user, "isComplete" to complete, "lastName" to user.replaceFirstChar { it.titlecase() },
            "firstName" to "Пользователь", "email" to "$user@mail.example", "phone" to phone)))
    }

    // The notices that stop a user from going on (MainActivityPresenter shows a blocked user for any): none here.
    get("/mob/rs/api/v1/person/notifications") { request, _ ->
        state.userOf(request) ?: return@get notSignedIn()
        json(state, emptyList<String>())
    }

    // The operations on the user's biometrics: their registration, once it has passed the check.
    get("/mob/rs/api/v1/person/operations") { request, _ ->
        val user = state.userOf(request) ?: return@get notSignedIn()
        val bio = synchronized(state) { state.biometrics[user] }
        json(state, listOfNotNull(bio?.let { mapOf("type" to "REGISTRATION", "successful" to !it.queued, "date" to it.at) }))
    }

    get("/mob/rs/api/v1/idp") { request, _ ->
        json(state, IdpType.entries.map {
            val esiaType = it == IdpType.ESIA
            mapOf("type" to it.name, "authEnabled" to true, "registrationEnabled" to true, "checkEnabled" to esiaType,
                "text" to if (esiaType) "Войти через Госуслуги" else "Войти с Яндекс ID",
                "textColor" to if (esiaType) "#FFFFFF" else "#000000", "backgroundColor" to if (esiaType) "#0D4CD3" else "#FFCC00",
                "cornerRadius" to 8, "height" to 48, "iconUrl" to "${request.origin}/idp/${it.name}.png", "iconSize" to 24)
        })
    }

    // The icon of an identity provider's button: a plain white square.
    get("/idp/(\\w+)\\.png") { _, _ ->
        val image = java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, 24, 24); dispose() }
        Response(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    // A return address is on the white list when it leads to this machine (a host of stubs/server/hosts). The app
    // names itself in the cookie (its app or instance id: ExternalAgreementInteractor, MfoVerificationInteractor),
    // before any sign-in, so the check needs no signed-in session.
    post("/mob/rs/api/v1/wl-checker") { request, _ ->
        val body = runCatching { request.json(JsonObject::class.java, state.gson) }.getOrNull()
        val code = body?.get("code")?.takeIf { it.isJsonPrimitive }?.asString
        val host = body?.get("redirectUri")?.takeIf { it.isJsonPrimitive }?.asString?.let { runCatching { java.net.URI(it).host }.getOrNull() }
        json(state, mapOf("isWhitelisted" to (!code.isNullOrBlank() && host != null && host in StubTls.hostNames())))
    }

    // --- Catalogue, help and support (IUserApi) ---

    get("/mob/rs/api/v1/services") { request, _ ->
        json(state, mapOf("result" to listOf(
            service(1, "Открытие счёта по биометрии", "Банк", listOf("STANDARD", "CONFIRMED"), "${request.origin}/services/1"),
            service(2, "Получение кредита онлайн", "Банк", listOf("CONFIRMED"), "${request.origin}/services/2"),
        )))
    }

    get("/mob/rs/api/v1/services/version") { _, _ ->
        json(state, mapOf("result" to mapOf("last_updated_unix" to account.catalogueUpdated)))
    }

    get("/mob/rs/api/v1/services/cbs") { request, _ ->
        state.userOf(request) ?: return@get notSignedIn()
        json(state, mapOf("result" to listOf(mapOf(
            "id" to 1, "organization_name" to "Банк", "ogrn" to "1027700132195", "mnemonic" to "BANK",
            "displayed_title" to "Доступ банка к биометрии", "disclaimer_title" to "Что получит банк",
            "instruction_title" to "Как дать согласие", "disclaimer_descr" to listOf("Подтверждение личности по биометрии"),
            "instruction_descr" to listOf("Войдите через Госуслуги", "Подтвердите согласие"),
            "result_url" to "${request.origin}/services/1",
        ))))
    }

    get("/mob/rs/api/v1/bank-services/(\\d+)") { request, match ->
        val category = match.groupValues[1].toInt()
        json(state, mapOf("result" to account.banks.mapIndexed { index, (bank, rate, term) ->
            val it = index + 1
            mapOf("id" to category * 10 + it, "bank_name" to bank, "logo" to "${request.origin}/banks/$it.png",
                "title" to "Счёт и кредит по биометрии", "button_hint" to "Откроется приложение банка",
                "conditions" to listOf(mapOf("title" to "Ставка", "message" to rate), mapOf("title" to "Срок", "message" to term)),
                "app_link" to "bank$it://services/$category", "web_link" to "${request.origin}/services/$category?bank=$it")
        }))
    }

    // The logo of a bank: a plain square of the bank's colour.
    get("/banks/(\\d+)\\.png") { _, match ->
        val image = java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x2EB82E * match.groupValues[1].toInt() and 0xFFFFFF); fillRect(0, 0, 40, 40); dispose() }
        Response(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    get("/services/(\\d+)") { _, match -> html(page("Услуга ${match.groupValues[1]}", "<p>Описание услуги.</p>")) }

    get("/mob/rs/api/v1/partners/places") { _, _ ->
        synchronized(account) {
            json(state, mapOf("result" to account.partnerPlaces.map { (name, address, hours, lat, lon) ->
                mapOf("name" to name, "address" to address, "working_hours" to hours, "lat" to lat.toDouble(), "lon" to lon.toDouble())
            }))
        }
    }

    get("/mob/rs/api/v1/partners/places/version") { _, _ ->
        json(state, mapOf("result" to mapOf("last_updated_unix" to account.catalogueUpdated)))
    }

    get("/mob/rs/api/v1/faq") { _, _ ->
        json(state, mapOf("result" to mapOf("title" to "Помощь", "categories" to listOf(
            mapOf("name" to "Биометрия", "items" to listOf(
                mapOf("id" to 1, "question" to "Как зарегистрировать биометрию?", "answer" to "Сфотографируйте лицо и запишите голос в приложении."),
                mapOf("id" to 2, "question" to "Где зарегистрировать биометрию в банке?", "answer" to "Адреса отделений — на карте партнёров."),
            )),
            mapOf("name" to "Приложение", "items" to listOf(
                mapOf("id" to 3, "question" to "Как отвязать другое устройство?", "answer" to "Профиль, настройки и безопасность, активные устройства."),
            )),
        ))))
    }

    get("/mob/rs/api/v1/stories") { request, _ ->
        json(state, mapOf("result" to listOf(mapOf(
            "id" to 1, "theme_id" to 236, "theme_name" to "Помощь", "sort" to 1, "title_page" to "Что такое биометрия",
            "description" to "Вход в сервисы по лицу и голосу.", "button_text" to "Подробнее",
            "link_web" to "${request.origin}/services/1", "blackout" to false, "page_version" to 1,
            "picture" to "${request.origin}/stories/1.png",
        ), mapOf(
            "id" to 2, "theme_id" to 236, "theme_name" to "Помощь", "sort" to 2, "title_page" to "Услуги банков",
            "description" to "Счёт и кредит по биометрии.", "button_text" to "Выбрать банк", "blackout" to false, "page_version" to 1,
            "service_short_details" to mapOf("service_id" to 32, "service_category_id" to 3, "service_category_name" to "Банки"),
            "picture" to "${request.origin}/stories/2.png",
        ))))
    }

    // The picture of a story: a plain image of the story's colour.
    get("/stories/(\\d+)\\.png") { _, match ->
        val image = java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x0D4CD3 + match.groupValues[1].toInt() * 0x1010); fillRect(0, 0, 360, 640); dispose() }
        Response(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    fun question(request: Request, text: (JsonObject) -> String?): Response {
        val user = state.userOf(request) ?: return notSignedIn()
        val body = runCatching { request.json(JsonObject::class.java, state.gson) }.getOrNull()
        val message = body?.let(text)?.takeIf { it.isNotBlank() } ?: return error(400, "MOB-000400", "message is required")
        synchronized(account) { account.questions.getOrPut(user) { mutableListOf() } += message }
        return json(state, mapOf("status" to "ok"))
    }

    post("/mob/rs/api/v1/support/question") { request, _ -> question(request) { it.get("message")?.asString } }

    post("/mob/rs/api/v1/support/not-registered") { request, _ ->
        question(request) { b -> listOf("subject", "problems", "message").mapNotNull { b.get(it)?.asString }.joinToString("\n") }
    }
}

private fun service(id: Int, name: String, organisation: String, levels: List<String>, url: String) = mapOf(
    "id" to id, "sort" to id, "bio_level" to levels, "idp" to listOf("ESIA"), "name" to name, "organisation" to organisation,
    "main_button" to mapOf("button_type" to "link", "button_text" to "Перейти", "url" to url),
    "blocks" to listOf(mapOf("block_type" to "description", "sort" to 1, "title" to name, "text" to "Услуга доступна с биометрией.")),
)
