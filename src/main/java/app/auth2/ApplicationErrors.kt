/*
 * Holds one optional message per courier application field, filled by form validation, plus a flag
 * telling whether any field failed.
 */
package app.auth2

/** Result of validating the courier application form: a null field has no error. */
data class ApplicationErrors(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val city: String?,
    val district: String?,
    val tcKimlikNo: String?,
    val vehicleType: String?,
    val licenseClass: String?,
    val licenseFront: String?,
    val licenseBack: String?,
    val documentFile: String?,
    val kvkkConsent: String?
) {
    /**
     * Recomputed on every read from all thirteen fields, so it is true as soon as one message is
     * non-null, even an empty string.
     */
    val hasErrors: Boolean
        get() = listOf(firstName, lastName, phone, email, city, district, tcKimlikNo, vehicleType,
            licenseClass, licenseFront, licenseBack, documentFile, kvkkConsent).any { it != null }
}
