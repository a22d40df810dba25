/*
 * One breakdown line with id, title, amount and description flag, printed under Turkish labels.
 */
package app.delivery

data class LineItem(
    val lineId: String,
    val title: String,
    val amount: Double,
    val hasDescription: Boolean = false,
) {
    override fun toString(): String =
        "KirilimSatiri(id=$lineId, baslik=$title, tutar=$amount, aciklamaVar=$hasDescription)"
}
