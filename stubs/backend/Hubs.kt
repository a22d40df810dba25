// Stands in for the app's two SignalR hubs (wss://tracking.delivery-app.example/hubs/tracking and
// wss://tracking.chat-hub.example/hubs/chat), served at <root>hubs/tracking and <root>hubs/chat: negotiate, then
// the JSON hub protocol over a WebSocket (records ended by 0x1E; invocations, completions, pings, groups).
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Hubs(private val b: Backend) {
    private class Conn(val hub: String, val user: User?) { var ws: WebSocket? = null; var ready = false; val groups = HashSet<String>() }

    private val pending = HashMap<String, Conn>() // connection token -> negotiated connection
    private val open = HashSet<Conn>()
    private val pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "hub-ping").apply { isDaemon = true } }
        .apply { scheduleAtFixedRate({ synchronized(b.lock) { open.filter { it.ready }.forEach { send(it, mapOf("type" to 6)) } } }, 10, 10, TimeUnit.SECONDS) }

    fun close() { pinger.shutdownNow(); synchronized(b.lock) { open.toList().forEach { it.ws?.close(1000, null) } } }

    /** Called under the back end's lock for every request under hubs/. */
    internal fun http(req: RecordedRequest, segs: List<String>, me: User?): MockResponse {
        val hub = segs.getOrNull(1)?.takeIf { it == "tracking" || it == "chat" } ?: throw Http(404, "Hub yok")
        if (hub == "chat" && me == null && segs.size == 3) throw Http(401, "Oturum açmanız gerekiyor")
        if (segs.size == 3 && segs[2] == "negotiate" && req.method == "POST") {
            val token = UUID.randomUUID().toString()
            pending[token] = Conn(hub, me)
            // The negotiate answer offers only the WebSockets transport, unlike a default ASP.NET
            // Core SignalR server, which also offers ServerSentEvents and LongPolling, so a client
            // that needs one of those fails here.
            return MockResponse().setHeader("Content-Type", "application/json").setBody(j(mapOf("negotiateVersion" to 1, "connectionId" to UUID.randomUUID().toString(),
                "connectionToken" to token, "availableTransports" to listOf(mapOf("transport" to "WebSockets", "transferFormats" to listOf("Text", "Binary"))))).toString())
        }
        if (segs.size != 2 || !"websocket".equals(req.getHeader("Upgrade"), true)) throw Http(400, "WebSocket bekleniyor")
        val id = req.requestUrl!!.queryParameter("id")
        val conn = if (id != null) pending.remove(id)?.takeIf { it.hub == hub } ?: throw Http(404, "Bağlantı bulunamadı") else Conn(hub, me)
        if (hub == "chat" && conn.user == null) throw Http(401, "Oturum açmanız gerekiyor")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(b.lock) { conn.ws = webSocket; open += conn; Unit }
            override fun onMessage(webSocket: WebSocket, text: String) = synchronized(b.lock) { text.split('\u001e').filter { it.isNotBlank() }.forEach { record(conn, it) } }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8()) // the Java client sends binary frames
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null); gone(conn) }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone(conn)
        })
    }

    private fun gone(c: Conn) = synchronized(b.lock) { open -= c; Unit }

    /** Closes the connections of a deleted account. */
    internal fun drop(userId: String) = open.filter { it.user?.id == userId }.forEach { it.ws?.close(1008, "account deleted"); open -= it }

    private fun send(c: Conn, message: Map<String, Any?>) { c.ws?.send(j(message).toString() + "\u001e") }

    /** Sends [target] with [arg] once to every connection in any of [groups]. */
    internal fun push(groups: List<String>, target: String, arg: Any?) =
        open.filter { c -> c.ready && groups.any { it in c.groups } }.forEach { send(it, mapOf("type" to 1, "target" to target, "arguments" to listOf(arg))) }

    private fun record(c: Conn, text: String) {
        val m = Json.parseToJsonElement(text).jsonObject
        if (!c.ready) {
            val ok = m.s("protocol") == "json"
            send(c, if (ok) emptyMap() else mapOf("error" to "Yalnızca json protokolü desteklenir"))
            if (ok) c.ready = true else c.ws?.close(1000, null)
            return
        }
        // Only invocations (type 1) and close messages (type 7) are handled; any other message
        // type is dropped without an answer. The ASP.NET Core SignalR server also handles stream
        // invocations (type 4) and cancel invocations (type 5), so a streaming call gets no reply
        // from this stub.
        when (m.s("type")) {
            "1" -> {
                val id = m.s("invocationId")
                val args = (m["arguments"] as? JsonArray).orEmpty()
                try {
                    val result = invoke(c, m.s("target").orEmpty(), args)
                    if (id != null) send(c, mapOf("type" to 3, "invocationId" to id, "result" to result))
                } catch (e: Http) {
                    if (id != null) send(c, mapOf("type" to 3, "invocationId" to id, "error" to e.message))
                }
            }
            "7" -> c.ws?.close(1000, null)
        }
    }

    private fun invoke(c: Conn, target: String, args: List<Any?>): Any? {
        fun arg(i: Int) = (args.getOrNull(i) as? JsonPrimitive)?.content ?: throw Http(400, "$target: argüman $i eksik")
        fun user() = c.user ?: throw Http(401, "Oturum açmanız gerekiyor")
        when (c.hub to target) {
            "tracking" to "JoinOrderTracking" -> { val o = b.orders[arg(0)] ?: b.orders.values.firstOrNull { it.trackingNumber == arg(0) } ?: throw Http(404, "Sipariş bulunamadı"); c.groups += "order:${o.id}" }
            "tracking" to "LeaveOrderTracking" -> { val o = b.orders[arg(0)] ?: b.orders.values.firstOrNull { it.trackingNumber == arg(0) }; c.groups -= "order:${o?.id}" }
            "tracking" to "JoinCourierTracking" -> {
                val courierId = arg(0); val me = user()
                if (me.id != courierId && b.orders.values.none { it.customerId == me.id && it.courierId == courierId && it.active }) throw Http(403, "Bu kuryeyi izleyemezsiniz")
                c.groups += "courier:$courierId"
            }
            "tracking" to "LeaveCourierTracking" -> c.groups -= "courier:${arg(0)}"
            "tracking" to "UpdateLocation" -> b.location(user().also { if (it.role != "Courier") throw Http(403, "Yalnızca kuryeler") }, args.firstOrNull() as? JsonObject ?: throw Http(400, "Konum eksik"))
            "chat" to "JoinChat" -> c.groups += "chat:" + b.chatOrder(user(), arg(0)).id
            "chat" to "LeaveChat" -> c.groups -= "chat:${arg(0)}"
            "chat" to "SendMessage" -> return b.chatSend(user(), arg(0), arg(5), arg(4))
            "chat" to "MarkRead" -> b.chatMarkRead(user(), arg(0))
            else -> throw Http(404, "Bilinmeyen yöntem $target")
        }
        return null
    }
}
