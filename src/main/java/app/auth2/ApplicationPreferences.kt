/*
 * Opens one private SharedPreferences store, named by the fixed constant, from the application
 * context for callers to read and edit.
 */
package app.auth2

import android.content.Context
import android.content.SharedPreferences

class ApplicationPreferences(
    context: Context
) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREF_NAME = "sadecekurye.kurye_basvuru"
    }
}
