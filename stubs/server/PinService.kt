/*
 * Keeps one code per user_id/idp pair in the shared state's pins map behind four /v1/pin handlers.
 * Each handler refuses a call that has no requestId cookie, and each read or write of the map is
 * made under the state's lock.
 */
package stub.server

import ru.obdafen.headless.pinservice.impl.data.model.PinServiceBody

/**
 * The PIN service (PinServiceApi, GOST base): the verification code a user sets in the app. The code set is the
 * one that the state-services sign-in page of [esia] asks for. Every call carries the request id cookie
 * (Network.formatRequestId). Status answers 200 when a code is set and 204 when not, as PinServiceRepository reads.
 */
fun Routes.pinService(state: StubState) {
    fun key(userId: String?, idp: String?) = if (userId.isNullOrBlank() || idp.isNullOrBlank()) null else "$userId/$idp"
    fun unauthorized(request: Request) = request.cookie("requestId").isNullOrBlank()

    fun body(request: Request): PinServiceBody? =
        runCatching { request.json(PinServiceBody::class.java, state.gson) }.getOrNull()
            ?.takeIf { key(it.userId, it.idp) != null && it.pin.isNotEmpty() }

    fun validPin(pin: String) = pin.length in 4..8 && pin.all { it.isDigit() }

    post("/v1/pin") { request, _ ->
        if (unauthorized(request)) return@post error(401, "PIN-000401", "No request id")
        val body = body(request) ?: return@post error(400, "PIN-000400", "user_id, idp and pin are required")
        if (!validPin(body.pin)) return@post error(400, "PIN-000402", "The code must be 4 to 8 digits")
        synchronized(state) {
            val key = key(body.userId, body.idp)!!
            if (key in state.pins) return@post error(409, "PIN-000409", "A code is set already")
            state.pins[key] = body.pin
        }
        empty(200)
    }

    patch("/v1/pin") { request, _ ->
        if (unauthorized(request)) return@patch error(401, "PIN-000401", "No request id")
        val body = body(request) ?: return@patch error(400, "PIN-000400", "user_id, idp and pin are required")
        if (!validPin(body.pin)) return@patch error(400, "PIN-000402", "The code must be 4 to 8 digits")
        synchronized(state) {
            val key = key(body.userId, body.idp)!!
            if (key !in state.pins) return@patch error(404, "PIN-000404", "No code is set")
            state.pins[key] = body.pin
        }
        empty(200)
    }

    get("/v1/pin/status") { request, _ ->
        if (unauthorized(request)) return@get error(401, "PIN-000401", "No request id")
        val key = key(request.param("user_id"), request.param("idp")) ?: return@get error(400, "PIN-000400", "user_id and idp are required")
        empty(if (synchronized(state) { key in state.pins }) 200 else 204)
    }

    delete("/v1/pin") { request, _ ->
        if (unauthorized(request)) return@delete error(401, "PIN-000401", "No request id")
        val key = key(request.param("user_id"), request.param("idp")) ?: return@delete error(400, "PIN-000400", "user_id and idp are required")
        if (synchronized(state) { state.pins.remove(key) } == null) error(404, "PIN-000404", "No code is set") else empty(200)
    }
}
