package app.auth2

import android.net.Uri

/**
 * The form starts at step 1, and the phone field starts with the "+90 " prefix, so it is never
 * blank by default. An error field set to null means that field has no error. Each file Uri is
 * paired with a separate name field.
 */
data class KuryeBasvuruState(
    val step: Int = 1,
    val ad: String = "", val soyad: String = "",
    val telefon: String = "+90 ", val email: String = "",
    val sehir: String = "", val ilce: String = "",
    val tcKimlikNo: String = "",
    val aracTipi: VehicleType? = null,
    val ehliyetSinifi: LicenseClass? = null,
    val ehliyetYili: String = "",
    val gunlukMusaitlik: List<String> = emptyList(),
    val nfcVerified: Boolean = false,
    val ehliyetOn: Uri? = null, val ehliyetOnName: String? = null,
    val ehliyetArka: Uri?  = null, val ehliyetArkaName: String? = null,
    val p1Dosya: Uri?      = null, val p1DosyaName: String? = null,
    val kvkkOnay: Boolean = false,
    val adError: String? = null, val soyadError: String? = null,
    val telefonError: String? = null, val emailError: String? = null,
    val sehirError: String? = null, val ilceError: String? = null,
    val tcKimlikNoError: String? = null,
    val aracTipiError: String? = null, val ehliyetSinifiError: String? = null,
    val ehliyetOnError: String? = null, val ehliyetArkaError: String? = null,
    val p1DosyaError: String? = null, val kvkkOnayError: String? = null,
    val isLoading: Boolean = false, val submitted: Boolean = false,
    val errorMessage: String? = null,
)
