package app.delivery

import app.ui.components.BugunInfo as ErrorMessageMapper
import app.util.isActiveStatus
import java.time.Instant

data class A8Durumu(
    val trackingNumber: String? = null,
    val orderId: String? = null,
    val loading: Boolean = false,
    val errorType: ErrorMessageMapper? = null,
    val notFound: Boolean = false,
    val status: String = "",
    val pickup: LatLng2? = null,
    val dropoff: LatLng2? = null,
    val courierId: String? = null,
    val courierLocation: GeoFix? = null,
    val connection: ChipState = ChipState.Baglaniyor,
    val timestamps: Map<OrderStep, Instant> = emptyMap(),
    val copied: Boolean = false,
    val sharedView: Boolean = false,
    val live: Boolean = false,
) {
    /**
     * A missing or unknown status counts as 0.
     */
    fun isAssigned(): Boolean = statusCode >= OrderStep.Atandi.code

    /**
     * The status as a step code: a number as it is; a status name as the server sends it by the step
     * its event stamps (an accepted order counts as assigned), else by its place in the sequence.
     */
    private val statusCode: Int
        get() = status.toIntOrNull()
            ?: OrderStep.entries.firstOrNull { status in it.eventTypes }?.code
            ?: STATUS_SEQUENCE.indexOf(status).coerceAtLeast(0)

    /** The names the tracking screen reads. */
    val chipState: ChipState get() = connection
    val isLoading: Boolean get() = loading
    val isCopied: Boolean get() = copied

    /** Live data is on screen, so a load is a refresh behind it rather than a first load. */
    val isRefreshing: Boolean get() = live

    /** Delivered or cancelled; nothing before the first load counts as finished. */
    val isFinished: Boolean get() = status.isNotEmpty() && status.toIntOrNull() == null && !isActiveStatus(status)

    /** The same as [isAssigned()], for the callers that read it as a property. */
    @get:JvmName("getIsAssigned")
    val isAssigned: Boolean get() = isAssigned()

    fun buildSteps(): List<A8AdimSatiri> {
        val current = statusCode
        // Once the status reaches delivery, every row is marked complete, including any step whose
        // code is above delivery.
        val delivered = current >= OrderStep.Teslim.code
        return OrderStep.entries.map { step ->
            val rowState = when {
                delivered -> OrderStatus.Tamamlandi
                current > step.code -> OrderStatus.Tamamlandi
                current == step.code -> OrderStatus.Aktif
                else -> OrderStatus.Gelecek
            }
            // Steps with no recorded time get a null timestamp.
            A8AdimSatiri(adim = step, hal = rowState, zaman = timestamps[step])
        }
    }

    private companion object {
        /** Order statuses as the server sends them, in order. */
        val STATUS_SEQUENCE = listOf("Pending", "Accepted", "Assigned", "PickedUp", "InTransit", "Delivered")
    }
}
