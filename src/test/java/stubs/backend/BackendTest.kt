package stubs.backend

import com.microsoft.signalr.HubConnectionBuilder
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The rules of the back-end replacement that the app relies on, over plain HTTP and the SignalR client. */
class BackendTest {
    private val backend = Backend()
    private val root = backend.start()
    private val http = OkHttpClient()

    @After fun stop() = backend.shutdown()

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, JsonObject> {
        val req = Request.Builder().url(root + path).method(method, (body ?: "{}".takeIf { method != "GET" })?.toRequestBody("application/json".toMediaType()))
        token?.let { req.header("Authorization", "Bearer $it") }
        http.newCall(req.build()).execute().use { r ->
            val text = r.body!!.string()
            return r.code to Json.parseToJsonElement(if (text.startsWith("{")) text else """{"items":$text}""").jsonObject
        }
    }

    private fun JsonObject.str(k: String) = this[k]?.jsonPrimitive?.content

    private fun claims(token: String) = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).jsonObject

    @Test fun oneTimeCodeIsAcceptedOnceAndAWrongCodeIsRefused() {
        assertEquals(200, call("POST", "api/identity/auth/otp/request", """{"phoneNumber":"+905551112233"}""").first)
        val code = backend.otpFor("+905551112233")!!
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(400, call("POST", "api/identity/auth/otp/verify", """{"phoneNumber":"+905551112233","code":"$wrong"}""").first)
        val (ok, auth) = call("POST", "api/identity/auth/otp/verify", """{"phoneNumber":"+905551112233","code":"$code"}""")
        assertEquals(200, ok)
        assertEquals("+905551112233", auth["profile"]!!.jsonObject.str("phoneNumber"))
        assertEquals(400, call("POST", "api/identity/auth/otp/verify", """{"phoneNumber":"+905551112233","code":"$code"}""").first)
        assertEquals(200, call("GET", "api/identity/profile/me", token = auth.str("accessToken")).first)
    }

    @Test fun tokenCarriesTheClaimsTheAppReadsAndTheFreeTierUnlessATestSetsOne() {
        val token = backend.issueToken("Courier", "Ali Kurye", "+905550000001")
        val c = claims(token)
        val id = backend.userId(token)!!
        assertEquals(listOf(id, id, "Ali Kurye", "Courier", "+905550000001", "free"), listOf("sub", "nameid", "name", "role", "phone", "sub_tier").map { c.str(it) })
        val paid = claims(backend.setTier(id, "pro", 2_000_000_000))
        assertEquals("pro" to "2000000000", paid.str("sub_tier") to paid.str("sub_exp"))
        assertEquals(401, call("GET", "api/identity/profile/me", token = token.dropLast(2) + "xx").first)
    }

    @Test fun anOrderIsFoundByItsTrackingNumberAndShowsTheCourierAfterAccept() {
        val customer = backend.issueToken("Customer"); val courier = backend.issueToken("Courier")
        val order = """{"pickupAddress":"Moda","pickupLat":40.985,"pickupLon":29.027,"dropoffAddress":"Levent","dropoffLat":41.08,"dropoffLon":29.01}"""
        val estimate = call("POST", "api/orders/estimate", order, customer).second
        val (code, created) = call("POST", "api/orders", order, customer)
        assertEquals(200, code)
        assertEquals(estimate.str("price"), created.str("price"))
        val no = created.str("trackingNumber")!!
        assertEquals("Pending", call("GET", "api/orders/track/$no").second.str("status"))
        assertEquals(403, call("POST", "api/orders/${created.str("id")}/accept", token = customer).first)
        assertEquals(200, call("POST", "api/orders/${created.str("id")}/accept", token = courier).first)
        assertEquals(409, call("POST", "api/orders/${created.str("id")}/accept", token = courier).first)
        val tracked = call("GET", "api/orders/track/$no", token = customer).second
        assertEquals(listOf("Accepted", backend.userId(courier), created.str("deliveryConfirmationCode")),
            listOf(tracked.str("status"), tracked.str("courierId"), tracked.str("deliveryConfirmationCode")))
        assertNull(call("GET", "api/orders/track/$no", token = courier).second["deliveryConfirmationCode"])
        assertEquals(1, call("GET", "api/orders/my", token = customer).second["items"]!!.jsonArray.size)
    }

    @Test fun aLikeCountsOncePerUser() {
        val a = backend.issueToken(); val b = backend.issueToken()
        val id = call("POST", "api/social/posts", """{"textContent":"Merhaba"}""", a).second.str("id")
        assertEquals("true", call("POST", "api/social/posts/$id/like", token = a).second.str("items")) // a bare boolean
        assertEquals("true", call("POST", "api/social/posts/$id/like", token = b).second.str("items"))
        assertEquals("2", call("GET", "api/social/posts/feed", token = a).second["items"]!!.jsonArray[0].jsonObject.str("likeCount"))
        assertEquals("false", call("POST", "api/social/posts/$id/like", token = a).second.str("items"))
        assertEquals("1", call("GET", "api/social/posts/feed", token = a).second["items"]!!.jsonArray[0].jsonObject.str("likeCount"))
    }

    @Test fun chatHubDeliversAMessageSentByTheOtherSide() {
        val customer = backend.issueToken("Customer", "Ayşe"); val courier = backend.issueToken("Courier")
        val id = call("POST", "api/orders", """{"pickupAddress":"A","pickupLat":41.0,"pickupLon":29.0,"dropoffAddress":"B","dropoffLat":41.01,"dropoffLon":29.01}""", customer).second.str("id")
        call("POST", "api/orders/$id/accept", token = courier)
        val received = LinkedBlockingQueue<Map<*, *>>()
        val hub = HubConnectionBuilder.create(root + "hubs/chat").withAccessTokenProvider(Single.defer { Single.just(courier) }).build()
        hub.on("MessageReceived", { m: Map<*, *> -> received.add(m) }, Map::class.java)
        hub.start().blockingAwait(10, TimeUnit.SECONDS)
        hub.invoke("JoinChat", id).blockingAwait(10, TimeUnit.SECONDS)
        call("POST", "api/chat/$id/messages", """{"orderId":"$id","trackingNumber":"","senderId":"","senderRole":"","senderName":"","body":"Kapıdayım"}""", customer)
        val m = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals(listOf("Kapıdayım", "Ayşe", "Customer"), listOf(m["body"], m["senderName"], m["senderRole"]))
        hub.stop().blockingAwait(10, TimeUnit.SECONDS)
    }

    @Test fun trackingHubPushesTheCourierLocationToTheOrdersGroup() {
        val customer = backend.issueToken(); val courier = backend.issueToken("Courier")
        val order = call("POST", "api/orders", """{"pickupAddress":"A","pickupLat":41.0,"pickupLon":29.0,"dropoffAddress":"B","dropoffLat":41.01,"dropoffLon":29.01}""", customer).second
        call("POST", "api/orders/${order.str("id")}/accept", token = courier)
        val received = LinkedBlockingQueue<Map<*, *>>()
        val hub = HubConnectionBuilder.create(root + "hubs/tracking").withAccessTokenProvider(Single.just(customer)).build()
        hub.on("LocationUpdated", { m: Map<*, *> -> received.add(m) }, Map::class.java)
        hub.start().blockingAwait(10, TimeUnit.SECONDS)
        hub.invoke("JoinOrderTracking", order.str("trackingNumber")).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(200, call("POST", "api/tracking/location", """{"latitude":41.005,"longitude":29.004}""", courier).first)
        val m = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals(listOf(backend.userId(courier), 41.005, 29.004), listOf(m["courierId"], m["latitude"], m["longitude"]))
        assertEquals("41.005", call("GET", "api/tracking/order/${order.str("trackingNumber")}", token = customer).second.str("courierLat"))
        hub.stop().blockingAwait(10, TimeUnit.SECONDS)
    }
}
