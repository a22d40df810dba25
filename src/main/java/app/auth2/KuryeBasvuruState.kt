/*
 * Holds one immutable snapshot of a multi-step application form: the entered values, the picked
 * document Uris with their display names, one nullable error message per validated field, and the
 * submission flags. As a data class it is changed by copy, so each edit yields a new state for the
 * screen to observe. The computed properties store nothing and only expose stored fields under
 * second names.
 */
package app.auth2

import android.net.Uri

data class KuryeBasvuruState(
    val step: Int = 1,
    val firstName: String = "", val lastName: String = "",
    val phone: String = "+90 ", val email: String = "",
    val city: String = "", val district: String = "",
    val tcKimlikNo: String = "",
    val vehicleType: VehicleType? = null,
    val licenseClass: LicenseClass? = null,
    val licenseYear: String = "",
    val dailyAvailability: List<String> = emptyList(),
    val nfcVerified: Boolean = false,
    val licenseFront: Uri? = null, val licenseFrontName: String? = null,
    val licenseBack: Uri?  = null, val licenseBackName: String? = null,
    val documentFile: Uri?      = null, val documentFileName: String? = null,
    val kvkkConsent: Boolean = false,
    val firstNameError: String? = null, val lastNameError: String? = null,
    val phoneError: String? = null, val emailError: String? = null,
    val cityError: String? = null, val districtError: String? = null,
    val tcKimlikNoError: String? = null,
    val vehicleTypeError: String? = null, val licenseClassError: String? = null,
    val licenseFrontError: String? = null, val licenseBackError: String? = null,
    val documentFileError: String? = null, val kvkkApprovedError: String? = null,
    val isSubmitting: Boolean = false, val submitted: Boolean = false,
    val submitError: String? = null,
) {
    /** The P1 document under the name the submission reads it by. */
    val p1Document: Uri? get() = documentFile
    val p1DocumentName: String? get() = documentFileName

    /** The form's fields under the names the screen reads them by. */
    val fullName: String get() = firstName
    /**
     * Each alias reads its backing field on every access, so a copy that changes firstName or
     * firstNameError also changes what fullName and fullNameError return.
     */
    val fullNameError: String? get() = firstNameError
    val tcKimlikScanned: Boolean get() = nfcVerified
    val kvkkApproved: Boolean get() = kvkkConsent
}
