// Stands in for the app's back end, which cannot be had: the REST API of https://api.delivery-service.example/
// and https://mobile.delivery-service.example/ (BffApiService), all served at one root on 127.0.0.1, plus the
// SignalR hubs (Hubs.kt). Data lives in memory; answers are computed from what was sent and stored.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/** An HTTP error answer; the body is {"message": ...}, which the app lifts to its UI. */
class Http(val code: Int, message: String) : Exception(message)

class User(val id: String, var role: String, var fullName: String, var phone: String, var email: String = "") {
    var password: String? = null; var tckn: String? = null; var vkn: String? = null; var plate: String? = null
    var referralCode = "SK" + code(6, ALNUM); var referredBy: String? = null
    val createdAt: Instant = Instant.now(); var verified = false; var nfcVerified = false; var deleted = false
    var tier = "free"; var tierExp = 0L
    var online = false; var sessionStart: Instant? = null; val sessions = mutableListOf<Pair<Instant, Instant>>()
    var onboarding = "Pending"; val documents = LinkedHashMap<String, String>(); var documentsAt: Instant? = null
    var approvedAt: Instant? = null
    val points = mutableListOf<Triple<Double, Double, Instant>>()
    val transactions = mutableListOf<Map<String, Any?>>()
    var balance = 0.0
}

class Order(val id: String, val trackingNumber: String, val customerId: String, b: JsonObject, val price: Double) {
    val pickupAddress = b.req("pickupAddress"); val pickupLat = b.num("pickupLat"); val pickupLon = b.num("pickupLon")
    val dropoffAddress = b.req("dropoffAddress"); val dropoffLat = b.num("dropoffLat"); val dropoffLon = b.num("dropoffLon")
    val contacts = listOf("pickupContactName", "pickupContactPhone", "dropoffContactName", "dropoffContactPhone").associateWith { b.s(it) }
    val packageDescription = b.s("packageDescription") ?: b.s("description"); val notes = b.s("notes")
    val isInsured = b.bool("isInsured") ?: false; val deliveryWindow = b.s("deliveryWindow") ?: "Express"
    val courierEarning = round2(price * 0.8); val confirmationCode = code(4, DIGITS)
    var courierId: String? = null; var status = "Pending"; val createdAt: Instant = Instant.now()
    val times = LinkedHashMap<String, Instant>().apply { put("Pending", createdAt) }
    var proofPhotoUrl: String? = null; var proofLat: Double? = null; var proofLon: Double? = null
    var rating: Int? = null; var ratingComment: String? = null; var cancelReason: String? = null
    val active get() = status in Backend.ACTIVE
}

/** One request: its path parameters, query, JSON body and the caller named by its bearer token. */
class Call(val req: RecordedRequest, val p: List<String>, val me: User?) {
    val url = req.requestUrl!!
    val bytes: ByteArray by lazy { req.body.readByteArray() }
    val body: JsonObject by lazy {
        if (bytes.isEmpty()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(String(bytes)).jsonObject }.getOrElse { throw Http(400, "Geçersiz JSON") }
    }
    fun q(name: String): String? = url.queryParameter(name)
    fun qi(name: String, def: Int) = q(name)?.toIntOrNull() ?: def
    fun user(): User = me ?: throw Http(401, "Oturum açmanız gerekiyor")
    fun courier(): User = user().also { if (!it.role.equals("Courier", true)) throw Http(403, "Yalnızca kuryeler") }
    fun <T> page(list: List<T>, size: Int): List<T> { val n = qi("pageSize", size).coerceIn(1, 500); return list.drop((qi("page", 1).coerceAtLeast(1) - 1) * n).take(n) }
}

class Backend(private val port: Int = 0) {
    internal val server = MockWebServer()
    internal val lock = Any()
    lateinit var root: String; private set
    private val secret = ByteArray(32).also { RANDOM.nextBytes(it) }
    internal val users = LinkedHashMap<String, User>()
    internal val orders = LinkedHashMap<String, Order>()
    private val otps = HashMap<String, Triple<String, Instant, Int>>()
    private val uploads = HashMap<String, Pair<String, ByteArray>?>() // issued key -> (content type, bytes) once put
    private val applications = mutableListOf<Map<String, Any?>>()
    private val alerts = mutableListOf<MutableMap<String, Any?>>()
    internal val posts = mutableListOf<MutableMap<String, Any?>>()
    private val likes = HashMap<String, MutableSet<String>>()
    private val comments = HashMap<String, MutableList<Map<String, Any?>>>()
    private val jobApplications = mutableListOf<Map<String, Any?>>()
    private val listings = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val bids = mutableListOf<MutableMap<String, Any?>>()
    private val carts = HashMap<String, LinkedHashMap<String, Int>>()
    private val commerceOrders = mutableListOf<Map<String, Any?>>()
    private val deviceTokens = HashMap<String, MutableSet<String>>() // user id -> push tokens
    internal val messages = mutableListOf<MutableMap<String, Any?>>()
    internal val hubs = Hubs(this)
    private val routes = mutableListOf<Triple<String, List<String>, Call.() -> Any?>>()

    // ─── What a first start needs: things the app has no way to create ───
    private val surgeZones = listOf(
        mapOf("id" to "kadikoy", "name" to "Kadıköy", "multiplier" to 1.3, "minLat" to 40.975, "maxLat" to 41.005, "minLon" to 29.015, "maxLon" to 29.070, "isActive" to true),
        mapOf("id" to "besiktas", "name" to "Beşiktaş", "multiplier" to 1.2, "minLat" to 41.035, "maxLat" to 41.080, "minLon" to 28.990, "maxLon" to 29.040, "isActive" to true))
    private val jobs = listOf(
        mapOf("id" to "job-1", "title" to "Moto Kurye", "description" to "Kadıköy bölgesinde tam zamanlı paket dağıtımı.", "category" to "Kurye", "location" to "İstanbul", "salary" to "35.000 TL", "requirements" to "A2 ehliyet, kendi motosikleti", "createdAt" to "2025-01-06T09:00:00Z"),
        mapOf("id" to "job-2", "title" to "Yarı Zamanlı Kurye", "description" to "Akşam saatlerinde restoran siparişleri.", "category" to "Kurye", "location" to "Ankara", "salary" to "Saatlik 180 TL", "createdAt" to "2025-01-07T09:00:00Z"),
        mapOf("id" to "job-3", "title" to "Depo Sorumlusu", "description" to "Gelen ve giden kargoların kaydı.", "category" to "Depo", "location" to "İstanbul", "createdAt" to "2025-01-08T09:00:00Z"))
    private val categories = listOf(mapOf("id" to "gida", "name" to "Gıda"), mapOf("id" to "elektronik", "name" to "Elektronik"), mapOf("id" to "kirtasiye", "name" to "Kırtasiye"))
    private val products = listOf(
        product("p1", "Türk Kahvesi 250 g", 95.0, "gida", "v1", 40), product("p2", "Zeytinyağı 1 L", 320.0, "gida", "v1", 25),
        product("p3", "Powerbank 10000 mAh", 650.0, "elektronik", "v2", 10), product("p4", "Telefon Tutucu", 180.0, "elektronik", "v2", 30),
        product("p5", "Defter A4", 45.0, "kirtasiye", "v3", 100), product("p6", "Kalem Seti", 85.0, "kirtasiye", "v3", 60))
    private val vendors = mapOf("v1" to "Kadıköy Market", "v2" to "Tekno Dükkan", "v3" to "Kırtasiye Evi")
    private val stock = products.associate { it["id"] as String to it["stock"] as Int }.toMutableMap()
    private fun product(id: String, name: String, price: Double, cat: String, vendor: String, stock: Int) =
        mapOf("id" to id, "name" to name, "description" to "$name — $cat", "price" to price, "categoryId" to cat, "vendorId" to vendor, "stock" to stock)

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        root = "http://127.0.0.1:${server.port}/"
        return root
    }

    fun shutdown() { hubs.close(); server.shutdown() }

    // ─── The other side, for tests ───
    /** The one-time code last sent to [phone] (the real back end sends it by SMS). */
    fun otpFor(phone: String): String? = synchronized(lock) { otps[phone]?.first }
    /** Creates a user of [role] ("Customer" or "Courier") and returns a token for it. */
    fun issueToken(role: String = "Customer", fullName: String = "Test Kullanıcı", phone: String = "+9055" + code(8, DIGITS)): String =
        synchronized(lock) { token(newUser(role, fullName, phone).apply { verified = true }) }
    fun token(userId: String): String = synchronized(lock) { token(users.getValue(userId)) }
    fun userId(token: String): String? = synchronized(lock) { caller("Bearer $token")?.id }
    /** The push tokens [userId]'s devices have registered (the real back end sends its push messages to them). */
    fun deviceTokens(userId: String): Set<String> = synchronized(lock) { deviceTokens[userId].orEmpty().toSet() }
    /** Test-only: gives [userId] a paid tier; returns a new token carrying it. No HTTP route reaches this. */
    fun setTier(userId: String, tier: String, expiresAtEpochSec: Long): String = synchronized(lock) {
        users.getValue(userId).apply { this.tier = tier; tierExp = expiresAtEpochSec }.let(::token)
    }
    /** Test-only: what the back office does after reviewing a courier's documents. */
    fun approveCourier(userId: String) = synchronized(lock) { users.getValue(userId).apply { onboarding = "Approved"; approvedAt = Instant.now() }; Unit }

    // ─── Tokens: HMAC-SHA256 JWTs with the claims the app reads ───
    private fun token(u: User): String {
        val now = Instant.now().epochSecond
        val claims = mapOf("sub" to u.id, "nameid" to u.id, "name" to u.fullName, "email" to u.email.ifBlank { null }, "role" to u.role,
            "phone" to u.phone, "sub_tier" to u.tier, "sub_exp" to u.tierExp, "iat" to now, "exp" to now + TOKEN_SECONDS)
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(j(claims).toString().toByteArray())
        return head + "." + b64(hmac(head))
    }

    internal fun caller(authorization: String?): User? = runCatching {
        val parts = authorization?.removePrefix("Bearer ")?.trim()?.split(".")?.takeIf { it.size == 3 } ?: return null
        if (!MessageDigest.isEqual(hmac(parts[0] + "." + parts[1]), Base64.getUrlDecoder().decode(parts[2]))) return null
        val claims = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        if ((claims.s("exp")?.toLongOrNull() ?: 0) < Instant.now().epochSecond) return null
        users[claims.s("sub")]?.takeIf { !it.deleted }
    }.getOrNull()

    private fun hmac(s: String) = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(s.toByteArray())

    /** A phone is kept as its one-time-code sign-in sends it: +90 and the ten digits, whatever spacing or prefix it was typed with. */
    private fun newUser(role: String, name: String, phone: String, email: String = "") =
        User(UUID.randomUUID().toString(), role, name, "+90" + phone.filter(Char::isDigit).takeLast(10), email).also { users[it.id] = it }

    private fun auth(u: User) = mapOf("accessToken" to token(u), "refreshToken" to b64(ByteArray(32).also { RANDOM.nextBytes(it) }),
        "expiresAt" to Instant.now().plusSeconds(TOKEN_SECONDS).toString(), "profile" to profile(u))

    private fun profile(u: User) = mapOf("id" to u.id, "email" to u.email, "fullName" to u.fullName, "phoneNumber" to u.phone, "role" to u.role,
        "isVerified" to u.verified, "isOnline" to u.online, "walletBalance" to u.balance, "rating" to rating(u.id),
        "totalDeliveries" to delivered(u.id).size, "vehiclePlate" to u.plate)

    // ─── Dispatch ───
    private fun handle(req: RecordedRequest): MockResponse = try {
        val segs = req.requestUrl!!.pathSegments.filter { it.isNotEmpty() }
        synchronized(lock) {
            val me = caller(req.getHeader("Authorization"))
            if (segs.firstOrNull() == "hubs") return hubs.http(req, segs, me ?: caller(req.requestUrl!!.queryParameter("access_token")))
            if (segs.firstOrNull() == "uploads" || segs.firstOrNull() == "files") return file(req, segs)
            val route = routes.filter { (m, pat) -> m == req.method && pat.size == segs.size && pat.indices.all { pat[it] == "{}" || pat[it] == segs[it] } }
                .minByOrNull { it.second.count { s -> s == "{}" } }
                ?: throw Http(404, "Bulunamadı: ${req.method} ${req.path}")
            val out = route.third(Call(req, segs.filterIndexed { i, _ -> route.second[i] == "{}" }, me))
            MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(j(out ?: emptyMap<String, Any>()).toString())
        }
    } catch (e: Http) {
        MockResponse().setResponseCode(e.code).setHeader("Content-Type", "application/json").setBody(j(mapOf("message" to e.message)).toString())
    } catch (e: Exception) {
        MockResponse().setResponseCode(if (e is IllegalArgumentException) 400 else 500).setBody(j(mapOf("message" to e.toString())).toString())
    }

    private fun route(method: String, path: String, h: Call.() -> Any?) { routes += Triple(method, path.split("/"), h) }

    /** Upload targets handed out by the *upload-url calls: PUT uploads/<key> stores, GET files/<key> serves. */
    private fun file(req: RecordedRequest, segs: List<String>): MockResponse {
        val key = segs.drop(1).joinToString("/")
        if (key !in uploads) throw Http(404, "Bilinmeyen dosya")
        if (segs[0] == "uploads" && req.method == "PUT") { uploads[key] = (req.getHeader("Content-Type") ?: "application/octet-stream") to req.body.readByteArray(); return MockResponse() }
        val f = uploads[key]?.takeIf { segs[0] == "files" && req.method == "GET" } ?: throw Http(404, "Dosya yok")
        return MockResponse().setHeader("Content-Type", f.first).setBody(Buffer().write(f.second))
    }

    private fun uploadTarget(key: String): Map<String, Any?> { uploads[key] = null; return mapOf("uploadUrl" to root + "uploads/" + key, "publicUrl" to root + "files/" + key, "objectKey" to key) }

    // ─── Orders ───
    private fun quote(b: JsonObject): Map<String, Any?> {
        val pLat = b.num("pickupLat"); val pLon = b.num("pickupLon")
        val km = round2(distanceKm(pLat, pLon, b.num("dropoffLat"), b.num("dropoffLon")) * ROAD_FACTOR)
        val base = 45.0; val distanceFare = round2(km * 9.5)
        val zone = surgeZones.firstOrNull { pLat in it["minLat"] as Double..it["maxLat"] as Double && pLon in it["minLon"] as Double..it["maxLon"] as Double }
        val surge = round2((base + distanceFare) * ((zone?.get("multiplier") as Double? ?: 1.0) - 1))
        val discount = if ((b.s("deliveryWindow") ?: "Express") == "Express") 0.0 else round2((base + distanceFare) * 0.1)
        val insurance = if (b.bool("isInsured") == true) 15.0 else 0.0
        return mapOf("price" to round2(base + distanceFare + surge - discount + insurance), "distanceKm" to km, "estimatedMinutes" to 10 + ceil(km / 25 * 60).toInt(),
            "baseFare" to base, "distanceFare" to distanceFare, "surgeAdjustment" to surge, "windowDiscount" to discount, "insurancePremium" to insurance)
    }

    private fun orderJson(o: Order, viewer: User?): Map<String, Any?> {
        val party = viewer != null && (viewer.id == o.customerId || viewer.id == o.courierId)
        return mapOf("id" to o.id, "trackingNumber" to o.trackingNumber, "status" to o.status, "pickupAddress" to o.pickupAddress, "pickupLat" to o.pickupLat,
            "pickupLon" to o.pickupLon, "dropoffAddress" to o.dropoffAddress, "dropoffLat" to o.dropoffLat, "dropoffLon" to o.dropoffLon, "price" to o.price,
            "courierEarning" to o.courierEarning, "packageDescription" to o.packageDescription, "deliveryWindow" to o.deliveryWindow, "isInsured" to o.isInsured,
            "deliveryConfirmationCode" to o.confirmationCode.takeIf { viewer?.id == o.customerId }, "courierId" to o.courierId,
            "createdAt" to o.createdAt.toString(), "acceptedAt" to o.times["Accepted"]?.toString(), "pickedUpAt" to o.times["PickedUp"]?.toString(),
            "deliveredAt" to o.times["Delivered"]?.toString(), "proofPhotoUrl" to o.proofPhotoUrl, "rating" to o.rating,
            "proofRecipientName" to o.contacts["dropoffContactName"].takeIf { o.status == "Delivered" && party }) +
            (if (party) o.contacts + ("notes" to o.notes) else emptyMap())
    }

    private fun order(c: Call, idOrNumber: String = c.p[0]): Order =
        orders[idOrNumber] ?: orders.values.firstOrNull { it.trackingNumber.equals(idOrNumber, true) } ?: throw Http(404, "Sipariş bulunamadı")

    private fun party(c: Call, o: Order) = c.user().also { if (it.id != o.customerId && it.id != o.courierId) throw Http(403, "Bu sipariş size ait değil") }

    private fun newOrder(customer: User, b: JsonObject, price: Double): Order {
        var no: String
        do no = "SK" + code(8, DIGITS) while (orders.values.any { it.trackingNumber == no })
        return Order(UUID.randomUUID().toString(), no, customer.id, b, price).also { orders[it.id] = it }
    }

    private fun setStatus(o: Order, status: String) { o.status = status; o.times[status] = Instant.now() }

    private fun deliver(o: Order) {
        val courier = users.getValue(o.courierId!!)
        credit(courier, o.courierEarning, "Earning", "Teslimat ${o.trackingNumber}", o.id)
        val referrer = users[courier.referredBy ?: ""]
        if (referrer != null && delivered(courier.id).size == REFERRAL_THRESHOLD) credit(referrer, REFERRAL_BONUS, "ReferralBonus", "Davet bonusu: ${courier.fullName}", null)
    }

    private fun credit(u: User, amount: Double, type: String, description: String?, orderId: String?): Map<String, Any?> {
        u.balance = round2(u.balance + amount)
        return mapOf("id" to UUID.randomUUID().toString(), "amount" to amount, "type" to type, "description" to description, "orderId" to orderId,
            "createdAt" to Instant.now().toString()).also { u.transactions += it }
    }

    internal fun delivered(courierId: String) = orders.values.filter { it.courierId == courierId && it.status == "Delivered" }
    private fun rating(courierId: String) = delivered(courierId).mapNotNull { it.rating }.takeIf { it.isNotEmpty() }?.average()?.let(::round2) ?: 0.0
    private fun today(t: Instant) = t.atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()

    private fun distanceToday(u: User): Pair<Double, Int> {
        val pts = u.points.filter { today(it.third) }
        return round2(pts.zipWithNext { a, b -> distanceKm(a.first, a.second, b.first, b.second) }.sum()) to pts.size
    }

    private fun onlineMinutesToday(u: User): Int {
        val start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()
        return (u.sessions + listOfNotNull(u.sessionStart?.let { it to Instant.now() }))
            .sumOf { (a, b) -> if (b < start) 0L else ChronoUnit.MINUTES.between(maxOf(a, start), b) }.toInt()
    }

    /** A courier's position: stored, and pushed to whoever tracks the courier or one of its active orders. */
    internal fun location(u: User, b: JsonObject) {
        val lat = b.num("latitude"); val lon = b.num("longitude"); val now = Instant.now()
        u.points += Triple(lat, lon, now)
        val update = mapOf("courierId" to u.id, "latitude" to lat, "longitude" to lon, "speed" to b.s("speed")?.toDoubleOrNull(),
            "heading" to b.s("heading")?.toDoubleOrNull(), "timestamp" to now.toString())
        hubs.push(listOf("courier:${u.id}") + orders.values.filter { it.courierId == u.id && it.active }.map { "order:${it.id}" }, "LocationUpdated", update)
    }

    // ─── Chat ───
    internal fun chatOrder(user: User, orderId: String): Order =
        (orders[orderId] ?: throw Http(404, "Sipariş bulunamadı")).also { if (user.id != it.customerId && user.id != it.courierId) throw Http(403, "Bu sohbete katılamazsınız") }

    internal fun chatSend(user: User, orderId: String, body: String?, name: String?): Map<String, Any?> {
        val o = chatOrder(user, orderId)
        if (body.isNullOrBlank()) throw Http(400, "Mesaj boş olamaz")
        val m = mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "orderId" to o.id, "trackingNumber" to o.trackingNumber, "senderId" to user.id,
            "senderRole" to user.role, "senderName" to user.fullName.ifBlank { name.orEmpty() }, "body" to body, "sentAt" to Instant.now().toString(), "isRead" to false)
        messages += m
        hubs.push(listOf("chat:${o.id}"), "MessageReceived", m)
        return m
    }

    internal fun chatMarkRead(user: User, orderId: String) { chatOrder(user, orderId); messages.filter { it["orderId"] == orderId && it["senderId"] != user.id }.forEach { it["isRead"] = true } }

    // ─── Commerce ───
    private fun productJson(p: Map<String, Any?>) = p + mapOf("vendorName" to vendors[p["vendorId"]], "stock" to stock[p["id"]], "inStock" to (stock[p["id"]]!! > 0))
    private fun customer(c: Call, id: String) = c.user().also { if (it.id != id) throw Http(403, "Başka bir müşterinin sepeti") }
    private fun cart(id: String) = carts.getOrPut(id) { LinkedHashMap() }
    private fun subTotal(id: String) = round2(cart(id).entries.sumOf { (pid, n) -> products.first { it["id"] == pid }["price"] as Double * n })
    private fun cartItem(pid: String, n: Int) = products.first { it["id"] == pid }.let {
        mapOf("productId" to pid, "productName" to it["name"], "unitPrice" to it["price"], "quantity" to n, "total" to round2(it["price"] as Double * n))
    }
    private fun pastOrders(id: String) = commerceOrders.filter { it["customerId"] == id }
    private fun loyaltyDiscount(id: String, sub: Double) = if ((pastOrders(id).size + 1) % LOYALTY_EVERY == 0) round2(min(sub * 0.10, 50.0)) else 0.0

    private fun coupon(id: String, code: String): Map<String, Any?> {
        val sub = subTotal(id)
        val kind = when (code.uppercase()) { "HOSGELDIN" -> "Percent" to 10.0; "KARGO25" -> "Fixed" to 25.0; else -> null }
        val reason = when {
            kind == null -> "Kupon bulunamadı"
            sub <= 0 -> "Sepet boş"
            code.uppercase() == "HOSGELDIN" && pastOrders(id).isNotEmpty() -> "Yalnızca ilk siparişte geçerli"
            code.uppercase() == "KARGO25" && sub < 150 -> "En az 150 TL'lik alışverişte geçerli"
            pastOrders(id).any { (it["couponCode"] as String?).equals(code, true) } -> "Bu kupon daha önce kullanıldı"
            else -> null
        }
        val discount = if (reason != null || kind == null) 0.0 else round2(if (kind.first == "Percent") sub * kind.second / 100 else min(kind.second, sub))
        return mapOf("isApplicable" to (reason == null), "reason" to reason, "code" to code, "discountType" to (kind?.first ?: ""), "value" to (kind?.second ?: 0.0),
            "subTotal" to sub, "discountAmount" to discount, "newTotal" to round2(sub - discount))
    }

    private fun post(c: Call): MutableMap<String, Any?> = posts.firstOrNull { it["id"] == c.p[0] } ?: throw Http(404, "Gönderi bulunamadı")
    private fun postJson(p: Map<String, Any?>, me: User?) = p + mapOf("likeCount" to (likes[p["id"]]?.size ?: 0), "commentCount" to (comments[p["id"]]?.size ?: 0),
        "likedByMe" to (me != null && likes[p["id"]]?.contains(me.id) == true))

    private fun listing(id: String) = listings[id] ?: throw Http(404, "İlan bulunamadı")
    private fun listingJson(l: Map<String, Any?>) = l + ("bidCount" to bids.count { it["listingId"] == l["id"] })

    private fun leaderEntry(rank: Int, u: User, me: User?, since: Instant?) = delivered(u.id).filter { since == null || it.times["Delivered"]!! >= since }.let { d ->
        mapOf("rank" to rank, "userId" to u.id, "fullName" to u.fullName, "vehiclePlate" to u.plate, "deliveryCount" to d.size,
            "totalEarningsTry" to round2(d.sumOf { it.courierEarning }), "rating" to rating(u.id), "isMe" to (u.id == me?.id))
    }

    private fun onboardingJson(u: User): Map<String, Any?> = mapOf("onboardingStatus" to u.onboarding, "hasAllRequiredDocuments" to REQUIRED_DOCS.all { it in u.documents },
        "rejectionReason" to null, "documentsSubmittedAt" to u.documentsAt?.toString(), "approvedAt" to u.approvedAt?.toString(), "expiredDocuments" to emptyList<String>()) +
        u.documents.mapKeys { it.key + "Url" }

    init {
        // Identity: one-time codes, sign-in, profile
        route("POST", "api/identity/auth/otp/request") {
            val phone = body.req("phoneNumber")
            val code = code(6, DIGITS)
            otps[phone] = Triple(code, Instant.now().plusSeconds(300), 0)
            println("[backend] one-time code for $phone: $code")
            mapOf("phoneNumber" to phone, "sent" to true)
        }
        route("POST", "api/identity/auth/otp/verify") {
            val phone = body.req("phoneNumber")
            val (code, until, tries) = otps[phone] ?: throw Http(400, "Önce doğrulama kodu isteyin")
            if (until < Instant.now()) { otps.remove(phone); throw Http(400, "Kodun süresi doldu") }
            if (code != body.s("code")?.trim()) {
                if (tries + 1 >= OTP_TRIES) otps.remove(phone) else otps[phone] = Triple(code, until, tries + 1)
                throw Http(400, "Doğrulama kodu hatalı")
            }
            otps.remove(phone)
            val u = users.values.firstOrNull { it.phone == phone && !it.deleted } ?: newUser("Customer", "", phone)
            u.verified = true
            auth(u)
        }
        route("POST", "api/identity/auth/login") {
            val email = body.req("email")
            val u = users.values.firstOrNull { it.email.equals(email, true) && !it.deleted && it.password == sha(body.req("password")) }
                ?: throw Http(401, "E-posta veya şifre hatalı")
            auth(u)
        }
        route("POST", "api/identity/auth/register/courier") {
            val email = body.req("email")
            if (users.values.any { it.email.equals(email, true) && !it.deleted }) throw Http(409, "Bu e-posta ile bir hesap var")
            val referrer = body.s("referralCode")?.takeIf { it.isNotBlank() }?.let { code -> users.values.firstOrNull { it.referralCode.equals(code, true) } ?: throw Http(400, "Davet kodu geçersiz") }
            val u = newUser("Courier", body.req("fullName"), body.req("phoneNumber"), email).apply {
                password = sha(body.req("password")); tckn = body.req("tckn"); plate = body.s("vehiclePlate"); referredBy = referrer?.id
            }
            auth(u)
        }
        route("POST", "api/identity/auth/courier-application") {
            val boundary = req.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: throw Http(400, "multipart bekleniyor")
            val id = UUID.randomUUID().toString(); val fields = HashMap<String, String>(); val files = mutableListOf<String>()
            MultipartReader(Buffer().write(bytes), boundary).use { r ->
                while (true) {
                    val part = r.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"].orEmpty()
                    val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                    val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    if (fileName == null) fields[name] = part.body.readUtf8()
                    else { val key = "applications/$id/${files.size + 1}-$fileName"; uploads[key] = (part.headers["Content-Type"] ?: "image/jpeg") to part.body.readByteArray(); files += root + "files/" + key }
                }
            }
            for (f in listOf("FirstName", "LastName", "PhoneNumber", "TCKN")) if (fields[f].isNullOrBlank()) throw Http(400, "$f gerekli")
            if (!Regex("\\d{11}").matches(fields["TCKN"]!!)) throw Http(400, "T.C. kimlik numarası 11 haneli olmalı")
            if (fields["KvkkAccepted"] != "true") throw Http(400, "KVKK onayı gerekli")
            val now = Instant.now().toString()
            applications += fields + mapOf("applicationId" to id, "userId" to me?.id, "documents" to files, "submittedAt" to now)
            mapOf("applicationId" to id, "status" to "Pending", "submittedAt" to now, "message" to "Başvurunuz alındı, belgeleriniz incelenecek.")
        }
        route("GET", "api/identity/profile/me") { profile(user()) }
        route("GET", "api/identity/profile/export") {
            val u = user()
            mapOf("userId" to u.id, "email" to u.email, "fullName" to u.fullName, "phoneNumber" to u.phone, "tckn" to u.tckn, "vkn" to u.vkn, "role" to u.role,
                "isNfcVerified" to u.nfcVerified, "referralCode" to u.referralCode, "createdAt" to u.createdAt.toString(),
                "courierWalletBalance" to u.balance.takeIf { u.role == "Courier" }, "exportedAtUtc" to Instant.now().toString(),
                "notice" to "KVKK kapsamında hakkınızda tutulan veriler.")
        }
        route("DELETE", "api/identity/profile/account") {
            val u = user()
            if (u.password != null && u.password != sha(body.s("password").orEmpty())) throw Http(400, "Şifre hatalı")
            u.deleted = true; hubs.drop(u.id)
            emptyMap<String, Any>()
        }
        route("GET", "api/identity/profile/referral") {
            val u = user()
            val invitees = users.values.filter { it.referredBy == u.id && !it.deleted }.map {
                val n = delivered(it.id).size
                mapOf("userId" to it.id, "fullName" to it.fullName, "deliveryCount" to n, "status" to if (n >= REFERRAL_THRESHOLD) "Unlocked" else "Pending", "createdAt" to it.createdAt.toString())
            }
            val unlocked = invitees.count { it["status"] == "Unlocked" }
            mapOf("myCode" to u.referralCode, "totalInvited" to invitees.size, "unlockedCount" to unlocked, "pendingCount" to invitees.size - unlocked,
                "totalBonusEarnedTry" to unlocked * REFERRAL_BONUS, "nextUnlockBonusTry" to REFERRAL_BONUS, "unlockThreshold" to REFERRAL_THRESHOLD,
                "shareText" to "Sadece Kurye'ye benim davet kodumla katıl: ${u.referralCode}", "invitees" to invitees)
        }
        route("GET", "api/identity/leaderboard") {
            val period = q("period") ?: "week"
            val since = when (period) { "week" -> Instant.now().minus(7, ChronoUnit.DAYS); "month" -> Instant.now().minus(30, ChronoUnit.DAYS); else -> null }
            val ranked = users.values.filter { it.role == "Courier" && !it.deleted }.map { leaderEntry(0, it, me, since) }
                .sortedWith(compareByDescending<Map<String, Any?>> { it["deliveryCount"] as Int }.thenByDescending { it["totalEarningsTry"] as Double })
                .mapIndexed { i, e -> e + ("rank" to i + 1) }
            mapOf("period" to period, "entries" to ranked.take(qi("limit", 20)), "myRank" to ranked.firstOrNull { it["isMe"] == true })
        }
        route("POST", "api/identity/emergency/trigger") {
            val u = user()
            val a = mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "courierId" to u.id, "courierFullName" to u.fullName, "courierPhone" to u.phone,
                "status" to "Open", "latitude" to body.s("latitude")?.toDoubleOrNull(), "longitude" to body.s("longitude")?.toDoubleOrNull(),
                "description" to body.s("description"), "activeOrderId" to body.s("activeOrderId"), "createdAt" to Instant.now().toString())
            alerts += a; a
        }
        route("POST", "api/notifications/device-token") {
            val u = user(); val t = body.req("token")
            deviceTokens.getOrPut(u.id) { LinkedHashSet() } += t
            mapOf("token" to t, "platform" to (body.s("platform") ?: "android"))
        }
        route("GET", "api/identity/emergency/my") { val u = user(); alerts.filter { it["courierId"] == u.id }.reversed().take(qi("limit", 20)) }
        route("GET", "api/identity/wallet/summary") {
            val u = user()
            mapOf("balance" to u.balance, "totalDeliveries" to delivered(u.id).size, "rating" to rating(u.id), "recentTransactions" to u.transactions.reversed().take(20))
        }
        route("POST", "api/identity/wallet/withdraw") {
            val u = courier(); val amount = body.num("amount")
            if (amount <= 0) throw Http(400, "Tutar sıfırdan büyük olmalı")
            if (amount > u.balance) throw Http(400, "Bakiye yetersiz")
            credit(u, -amount, "Withdrawal", "Para çekme: ${body.req("iban").takeLast(4)} / ${body.req("accountHolderName")}", null)
        }

        // Courier: onboarding, documents, availability, today
        route("GET", "api/identity/couriers/me/onboarding") { onboardingJson(user()) }
        route("GET", "api/identity/couriers/me/availability") { user().let { mapOf("isOnline" to it.online, "onboardingStatus" to it.onboarding) } }
        route("PUT", "api/identity/couriers/me/availability") {
            val u = courier(); val on = body.bool("isOnline") ?: throw Http(400, "isOnline gerekli")
            if (on && !u.online) u.sessionStart = Instant.now()
            if (!on && u.online) { u.sessions += u.sessionStart!! to Instant.now(); u.sessionStart = null }
            u.online = on
            mapOf("isOnline" to u.online, "onboardingStatus" to u.onboarding)
        }
        route("POST", "api/identity/couriers/me/documents/upload-url") {
            val u = user(); val kind = body.req("documentKind")
            uploadTarget("documents/${u.id}/$kind-${UUID.randomUUID()}-${body.s("fileName") ?: "belge.jpg"}")
        }
        route("POST", "api/identity/couriers/me/documents") {
            val u = user()
            for (k in REQUIRED_DOCS) body.s(k + "Url")?.takeIf { it.isNotBlank() }?.let { u.documents[k] = it }
            u.documentsAt = Instant.now()
            if (REQUIRED_DOCS.all { it in u.documents } && u.onboarding in setOf("Pending", "Rejected")) u.onboarding = "DocumentsUploaded"
            emptyMap<String, Any>()
        }
        route("GET", "api/identity/couriers/me/today") {
            val u = user()
            mapOf("onlineMinutes" to onlineMinutesToday(u), "fuelPricePerLiter" to FUEL_PRICE, "distanceKm" to distanceToday(u).first, "isOnline" to u.online,
                "currentSessionStartedAt" to u.sessionStart?.toString())
        }
        route("GET", "api/tracking/me/distance-today") { distanceToday(user()).let { mapOf("distanceKm" to it.first, "pointCount" to it.second) } }
        route("POST", "api/tracking/location") { location(courier(), body); emptyMap<String, Any>() }
        route("GET", "api/tracking/order/{}") {
            val o = order(this)
            val last = users[o.courierId ?: ""]?.points?.lastOrNull()
            mapOf("orderId" to o.id, "trackingNumber" to o.trackingNumber, "courierId" to o.courierId, "status" to o.status, "pickupLat" to o.pickupLat,
                "pickupLon" to o.pickupLon, "dropoffLat" to o.dropoffLat, "dropoffLon" to o.dropoffLon, "courierLat" to last?.first, "courierLon" to last?.second,
                "events" to o.times.map { (s, t) -> mapOf("status" to s, "timestamp" to t.toString()) })
        }
        route("GET", "api/mobile/courier/{}/dashboard") {
            val u = courier()
            if (u.id != p[0]) throw Http(403, "Başka bir kuryenin paneli")
            mapOf("activeOrder" to orders.values.firstOrNull { it.courierId == u.id && it.active }?.let { orderJson(it, u) },
                "pendingOrdersCount" to orders.values.count { it.status == "Pending" },
                "todayEarnings" to round2(delivered(u.id).filter { today(it.times["Delivered"]!!) }.sumOf { it.courierEarning }), "walletBalance" to u.balance)
        }

        // Orders
        route("POST", "api/orders/estimate") { quote(body) }
        route("POST", "api/orders") { val u = user(); orderJson(newOrder(u, body, quote(body)["price"] as Double), u) }
        route("GET", "api/orders/my") { val u = user(); page(orders.values.filter { it.customerId == u.id || it.courierId == u.id }.reversed(), 50).map { orderJson(it, u) } }
        route("GET", "api/orders/my-deliveries") { val u = user(); page(orders.values.filter { it.courierId == u.id }.reversed(), 100).map { orderJson(it, u) } }
        route("GET", "api/orders/pending") {
            val u = courier()
            page(orders.values.filter { it.status == "Pending" || (it.courierId == u.id && it.active) }.toList(), 20).map { orderJson(it, u) }
        }
        route("GET", "api/orders/surge-zones") { surgeZones }
        route("GET", "api/orders/track/{}") { orderJson(order(this), me) }
        route("GET", "api/orders/{}") { val o = order(this); orderJson(o, party(this, o)) }
        route("POST", "api/orders/{}/accept") {
            val u = courier(); val o = order(this)
            if (o.status != "Pending") throw Http(409, "Sipariş artık alınamaz")
            o.courierId = u.id; setStatus(o, "Accepted")
            orderJson(o, u)
        }
        route("PUT", "api/orders/{}/status") {
            val o = order(this); val u = party(this, o)
            val next = body.s("newStatus") ?: body.req("status")
            if (next in setOf("Cancelled", "Canceled")) {
                if (o.status !in CANCELLABLE) throw Http(409, "Bu aşamada iptal edilemez")
                o.cancelReason = body.s("reason"); setStatus(o, "Cancelled")
                return@route orderJson(o, u)
            }
            if (u.id != o.courierId) throw Http(403, "Durumu yalnızca kurye değiştirebilir")
            if (next !in FLOW || FLOW.indexOf(next) <= FLOW.indexOf(o.status)) throw Http(409, "${o.status} → $next geçişi yapılamaz")
            if (next == "Delivered") body.s("confirmationCode")?.let { if (it != o.confirmationCode) throw Http(400, "Teslim kodu hatalı") }
            body.s("proofPhotoUrl")?.let { o.proofPhotoUrl = it }
            o.proofLat = body.s("proofLat")?.toDoubleOrNull() ?: o.proofLat; o.proofLon = body.s("proofLon")?.toDoubleOrNull() ?: o.proofLon
            setStatus(o, next)
            if (next == "Delivered") deliver(o)
            orderJson(o, u)
        }
        route("POST", "api/orders/{}/proof-upload-url") {
            val o = order(this)
            if (user().id != o.courierId) throw Http(403, "Yalnızca siparişin kuryesi")
            uploadTarget("proofs/${o.id}/${UUID.randomUUID()}." + if ((body.s("contentType") ?: "image/jpeg").endsWith("png")) "png" else "jpg")
        }
        route("POST", "api/orders/{}/cancel") {
            val o = order(this)
            if (user().id != o.customerId) throw Http(403, "Yalnızca siparişi veren iptal edebilir")
            if (o.status !in CANCELLABLE) throw Http(409, "Bu aşamada iptal edilemez")
            o.cancelReason = body.s("reason"); setStatus(o, "Cancelled")
            mapOf("status" to o.status)
        }
        route("POST", "api/orders/{}/rate") {
            val o = order(this); val u = user()
            if (u.id != o.customerId) throw Http(403, "Yalnızca siparişi veren puanlayabilir")
            if (o.status != "Delivered") throw Http(409, "Teslim edilmemiş sipariş puanlanamaz")
            if (o.rating != null) throw Http(409, "Bu sipariş zaten puanlandı")
            val score = body.s("score")?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw Http(400, "Puan 1 ile 5 arasında olmalı")
            o.rating = score; o.ratingComment = body.s("comment")
            orderJson(o, u)
        }

        // Delivery auctions
        route("GET", "api/orders/listings") {
            val u = user(); val filter = q("filter") ?: "open"
            listings.values.filter { when (filter) { "open" -> it["status"] == "Open"; "mine" -> it["customerId"] == u.id; else -> true } }.reversed().map(::listingJson)
        }
        route("POST", "api/orders/listings/upload-url") { uploadTarget("listings/${user().id}/${UUID.randomUUID()}-${body.s("fileName") ?: "foto.jpg"}") }
        route("POST", "api/orders/listings") {
            val u = user()
            if (body.num("targetPrice") <= 0) throw Http(400, "Hedef fiyat sıfırdan büyük olmalı")
            val l = mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "customerId" to u.id, "status" to "Open", "createdAt" to Instant.now().toString())
            for (k in listOf("photoUrl", "description", "pickupAddress", "dropoffAddress")) l[k] = body.req(k)
            for (k in listOf("pickupLat", "pickupLon", "dropoffLat", "dropoffLon", "targetPrice")) l[k] = body.num(k)
            l["expiresAt"] = body.s("expiresAt")
            listings[l["id"] as String] = l
            listingJson(l)
        }
        route("GET", "api/orders/listings/{}/bids") {
            val u = user(); val l = listing(p[0])
            bids.filter { it["listingId"] == l["id"] && (l["customerId"] == u.id || it["courierId"] == u.id) }
        }
        route("POST", "api/orders/listings/{}/bids") {
            val u = courier(); val l = listing(p[0])
            if (l["status"] != "Open") throw Http(409, "İlan teklife kapalı")
            val amount = body.num("amountTry").takeIf { it > 0 } ?: throw Http(400, "Teklif sıfırdan büyük olmalı")
            mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "listingId" to l["id"], "courierId" to u.id, "amountTry" to amount,
                "note" to body.s("note"), "status" to "Pending", "createdAt" to Instant.now().toString()).also { bids += it }
        }
        route("POST", "api/orders/listings/{}/bids/{}/accept") {
            val u = user(); val l = listing(p[0])
            if (l["customerId"] != u.id) throw Http(403, "Yalnızca ilan sahibi teklif kabul eder")
            if (l["status"] != "Open") throw Http(409, "İlan teklife kapalı")
            val bid = bids.firstOrNull { it["id"] == p[1] && it["listingId"] == l["id"] } ?: throw Http(404, "Teklif bulunamadı")
            val o = newOrder(u, j(l).jsonObject, bid["amountTry"] as Double)
            o.courierId = bid["courierId"] as String; setStatus(o, "Accepted")
            bids.filter { it["listingId"] == l["id"] }.forEach { it["status"] = if (it === bid) "Accepted" else "Rejected" }
            l["status"] = "Awarded"; l["awardedBidId"] = bid["id"]; l["awardedOrderId"] = o.id
            mapOf("orderId" to o.id, "trackingNumber" to o.trackingNumber, "deliveryConfirmationCode" to o.confirmationCode, "courierId" to o.courierId, "price" to o.price)
        }

        // Social: posts, pins, likes, comments, jobs
        route("GET", "api/social/posts/feed") {
            user()
            val all = posts.reversed(); val from = q("cursor")?.let { c -> all.indexOfFirst { it["id"] == c } + 1 } ?: 0
            all.drop(from).take(qi("limit", 20)).map { postJson(it, me) }
        }
        route("GET", "api/social/posts/waze-pins") {
            val lat = q("lat")?.toDoubleOrNull() ?: throw Http(400, "lat gerekli"); val lon = q("lon")?.toDoubleOrNull() ?: throw Http(400, "lon gerekli")
            val radius = q("radius")?.toDoubleOrNull() ?: 10.0
            posts.filter { it["wazePinType"] != null && it["latitude"] != null && distanceKm(lat, lon, it["latitude"] as Double, it["longitude"] as Double) <= radius }.map { postJson(it, me) }
        }
        route("POST", "api/social/posts") {
            val u = user()
            if (body.s("textContent").isNullOrBlank() && body.s("wazePinType") == null && body.s("audioUrl") == null) throw Http(400, "Gönderi boş olamaz")
            val p = mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "authorId" to u.id, "authorName" to u.fullName, "textContent" to body.s("textContent"),
                "latitude" to body.s("latitude")?.toDoubleOrNull(), "longitude" to body.s("longitude")?.toDoubleOrNull(), "wazePinType" to body.s("wazePinType")?.toIntOrNull(),
                "audioUrl" to body.s("audioUrl"), "createdAt" to Instant.now().toString(), "tags" to ((body["tags"] as? JsonArray)?.map { (it as JsonPrimitive).content } ?: emptyList<String>()))
            posts += p
            postJson(p, u)
        }
        route("POST", "api/social/posts/{}/like") {
            val u = user(); val set = likes.getOrPut(post(this)["id"] as String) { HashSet() }
            if (!set.remove(u.id)) set.add(u.id) else false
        }
        route("GET", "api/social/posts/{}/comments") { user(); comments[post(this)["id"]].orEmpty() }
        route("POST", "api/social/posts/{}/comments") {
            val u = user(); val id = post(this)["id"] as String
            val content = body.s("content")?.takeIf { it.isNotBlank() } ?: throw Http(400, "Yorum boş olamaz")
            mapOf("id" to UUID.randomUUID().toString(), "authorId" to u.id, "authorName" to u.fullName, "content" to content, "createdAt" to Instant.now().toString())
                .also { comments.getOrPut(id) { mutableListOf() } += it }
        }
        route("GET", "api/social/jobs") {
            val all = jobs.filter { j -> q("category")?.let { (j["category"] as String).equals(it, true) } ?: true }
                .filter { j -> q("location")?.let { (j["location"] as String).contains(it, true) } ?: true }
            mapOf("items" to page(all, 10), "total" to all.size)
        }
        route("GET", "api/social/jobs/{}") { jobs.firstOrNull { it["id"] == p[0] } ?: throw Http(404, "İlan bulunamadı") }
        route("POST", "api/social/jobs/{}/apply") {
            val u = user(); val job = jobs.firstOrNull { it["id"] == p[0] } ?: throw Http(404, "İlan bulunamadı")
            if (jobApplications.any { it["jobListingId"] == job["id"] && it["userId"] == u.id }) throw Http(409, "Bu ilana zaten başvurdunuz")
            mapOf("id" to UUID.randomUUID().toString(), "jobListingId" to job["id"], "applicantName" to body.req("applicantName"), "applicantEmail" to body.req("applicantEmail"),
                "applicantPhone" to body.req("applicantPhone"), "coverLetter" to body.s("coverLetter"), "status" to "Submitted", "createdAt" to Instant.now().toString())
                .also { jobApplications += it + ("userId" to u.id) }
        }

        // Commerce
        route("GET", "api/commerce/categories") { categories }
        route("GET", "api/commerce/categories/{}/products") { page(products.filter { it["categoryId"] == p[0] }, 20).map(::productJson) }
        route("GET", "api/commerce/products/search") {
            val text = q("query")?.trim().orEmpty()
            page(products.filter { text.isEmpty() || ((it["name"] as String).contains(text, true) || (it["description"] as String).contains(text, true)) }, 20).map(::productJson)
        }
        route("GET", "api/commerce/customer/{}/loyalty") {
            val n = pastOrders(customer(this, p[0]).id).size
            mapOf("completedOrderCount" to n, "ordersUntilNextReward" to LOYALTY_EVERY - n % LOYALTY_EVERY, "rewardDiscountPercent" to 10.0, "rewardCapAmount" to 50.0)
        }
        route("GET", "api/commerce/cart/{}") { cart(customer(this, p[0]).id).map { (pid, n) -> cartItem(pid, n) } }
        route("POST", "api/commerce/cart") {
            val id = customer(this, body.req("customerId")).id; val pid = body.req("productId")
            val n = body.s("quantity")?.toIntOrNull()?.takeIf { it > 0 } ?: throw Http(400, "Adet sıfırdan büyük olmalı")
            if (products.none { it["id"] == pid }) throw Http(404, "Ürün bulunamadı")
            val total = (cart(id)[pid] ?: 0) + n
            if (total > stock[pid]!!) throw Http(409, "Stokta yeterli ürün yok")
            cart(id)[pid] = total
            cartItem(pid, total)
        }
        route("DELETE", "api/commerce/cart/{}/{}") { cart(customer(this, p[0]).id).remove(p[1]) ?: throw Http(404, "Ürün sepette değil"); emptyMap<String, Any>() }
        route("GET", "api/commerce/coupons/validate") { coupon(customer(this, q("CustomerId") ?: "").id, q("Code") ?: "") }
        route("POST", "api/commerce/checkout") {
            val id = customer(this, body.req("customerId")).id; val items = cart(id)
            if (items.isEmpty()) throw Http(400, "Sepet boş")
            if (items.any { (pid, n) -> n > stock[pid]!! }) throw Http(409, "Stokta yeterli ürün yok")
            val sub = subTotal(id); val loyalty = loyaltyDiscount(id, sub)
            val couponCode = body.s("couponCode")?.takeIf { it.isNotBlank() }
            val c = couponCode?.let { coupon(id, it) }
            if (c != null && c["isApplicable"] != true) throw Http(400, c["reason"] as String)
            val vendorIds = items.keys.map { pid -> products.first { it["id"] == pid }["vendorId"] }.toSet()
            val o = mapOf("id" to UUID.randomUUID().toString(), "orderNumber" to "CM" + code(8, DIGITS), "customerId" to id, "vendorId" to vendorIds.singleOrNull(),
                "vendorName" to vendors[vendorIds.singleOrNull()], "subTotalAmount" to sub, "loyaltyDiscountAmount" to loyalty, "couponCode" to couponCode,
                "couponDiscountAmount" to (c?.get("discountAmount") ?: 0.0), "totalAmount" to round2(maxOf(0.0, sub - loyalty - (c?.get("discountAmount") as Double? ?: 0.0))),
                "status" to "Placed", "deliveryAddress" to body.s("deliveryAddress"), "itemCount" to items.values.sum())
            items.forEach { (pid, n) -> stock[pid] = stock[pid]!! - n }
            items.clear(); commerceOrders += o
            o
        }

        // Chat
        route("GET", "api/chat/{}/history") { val o = chatOrder(user(), p[0]); messages.filter { it["orderId"] == o.id }.takeLast(qi("limit", 100)) }
        route("POST", "api/chat/{}/messages") { chatSend(user(), p[0], body.s("body"), body.s("senderName")) }
    }

    companion object {
        val FLOW = listOf("Pending", "Accepted", "Assigned", "PickedUp", "InTransit", "Delivered")
        val ACTIVE = setOf("Accepted", "Assigned", "PickedUp", "InTransit")
        val CANCELLABLE = setOf("Pending", "Accepted", "Assigned")
        val REQUIRED_DOCS = listOf("nationalIdFront", "nationalIdBack", "driverLicense", "insurance", "psychometricCertificate")
        const val TOKEN_SECONDS = 24 * 3600L; const val OTP_TRIES = 5; const val ROAD_FACTOR = 1.3; const val FUEL_PRICE = 44.5
        const val REFERRAL_THRESHOLD = 10; const val REFERRAL_BONUS = 250.0; const val LOYALTY_EVERY = 5
    }
}

internal val RANDOM = SecureRandom()
internal const val DIGITS = "0123456789"
internal const val ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
internal fun code(n: Int, alphabet: String) = (1..n).map { alphabet[RANDOM.nextInt(alphabet.length)] }.joinToString("")
internal fun b64(b: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(b)
internal fun sha(s: String) = b64(MessageDigest.getInstance("SHA-256").digest(s.toByteArray()))
internal fun round2(x: Double) = (x * 100).roundToLong() / 100.0

internal fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math.PI / 180
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** Any value built here (maps, lists, strings, numbers) as JSON; null entries of maps are left out. */
internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map(::j))
    else -> JsonPrimitive(v.toString())
}

internal fun JsonObject.s(k: String): String? = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
internal fun JsonObject.req(k: String): String = s(k)?.takeIf { it.isNotBlank() } ?: throw Http(400, "$k gerekli")
internal fun JsonObject.num(k: String): Double = s(k)?.toDoubleOrNull() ?: throw Http(400, "$k gerekli")
internal fun JsonObject.bool(k: String): Boolean? = s(k)?.toBooleanStrictOrNull()
