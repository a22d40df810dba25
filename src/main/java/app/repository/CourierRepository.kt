/*
 * Wraps the courier API and the compliance, auth and preference repositories behind one contract,
 * turning their calls into results the caller can branch on. Direct API reads go through safeCall,
 * which yields a kotlin.Result. Calls that already return the app's Result go through
 * fetchOrError, which turns a thrown exception into an ErrorResult, reading the message from an
 * HTTP error body when it can. Paging and going online instead rethrow failures as KHttpException.
 * The companion works out Istanbul's calendar day.
 */
package app.repository

import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.CourierDeliveryDto
import com.fentazo.sadecekurye.core.data.remote.CourierTodayApiService
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import provider.DocumentStatus
import provider.UserProfileSummary
import provider.AuthRepository
import provider.ApplicationRepository
import provider.CourierRepositoryContract
import app.repository.TodayPreferences
import retrofit2.HttpException

class CourierRepository(
    private val api: CourierTodayApiService,
    internal val complianceRepository: ApplicationRepository,
    private val authRepository: AuthRepository,
    private val tercihler: TodayPreferences,
    private val json: Json
) : CourierRepositoryContract {

    suspend fun getTodayStats() = safeCall { api.getTodayStats() }

    suspend fun getDistanceToday() = safeCall { api.getDistanceToday() }

    suspend fun getMyDeliveries() = safeCall { api.getMyDeliveries() }

    /**
     * A non-empty expired list wins over an upcoming expiry. With neither, the result holds null,
     * so there is nothing to warn about.
     */
    override suspend fun getDocumentStatus(): Result<DocumentStatus?> =
        fetchOrError("Belge durumu alınamadı") { complianceRepository.getDocumentStatus() }.map { status ->
            when {
                status.expiredDocuments.isNotEmpty() -> DocumentStatus(
                    daysUntilNextExpiry = null,
                    expiredDocuments = status.expiredDocuments
                )
                status.hasUpcomingExpiry -> DocumentStatus(
                    daysUntilNextExpiry = status.daysUntilNextExpiry,
                    expiredDocuments = emptyList()
                )
                else -> null
            }
        }

    override suspend fun getProfile(): Result<UserProfileSummary> {
        // The goal is stored as a string. A value that fails to parse, or is zero or negative,
        // becomes null. A positive one is rounded half up to two places, so "12.345" becomes
        // 12.35.
        val goal = tercihler.getDailyGoalKurus()
            ?.let { runCatching { BigDecimal(it) }.getOrNull() }
            ?.takeIf { it > BigDecimal.ZERO }
            ?.setScale(2, RoundingMode.HALF_UP)
        // A failed profile fetch still succeeds with the goal alone, so the daily goal survives an
        // unreachable profile service.
        return fetchOrError("Profil alınamadı") { authRepository.getProfile() }.fold(
            onSuccess = { profile -> Success(UserProfileSummary(profile.fullName, goal)) },
            onError = { Success(UserProfileSummary(dailyGoalTl = goal)) }
        )
    }

    override suspend fun getTodaySummary(): kotlin.Result<provider.FuelSummary> = getTodayStats().map { stats ->
        // The tracking's distance of the day (today's stats carry it too); no consumption is set,
        // so the estimate takes its 2.8 L/100 km. The online state is the stats' own.
        val km = getDistanceToday().getOrNull()?.distanceKm ?: stats.distanceKm
        // If today's stats fail, the whole summary fails, because map only runs on success. A
        // missing fuel price stays null rather than zero.
        provider.FuelSummary(dayConsumption = km, fuel = provider.FuelSettings(stats.fuelPricePerLiter?.let { BigDecimal.valueOf(it) }), online = stats.isOnline)
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): provider.DeliveryPage {
        val orders = try {
            api.getMyDeliveries(page, pageSize)
        } catch (e: HttpException) {
            // Only HttpException is translated here; any other exception propagates unchanged.
            throw com.fentazo.sadecekurye.bugun.KHttpException(com.fentazo.sadecekurye.bugun.HttpStatusCode.of(e.code()), e.message())
        }
        val stamp = orders.lastOrNull()?.createdAt
        // A full page (size at least pageSize) reports one more page so the caller keeps asking.
        // For example, page 2 holding 20 of 20 rows gives totalPages 3, while 7 rows gives 2. The
        // stamp is the last order's createdAt. hasUtcOffset is true when it ends in Z or in a
        // +hh:mm or -hhmm suffix.
        return provider.DeliveryPage(
            orders = orders,
            totalPages = if (orders.size >= pageSize) page + 1 else page,
            stampToken = stamp,
            hasUtcOffset = stamp != null && (stamp.endsWith("Z") || Regex("[+-]\\d{2}:?\\d{2}$").containsMatchIn(stamp))
        )
    }

    override suspend fun goOnline(): provider.OnlineOutcome {
        // Availability is set through the onboarding repository's own API client.
        val repository = complianceRepository as CourierOnboardingRepository
        val response = repository.api.setAvailability(com.fentazo.sadecekurye.core.data.remote.dto.SetAvailabilityRequestDto(true))
        val value = response.value
        // A success flag without a value also counts as failure, and a missing status code maps to
        // 0.
        if (!response.success || value == null) {
            throw com.fentazo.sadecekurye.bugun.KHttpException(
                com.fentazo.sadecekurye.bugun.HttpStatusCode.of(response.statusCode ?: 0),
                response.error ?: "Çevrim içi olunamadı"
            )
        }
        return provider.OnlineOutcome(response.statusCode, value.onboardingStatus)
    }

    private suspend fun <T> safeCall(
        block: suspend () -> T
    ): kotlin.Result<T> = try {
        // CancellationException is rethrown so coroutine cancellation is never turned into a
        // failed result. Every other exception is logged and returned as a failure.
        kotlin.Result.success(block())
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        logError(error) { "CourierRepository.safeCall failed" }
        kotlin.Result.failure(error)
    }

    override suspend fun <T> fetchOrError(
        context: String,
        block: suspend () -> Result<T>
    ): Result<T> = try {
        // Only exceptions thrown by block are caught; an ErrorResult the block returns passes
        // through untouched.
        block()
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        logError(error) { "CourierRepository.fetchOrError failed" }
        toErrorResult(context, error)
    }

    // For HTTP errors the first non-blank "detail", "message" or "title" of the error body wins.
    private fun toErrorResult(fallbackMessage: String, error: Throwable): ErrorResult =
        (error as? HttpException)?.let { exception ->
            val body = runCatching { exception.response()?.errorBody()?.string() }.getOrNull()
            // A blank body, unparseable JSON or a non-object leaves message null, so the context
            // string is used. For {"title":"Bad","detail":""}, the blank detail is skipped and
            // "Bad" wins.
            val message = body?.takeIf { it.isNotBlank() }?.let { payload ->
                runCatching {
                    val jsonElement = json.parseToJsonElement(payload)
                    val jsonObject = jsonElement.jsonObject
                    sequenceOf("detail", "message", "title")
                        .mapNotNull { key -> (jsonObject[key] as? JsonPrimitive)?.contentOrNull }
                        .firstOrNull { it.isNotBlank() }
                }.getOrNull()
            }
            ErrorResult(message ?: fallbackMessage, exception.code())
        } ?: ErrorResult(error.message ?: fallbackMessage, null)

    internal companion object {
        private val ISTANBUL_ZONE: ZoneId = ZoneId.of("Europe/Istanbul")
        private val ACTIVE_DELIVERY_STATUSES = setOf("Accepted", "Assigned", "PickedUp", "InTransit")

        /** Whether [createdAt] falls on today in Istanbul; a time without an offset is Istanbul's. */
        fun isToday(createdAt: String): Boolean {
            // parseBest tries ZonedDateTime first, so a string with Z or an offset keeps its
            // instant, and one without parses as LocalDateTime. A string matching neither throws.
            val time = DateTimeFormatter.ISO_DATE_TIME.parseBest(createdAt, ZonedDateTime::from, LocalDateTime::from)
            // Offset times are moved to Istanbul before the date is taken: 23:00Z is 02:00 of the
            // next day there.
            val date = if (time is ZonedDateTime) time.withZoneSameInstant(ISTANBUL_ZONE).toLocalDate() else (time as LocalDateTime).toLocalDate()
            return date == LocalDate.now(ISTANBUL_ZONE)
        }

        /** Earnings of the delivered orders of today (Istanbul's day). */
        fun todayEarnings(orders: List<CourierDeliveryDto>): BigDecimal =
            orders.filter { it.status == "Delivered" && isToday(it.createdAt) }
                .fold(BigDecimal.ZERO) { sum, d -> sum + BigDecimal.valueOf(d.courierEarning ?: 0.0) }
    }
}
