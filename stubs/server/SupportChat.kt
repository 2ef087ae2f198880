/*
 * Registers REST routes and a WebSocket for a support chat under any path prefix, keeping every
 * client, message and uploaded file in memory in state.chat, which each handler locks before it
 * reads or changes it. webChat/init creates a client with a new token, or reuses the one whose
 * token it is given; the other REST calls and the socket refuse unknown tokens. Text sent over
 * REST or the socket goes through post, which adds the client's message and an automatic agent
 * answer with consecutive ids from nextMessageId. Over the socket, both messages are pushed to
 * every open socket of that client. A socket must first send "auth" with a known token; any other
 * packet before that gets an error. Uploaded files are stored under a new generated name and
 * served back by the thumb route.
 */
package stub.server

import com.google.gson.JsonObject
import ru.rt.omni_ui.core.model.FileMessageData
import ru.rt.omni_ui.core.model.Message
import ru.rt.omni_ui.core.model.TextMessageData
import ru.rt.omni_ui.core.model.input.OmniFile
import ru.rt.omni_ui.core.model.serialize.AnnotationExclusionStrategy

/**
 * The support chat (ru.rt.omni_ui): its REST calls (RetrofitRestClient and the services beside it: webChat/init,
 * auth, sendMessage, fileStorage/fileUpload, webChat/dropPushToken, and the files it shows) and its WebSocket
 * (JavaNVWebSocketClient at webChat/WebSocket). Base URL: any host of the server, e.g. the flavor's baseUrl.
 * A client is known by the token that init gives; what it sends is kept as its history, and the support agent
 * answers each message with the number of the request and the text received.
 */
class SupportChatState {
    class Part(val type: Int, val uuid: String?, val text: String? = null, val file: String? = null)
    /** [date]: Unix seconds, as the chat (OmniChatParser, MessageConverter) reads it. */
    class ChatMessage(val id: Int, val agentId: Int, val date: Long, val parts: List<Part>) { var read = false }

    class Client(val token: String, val projectId: String, val messengerType: String?) {
        val messages = mutableListOf<ChatMessage>()
        var pushToken: String? = null
        var userParams: JsonObject? = null
        var rating: Int? = null
        val sockets = mutableListOf<WsSession>()
    }

    val clients = HashMap<String, Client>()
    val files = HashMap<String, ByteArray>()
    var nextMessageId = 1
}

fun Routes.supportChat(state: StubState) {
    val chat = state.chat

    post("/(?:[\\w-]+/)*webChat/init") { request, _ ->
        val form = request.form()
        val projectId = form["projectId"]?.takeIf { it.isNotBlank() } ?: return@post json(state, errors("projectId", "required"))
        synchronized(chat) {
            val client = form["token"]?.let { chat.clients[it] }
                ?: SupportChatState.Client(state.newId(), projectId, form["messengerType"]).also { chat.clients[it.token] = it }
            json(state, JsonObject().apply {
                addProperty("token", client.token)
                add("data", JsonObject().apply { add("contacts", com.google.gson.JsonArray()) })
            })
        }
    }

    post("/(?:[\\w-]+/)*auth") { request, _ ->
        val form = request.form()
        synchronized(chat) {
            val client = chat.clients[form["token"]] ?: return@post json(state, errors("token", "unknown"))
            json(state, mapOf("token" to client.token, "busy" to 0, "online" to 1))
        }
    }

    post("/(?:[\\w-]+/)*sendMessage") { request, _ ->
        val form = request.form()
        val text = form["text"]?.takeIf { it.isNotBlank() } ?: return@post json(state, errors("text", "required"))
        val message = synchronized(chat) {
            val client = chat.clients[form["token"]] ?: return@post json(state, errors("token", "unknown"))
            post(chat, client, listOf(SupportChatState.Part(1, state.newId(), text = text)))
        }
        json(state, mapOf("data" to mapOf("message" to messageJson(state, message))))
    }

    post("/(?:[\\w-]+/)*fileStorage/fileUpload") { request, _ ->
        val parts = request.multipart().associateBy { it.name }
        val file = parts["file"]?.takeIf { it.body.isNotEmpty() } ?: return@post json(state, errors("file", "required"))
        synchronized(chat) {
            chat.clients[parts["VTB24OnlineId"]?.text()] ?: return@post json(state, errors("VTB24OnlineId", "unknown"))
            val name = state.newId() + "." + (file.filename?.substringAfterLast('.', "bin") ?: "bin")
            chat.files[name] = file.body
            val stored = OmniFile().apply { mediaUrl = name; mediaThumb = name; time = System.currentTimeMillis() }
            json(state, mapOf("data" to mapOf("files" to listOf(stored))))
        }
    }

    get("/(?:[\\w-]+/)*fileStorage/files/thumb/([\\w.-]+)") { _, match ->
        val bytes = synchronized(chat) { chat.files[match.groupValues[1]] } ?: return@get error(404, "CHAT-404", "No such file")
        Response(200, bytes, "application/octet-stream")
    }

    post("/(?:[\\w-]+/)*webChat/dropPushToken") { request, _ ->
        val pushToken = request.form()["pushToken"]
        synchronized(chat) { chat.clients.values.filter { it.pushToken == pushToken }.forEach { it.pushToken = null } }
        json(state, emptyMap<String, Any>())
    }

    ws("/(?:[\\w-]+/)*webChat/WebSocket") { _, _ -> ChatSocket(state) }
}

private fun errors(key: String, message: String) = mapOf("errors" to mapOf(key to message))

/** Adds a message of the client and the agent's answer to the history; returns the client's message. */
private fun post(chat: SupportChatState, client: SupportChatState.Client, parts: List<SupportChatState.Part>): SupportChatState.ChatMessage {
    val message = SupportChatState.ChatMessage(chat.nextMessageId++, 0, System.currentTimeMillis() / 1000, parts)
    client.messages += message
    val received = parts.joinToString(", ") { it.text?.let { t -> "«$t»" } ?: "файл" }
    client.messages += SupportChatState.ChatMessage(chat.nextMessageId++, AGENT_ID, System.currentTimeMillis() / 1000,
        listOf(SupportChatState.Part(1, null, text = "Обращение №${message.id} получено: $received. Оператор ответит в этом чате.")))
    return message
}

private const val AGENT_ID = 1

private fun agentJson() = JsonObject().apply {
    addProperty("agent_id", AGENT_ID); addProperty("group_id", 1)
    addProperty("agent_name", "Оператор поддержки"); addProperty("group_name", "Поддержка"); addProperty("agent_photo", "")
}

/** The chat's own Gson set-up (OmniChatParser): fields marked @Exclude stay out. */
private val chatGson = com.google.gson.GsonBuilder()
    .addSerializationExclusionStrategy(AnnotationExclusionStrategy()).addDeserializationExclusionStrategy(AnnotationExclusionStrategy()).create()

/** A message as OmniChatParser reads it: Message's fields and data: {part id: TextMessageData or FileMessageData}. */
private fun messageJson(state: StubState, message: SupportChatState.ChatMessage): JsonObject {
    val json = chatGson.toJsonTree(Message().apply { id = message.id; agentId = message.agentId; time = message.date }).asJsonObject
    json.add("data", JsonObject().apply {
        message.parts.forEachIndexed { i, part ->
            val data = if (part.file != null) FileMessageData().apply { type = part.type; setUuid(part.uuid); mediaUrl = part.file; mediaThumb = part.file }
            else TextMessageData().apply { type = part.type; setUUID(part.uuid); text = part.text }
            add("${message.id}-$i", chatGson.toJsonTree(data))
        }
    })
    return json
}

/** The chat's WebSocket: packets by "action" (JavaNVWebSocketClient.OutputAction) and the answers it reads. */
private class ChatSocket(private val state: StubState) : WebSocketHandler() {
    private val chat = state.chat
    private var client: SupportChatState.Client? = null
    private var socket: WsSession? = null

    private fun send(ws: WsSession, action: String, data: Any? = null) =
        ws.sendText(state.gson.toJson(JsonObject().apply { addProperty("action", action); if (data != null) add("data", state.gson.toJsonTree(data)) }))

    override fun onText(session: WsSession, text: String) {
        val packet = runCatching { state.gson.fromJson(text, JsonObject::class.java) }.getOrNull() ?: return
        val data = packet.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        synchronized(chat) {
            if (packet.get("action")?.asString == "auth") {
                val known = chat.clients[packet.get("token")?.asString]
                client = known
                socket = session
                known?.sockets?.add(session)
                known?.userParams = packet.get("client_data")?.takeIf { it.isJsonObject }?.asJsonObject
                send(session, "auth_replay", mapOf("success" to if (known != null) 1 else 0))
                if (known != null) {
                    send(session, "state", mapOf("available_operator" to 1, "online" to true))
                    send(session, "receive_agent", agentJson())
                }
                return
            }
            val client = client ?: return session.sendText(state.gson.toJson(errors("auth", "not authorised")))
            when (packet.get("action")?.asString) {
                "send_message" -> {
                    val type = data.get("type")?.asInt ?: 1
                    val part = if (type == 2) SupportChatState.Part(2, data.get("uuid")?.asString, file = data.get("media_url")?.asString)
                    else SupportChatState.Part(1, data.get("uuid")?.asString, text = data.get("text")?.asString.orEmpty())
                    if (part.text.isNullOrBlank() && part.file == null) return
                    val message = post(chat, client, listOf(part))
                    client.messages.filter { it.id >= message.id }.forEach { m ->
                        client.sockets.forEach { ws -> send(ws, "receive_message", messageJson(state, m)) }
                    }
                }
                "history_request" -> {
                    val before = data.get("message_id")?.asInt ?: Int.MAX_VALUE
                    val page = client.messages.filter { it.id < before }.takeLast(20)
                    send(session, "history_replay", JsonObject().apply {
                        addProperty("available_operator", 1)
                        addProperty("chat_now", if (client.messages.isEmpty()) 0 else 1)
                        add("messages", JsonObject().apply { page.forEach { add(it.id.toString(), messageJson(state, it)) } })
                        add("agents", JsonObject().apply { add(AGENT_ID.toString(), agentJson()) })
                    })
                }
                "message_received", "message_read" -> {
                    val id = packet.get("id")?.asInt
                    client.messages.filter { it.id == id }.forEach { it.read = true }
                }
                "csi_replay" -> {
                    client.rating = data.get("csi")?.asInt
                    send(session, "csi_received")
                }
                "set_push_token" -> {
                    client.pushToken = packet.get("push_token")?.asString
                    send(session, "set_push_token_replay", mapOf("success" to if (client.pushToken.isNullOrBlank()) 0 else 1))
                }
                "subscribe_unread_counter_update" ->
                    send(session, "subscribed_unread_counter_update", mapOf("unread_counter" to client.messages.count { it.agentId != 0 && !it.read }))
                "typing" -> Unit
            }
        }
    }

    override fun onClose() {
        synchronized(chat) { client?.sockets?.remove(socket) }
    }
}
