package app.delivery

import app.ui.components.BugunInfo as ErrorMessageMapper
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
     * A missing or non-numeric status counts as 0.
     */
    fun isAssigned(): Boolean = (status.toIntOrNull() ?: 0) >= OrderStep.Atandi.code

    /** The same as [isAssigned()], for the callers that read it as a property. */
    @get:JvmName("getIsAssigned")
    val isAssigned: Boolean get() = isAssigned()

    fun buildSteps(): List<A8AdimSatiri> {
        val current = status.toIntOrNull() ?: 0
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
}
