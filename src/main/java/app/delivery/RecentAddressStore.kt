package app.delivery

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.fentazo.sadecekurye.musteri.KayitliAdres
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Son kullanılan adresler; en fazla 3 kayıt.
 */
class RecentAddressStore(val context: Context) : RecentAddressSource {
    private companion object {
        const val KEY = "son_kullanilanlar"
        const val MAX = 3
    }

    /**
     * Preferences are read only on first access.
     */
    private val prefs = lazy<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(context) }
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    fun getRecentAddresses(): List<KayitliAdres> {
        val raw = prefs.value.getString(KEY, null) ?: return emptyList()
        // Unreadable or mismatched JSON yields an empty list instead of throwing.
        return runCatching {
            json.decodeFromString(ListSerializer(KayitliAdres.serializer()), raw)
        }.getOrDefault(emptyList())
            .sortedWith(SavedAddressComparator()).take(MAX)
    }
}
