/*
 * Captures a draft of the courier application form: the current step and entered values, with the
 * vehicle and licence choices stored as nullable strings.
 */
package app.auth2

data class KuryeBasvuruTaslak(
    val step: Int,
    val ad: String,
    val soyad: String,
    val telefon: String,
    val email: String,
    val sehir: String,
    val ilce: String,
    val tcKimlikNo: String,
    val aracTipi: String?,
    val ehliyetSinifi: String?,
    val ehliyetYili: String,
    val gunlukMusaitlik: List<String>,
    val nfcVerified: Boolean,
    val kvkkOnay: Boolean
) {
    companion object
}
