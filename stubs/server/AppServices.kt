package stub.server

import com.google.gson.JsonObject
import ru.obretec.ebs.core.oldcore.api.expanse.entity.AppMarketTypeResponse
import ru.obretec.ebs.core.oldcore.api.expanse.entity.AppStoreLinkResponse
import ru.obretec.ebs.core.oldcore.api.expanse.entity.AppVersionResponse
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettingsModel

/**
 * The app's own services besides biometrics: the version check (IExpanseApi), the push token (IPushRemoteApi),
 * the disclaimer settings and their page (IDisclaimerApi), the metrics sender (LoggingMetricsApi) and the CRL
 * distribution points of the flavors' crlFiles (ICRLRemoteApi, plain HTTP) and the SKZI registration
 * (SkziRegistrationRepository: the public key in, a registration code out, the certificate for the code).
 */
class AppServicesState {
    /** What rs/version/{os} reports; the oldest app version still allowed makes the app ask for an update. */
    var minOsVersion = "8.0"
    var minAppVersion = "9.0.0"
    var latestAppVersion = "9.8.5"

    /** Push tokens by the installation that sent them (the Bearer of rs/registration/push/update). */
    val pushTokens = HashMap<String, String>()

    /** The notice of mob/rs/api/v1/disclaimer/settings; [hidden] (the default) shows none. */
    var disclaimerText = "Сервис работает в обычном режиме."
    var disclaimerVersion = 1
    var disclaimerBlocking = false
    var disclaimerMandatory = false
    var disclaimerForced = false
    var disclaimerHidden = true

    /** Every metrics batch received, as its JSON (the attribute values of the app's model are abstract for Gson). */
    val metrics = mutableListOf<JsonObject>()

    var crlNumber = 0L

    /** SKZI registrations: registration code -> the public key posted (SubjectPublicKeyInfo, DER). */
    val skziKeys = HashMap<String, ByteArray>()

    /** The certificates issued for the SKZI registration codes, fetched once and then the same. */
    val skziCertificates = HashMap<String, ByteArray>()
}

fun Routes.appServices(state: StubState) {
    val app = state.app

    // The API interceptor puts the flavor's prefix (mob/, mobsr/) before rs/: any prefix is taken.
    get("/(?:[\\w-]+/)*rs/version/(\\w+)") { request, match ->
        val os = match.groupValues[1]
        if (os != "android") return@get error(404, "MOB-000404", "Unknown OS $os")
        val id = "ru.obretec.mobile.ebs.gosuslugi.intgost"
        synchronized(app) {
            json(state, AppVersionResponse(
                minOsVersion = app.minOsVersion,
                minAppVersion = app.minAppVersion,
                latestAppVersion = app.latestAppVersion,
                storeLinks = listOf(
                    AppStoreLinkResponse(AppMarketTypeResponse.PLAY_MARKET, "${request.origin}/store/play/$id"),
                    AppStoreLinkResponse(AppMarketTypeResponse.RU_STORE, "${request.origin}/store/rustore/$id"),
                    AppStoreLinkResponse(AppMarketTypeResponse.APP_GALLERY, "${request.origin}/store/appgallery/$id"),
                ),
            ))
        }
    }

    get("/store/(\\w+)/([\\w.]+)") { _, match ->
        html(page("Приложение ${match.groupValues[2]}", "<p>Версия ${app.latestAppVersion} (${match.groupValues[1]}).</p>"))
    }

    post("/(?:[\\w-]+/)*rs/registration/push/update") { request, _ ->
        val instance = request.header("authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        if (instance.isEmpty()) return@post error(401, "MOB-000133", "No installation in Authorization")
        val body = runCatching { request.json(JsonObject::class.java, state.gson) }.getOrNull()
        // PushTokenJsonSerializer writes each token as a plain string.
        val hash = body?.get("hash")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (hash.isEmpty()) return@post error(400, "MOB-000400", "hash is not a token")
        synchronized(app) { app.pushTokens[instance] = hash }
        empty(200)
    }

    get("/mob/rs/api/v1/disclaimer/settings") { request, _ ->
        synchronized(app) {
            json(state, DisclaimerSettingsModel(
                disclaimer = DisclaimerSettingsModel.Disclaimer(
                    contentUrl = "${request.origin}/disclaimer/${app.disclaimerVersion}.html",
                    blocking = app.disclaimerBlocking,
                    mandatory = app.disclaimerMandatory,
                ),
                forced = app.disclaimerForced,
                hidden = app.disclaimerHidden,
            ))
        }
    }

    get("/disclaimer/(\\d+)\\.html") { _, match ->
        synchronized(app) {
            if (match.groupValues[1].toInt() != app.disclaimerVersion) html(page("Уведомление", "<p>Уведомление устарело.</p>"), 404)
            else html(page("Уведомление", "<p>${htmlEscape(app.disclaimerText)}</p>"))
        }
    }

    post("/(?:[\\w-]+/)*logs/v1/metrics") { request, _ ->
        val batch = runCatching { request.json(JsonObject::class.java, state.gson) }.getOrNull()
        if (batch?.get("resourceLogs")?.isJsonArray != true) return@post error(400, "MOB-000400", "Not a metrics batch")
        synchronized(app) { app.metrics += batch }
        empty(200)
    }

    // SKZI registration (SkziRegistrationRepository) at the flavor's layerAuthEndpoint: the public key (X.509, Base64)
    // as plain text gets a registration code, or "01" (REGISTRATION_FAILURE) when it is not a public key.
    post("/(?:[\\w-]+/)*skzi/registration") { request, _ ->
        val der = runCatching { java.util.Base64.getMimeDecoder().decode(request.text().replace(Regex("-----[A-Z ]+-----"), "").trim()) }.getOrNull()
        val key = der?.let { spki -> listOf("EC", "RSA").firstNotNullOfOrNull { alg ->
            runCatching { java.security.KeyFactory.getInstance(alg).generatePublic(java.security.spec.X509EncodedKeySpec(spki)) }.getOrNull() } }
        if (key == null) return@post Response(200, "01".toByteArray(), "text/plain; charset=utf-8")
        val random = java.security.SecureRandom()
        val code = List(3) { List(4) { "abcdefghijkmnpqrstuvwxyz23456789"[random.nextInt(32)] }.joinToString("") }.joinToString("-")
        synchronized(app) { app.skziKeys[code] = der }
        Response(200, code.toByteArray(), "text/plain; charset=utf-8")
    }

    // The certificate of a registration code, issued by the stub CA for the public key posted with it.
    get("/(?:[\\w-]+/)*skzi/registration/([\\w-]+)") { _, match ->
        val code = match.groupValues[1]
        val certificate = synchronized(app) {
            app.skziKeys[code]?.let { app.skziCertificates.getOrPut(code) { StubTls.clientCertificate("skzi-$code", it) } }
        } ?: return@get error(404, "MOB-000404", "Unknown registration code")
        Response(200, certificate, "application/pkix-cert")
    }

    // CRL distribution points (Config.crlFiles): a fresh CRL of the stub CA at every *.crl path.
    get("/(?:[\\w.-]+/)*[\\w.-]+\\.crl") { _, _ ->
        val number = synchronized(app) { ++app.crlNumber }
        Response(200, StubTls.crl(number), "application/pkix-crl")
    }
}

/** A plain page in the language of the app's texts. */
fun page(title: String, body: String) =
    "<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
        "<title>${htmlEscape(title)}</title></head><body><h1>${htmlEscape(title)}</h1>$body</body></html>"
