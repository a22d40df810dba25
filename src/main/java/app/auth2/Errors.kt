/*
 * Holds one nullable validation message per application form field, where null means that field
 * has no error to show.
 */
package app.auth2

data class Errors(
    val adError: String?,
    val soyadError: String?,
    val telefonError: String?,
    val emailError: String?,
    val sehirError: String?,
    val ilceError: String?,
    val tcKimlikNoError: String?,
    val aracTipiError: String?,
    val ehliyetSinifiError: String?,
    val ehliyetOnError: String?,
    val ehliyetArkaError: String?,
    val p1DosyaError: String?,
    val kvkkOnayError: String?
)
