package app.storage

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The courier's approval as last seen from the server, kept across launches under
 * "courier_approved" so that an approved courier starts on the main screen without waiting.
 */
class PreferenceStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("kurye_onay", Context.MODE_PRIVATE)

    @JvmField
    val approvalStatus = MutableStateFlow(prefs.getBoolean("courier_approved", false))
}
