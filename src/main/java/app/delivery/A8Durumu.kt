package app.delivery

import app.ui.components.BugunInfo as ErrorMessageMapper
import java.time.Instant

data class A8Durumu(
    val takipNo: String?,
    val siparisId: String?,
    val yukleniyor: Boolean,
    val hataTuru: ErrorMessageMapper?,
    val bulunamadi: Boolean,
    val durum: String,
    val alis: LatLng2?,
    val teslimNoktasi: LatLng2?,
    val kuryeKimligi: String?,
    val kuryeKonumu: GeoFix?,
    val baglanti: ChipState,
    val zamanlar: Map<OrderStep, Instant>,
    val kopyalandi: Boolean,
    val paylasilanGorunum: Boolean,
    val anlikVar: Boolean,
) {
    /**
     * A missing or non-numeric status counts as 0.
     */
    fun isAssigned(): Boolean = (durum.toIntOrNull() ?: 0) >= OrderStep.Atandi.code

    fun buildSteps(): List<OrderStepRow> {
        val current = durum.toIntOrNull() ?: 0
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
            OrderStepRow(step = step, state = rowState, timestamp = zamanlar[step])
        }
    }
}
