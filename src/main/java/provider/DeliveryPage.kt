package provider

import com.fentazo.sadecekurye.core.data.remote.CourierDeliveryDto

/**
 * One page of the courier's deliveries (api/orders/my-deliveries). totalPages counts one page more
 * while a page comes back full; stampToken is the creation time of the page's last delivery;
 * hasUtcOffset tells whether its times carry a UTC offset.
 */
data class DeliveryPage(
    val orders: List<CourierDeliveryDto>,
    val totalPages: Int,
    val stampToken: String?,
    val hasUtcOffset: Boolean,
)

/** The answer to going online: the HTTP status and the onboarding status the server reports. */
data class OnlineOutcome(
    val resultCode: Int?,
    val businessCode: String?,
    val speedWarning: String? = null,
)
