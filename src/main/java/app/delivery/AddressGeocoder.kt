/*
 * Looks up addresses through Android's Geocoder with a fixed tr-TR locale, either from a text
 * query near a centre point or from a single coordinate. On API 33 and newer each lookup suspends
 * on the callback API through GeocodeCallback; older devices run the blocking call on the IO
 * dispatcher and map a null result to an empty list. Both lookups pass each Address through
 * toDraftAddress to build a TaslakAdres. A GeocodingException is thrown before any lookup when no
 * geocoder service is present.
 */
package app.delivery

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.util.nullIfBlank
import com.fentazo.sadecekurye.musteri.TaslakAdres
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AddressGeocoder(private val context: Context) {

    /**
     * Fixed locale, so results follow tr-TR whatever the device language is.
     */
    private val locale: Locale = Locale.forLanguageTag("tr-TR")

    /**
     * Built lazily on first lookup, after the isPresent check has already passed.
     */
    private val geocoder: Geocoder by lazy { Geocoder(context, locale) }

    /**
     * Merkez enlem/boylam çevresindeki açık adresleri getirir.
     * Geocoder.getFromLocationName() deprecated; API 33+ için
     * getFromLocationName(name, maxResults, lLat, lLng, uLat, uLng, callback) kullanılır.
     */
    suspend fun searchAddresses(
        query: String,
        centerLat: Double,
        centerLng: Double
    ): List<TaslakAdres> {
        if (!Geocoder.isPresent()) throw GeocodingException("Geocoder servisi yok", null)

        // Half-width of the search box in degrees, so the box spans 0.6° each way; a centre at
        // latitude 41.0 searches 40.7 to 41.3.
        val bbox = 0.3
        val lLat = centerLat - bbox
        val uLat = centerLat + bbox
        val lLng = centerLng - bbox
        val uLng = centerLng + bbox

        val list: List<Address> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Suspends until GeocodeCallback resumes with the result list or with an exception.
            suspendCancellableCoroutine { cont ->
                geocoder.getFromLocationName(query, 10, lLat, lLng, uLat, uLng, GeocodeCallback(cont))
            }
        } else {
            @Suppress("DEPRECATION")
            withContext(Dispatchers.IO) {
                geocoder.getFromLocationName(query, 10, lLat, lLng, uLat, uLng) ?: emptyList()
            }
        }
        // Up to 10 results are requested, those without coordinates are dropped, and at most 8 are
        // kept; each keeps its own coordinates.
        return list
            .filter { it.hasLatitude() && it.hasLongitude() }
            .map {
                val lat = it.latitude
                val lng = it.longitude
                toDraftAddress(it, lat, lng)
            }
            .take(8)
    }

    /**
     * Koordinattan ilk adres kaydı.
     */
    suspend fun geocodeFirst(lat: Double, lng: Double): TaslakAdres? {
        if (!Geocoder.isPresent()) throw GeocodingException("Geocoder servisi yok", null)

        val list: List<Address> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            suspendCancellableCoroutine { cont ->
                geocoder.getFromLocation(lat, lng, 1, GeocodeCallback(cont))
            }
        } else {
            @Suppress("DEPRECATION")
            withContext(Dispatchers.IO) {
                geocoder.getFromLocation(lat, lng, 1) ?: emptyList()
            }
        }

        // Takes the caller's coordinates rather than the Address's, and returns null when nothing
        // was found.
        return list.firstOrNull()?.let { toDraftAddress(it, lat, lng) }
    }

    /** The address at a point (the map's centre, the current location); null when none is known. */
    suspend fun reverseGeocode(lat: Double, lng: Double): TaslakAdres? = geocodeFirst(lat, lng)

    companion object {
        private fun toDraftAddress(address: Address, lat: Double, lng: Double): TaslakAdres {
            val subLocality = address.subLocality.nullIfBlank()
            val street = address.thoroughfare.nullIfBlank()
            val house = address.subThoroughfare.nullIfBlank()
            val openAddress = listOfNotNull(
                subLocality,
                street,
                house?.let { "No:$it" }
            ).joinToString(" ").nullIfBlank()
                ?: address.featureName.nullIfBlank()
                ?: runCatching { address.getAddressLine(0) }.getOrNull().nullIfBlank()
                ?: ""
            // District falls back to locality when subAdminArea is absent.
            val district = address.subAdminArea.nullIfBlank()
                ?: address.locality.nullIfBlank()
            val city = address.adminArea.nullIfBlank()
            // City is appended only when it differs from the district. The line becomes null when
            // it is empty or identical to openAddress.
            val districtLine = listOfNotNull(
                district,
                city.takeIf { it != null && it != district }
            ).joinToString(", ").nullIfBlank()
                ?.takeIf { it != openAddress }

            return TaslakAdres(
                openAddress = openAddress,
                district = districtLine,
                latitude = lat,
                longitude = lng
            )
        }
    }
}
