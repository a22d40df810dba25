/*
 * Immutable snapshot of a location request: pending flag, optional toast and error text, and
 * denial.
 */
package app.delivery

data class LocationPermissionState(
    val locationPending: Boolean,
    val toastMessage: String?,
    val error: String?,
    val permissionDenied: Boolean
) {
    override fun toString(): String =
        "A1Durumu(konumAliniyor=" + locationPending + ", toastMetni=" + toastMessage + ", hata=" + error + ", izinReddedildi=" + permissionDenied + ")"
}
