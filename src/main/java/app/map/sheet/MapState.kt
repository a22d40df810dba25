/*
 * Holds the whole map screen state as one immutable value. Changes are made by copying, as the
 * loaders do inside update, so a reader never sees a half-applied change.
 */
package app.map.sheet

import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.Post
import com.fentazo.sadecekurye.core.domain.model.SurgeZone
import com.fentazo.sadecekurye.core.domain.model.WazePinType

/**
 * The defaults describe a screen before any load: unavailable, approved, not loading, with no
 * orders, pins or zones, and coordinates of -1.0. Only withPinSheet clears the pin description,
 * when it opens the sheet, and closing keeps the text.
 */
data class MapState(
    val isAvailable: Boolean = false,
    val isCourierApproved: Boolean = true,
    val isTogglingAvailability: Boolean = false,
    val isSuspended: Boolean = false,
    val expiredDocuments: List<String> = emptyList(),
    val daysUntilNextExpiry: Int? = null,
    val currentLat: Double = -1.0,
    val currentLng: Double = -1.0,
    val konumBelirlendi: Boolean = false,
    @JvmField val nearbyOrders: List<DeliveryOrder> = emptyList(),
    val selectedOrder: DeliveryOrder? = null,
    @JvmField val wazePins: List<Post> = emptyList(),
    val showWazePinSheet: Boolean = false,
    val selectedWazePinType: WazePinType = WazePinType.Tehlike,
    val wazePinDescription: String = "",
    val isSubmittingPin: Boolean = false,
    val surgeZones: List<SurgeZone> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null
) {
    /** The pin sheet opened (with an empty description) or closed: the copy the map's pin buttons make from Java. */
    fun withPinSheet(open: Boolean): MapState =
        if (open) copy(showWazePinSheet = true, wazePinDescription = "") else copy(showWazePinSheet = false)
}
