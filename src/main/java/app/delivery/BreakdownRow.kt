/*
 * Holds one keyed, titled amount row with a custom labelled toString.
 */
package app.delivery

data class BreakdownRow(
    val key: String,
    val title: String,
    val amount: Double,
) {
    override fun toString(): String = "A6KirilimSatiri(anahtar=$key, baslik=$title, tutar=$amount)"
}
