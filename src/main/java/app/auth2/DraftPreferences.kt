/*
 * Saves a courier application draft into the app's shared preferences in a single edit batch. Each
 * DraftData field goes under its own fixed key, and "var" is set to true so a reader can tell that
 * a draft was stored. The whole batch is applied together, so a reader never sees only some of the
 * keys updated.
 */
package app.auth2

import android.content.Context
import android.content.SharedPreferences

/**
 * The saved courier application draft, in the application's preferences ([ApplicationPreferences]);
 * "var" marks that a draft exists. Keys match what KuryeBasvuruViewModel restores.
 */
class DraftPreferences(context: Context) {

    val preferences: SharedPreferences = ApplicationPreferences(context).preferences

    fun save(data: DraftData) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Passing null to putString removes that key, so a null vehicle or licence class clears
        // any earlier value.
        preferences.edit()
            .putBoolean("var", true)
            .putInt("step", data.step)
            .putString("ad", data.firstName)
            .putString("soyad", data.lastName)
            .putString("telefon", data.phone)
            .putString("email", data.email)
            .putString("sehir", data.city)
            .putString("ilce", data.district)
            .putString("tckn", data.tcKimlikNo)
            .putString("arac", data.vehicleType)
            .putString("ehliyet", data.licenseClass)
            .putString("ehliyetYili", data.licenseYear)
            .putStringSet("musaitlik", data.dailyAvailability.toSet())
            .putBoolean("nfc", data.nfcCompleted)
            .putBoolean("kvkk", data.kvkkAccepted)
            .apply()
    }

    /**
     * dailyAvailability is saved as a string set, so its order and any repeated entries are lost
     * on the way back.
     */
    data class DraftData(
        val step: Int,
        val firstName: String,
        val lastName: String,
        val phone: String,
        val email: String,
        val city: String,
        val district: String,
        val tcKimlikNo: String,
        val vehicleType: String?,
        val licenseClass: String?,
        val licenseYear: String,
        val dailyAvailability: List<String>,
        val nfcCompleted: Boolean,
        val kvkkAccepted: Boolean
    )
}
