/*
 * Stores recently used addresses as one JSON string in the default shared preferences. Reads
 * decode, sort and cap the whole list each time; saves merge into the raw stored list and write it
 * back.
 */
package app.delivery

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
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

    private val prefs = lazy<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(context) }
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    override fun getRecentAddresses(): List<KayitliAdres> {
        // A missing key or undecodable JSON both yield an empty list.
        val raw = prefs.value.getString(KEY, null) ?: return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(KayitliAdres.serializer()), raw)
        }.getOrDefault(emptyList())
            .sortedWith(SavedAddressComparator()).take(MAX)
    }

    /**
     * Puts the address first with the current time; an earlier entry for the same address is
     * replaced, and only the newest MAX are kept.
     */
    override fun saveRecentAddress(address: KayitliAdres) {
        // Entries match only on equal buildFullAddress text. The final order is the comparator's;
        // as sortedWith is stable, listing the new entry first only decides ties.
        val kept = getAllStored().filterNot { it.address.buildFullAddress() == address.address.buildFullAddress() }
        val updated = (listOf(address) + kept).sortedWith(SavedAddressComparator()).take(MAX)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.value.edit()
            .putString(KEY, json.encodeToString(ListSerializer(KayitliAdres.serializer()), updated))
            .apply()
    }

    private fun getAllStored(): List<KayitliAdres> {
        val raw = prefs.value.getString(KEY, null) ?: return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(KayitliAdres.serializer()), raw)
        }.getOrDefault(emptyList())
    }
}
