/*
 * Brings a courier to a delivered auction order on one BackendApis, switching the saved token
 * between customer and courier so that each request goes out as the right party. The steps are:
 * the customer lists an item, the courier bids on it, the customer accepts the bid, and the
 * courier marks the order delivered with its confirmation code.
 */
package testsupport

import app.di2.BackendUrl
import com.fentazo.sadecekurye.core.data.remote.AuctionApiService
import com.fentazo.sadecekurye.core.data.remote.dto.CreateBidBodyDto
import com.fentazo.sadecekurye.core.data.remote.dto.CreateListingBodyDto
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.backend.Backend

/** A courier signed in with 400 ₺ earned: a 500 ₺ auction order delivered (80 % to the courier). */
fun courierWithEarnings(backend: Backend): BackendApis = runBlocking {
    val customer = backend.issueToken(role = "Customer")
    val courier = backend.issueToken(role = "Courier")
    val apis = BackendApis(backend, customer)
    val auction = apis.create(AuctionApiService::class.java)
    // The listing and the bid are both 500, the amount that the 400 of earnings is taken from.
    val listing = auction.createListing(
        CreateListingBodyDto("http://127.0.0.1:1/p.jpg", "Koli", "Kadıköy", 40.99, 29.03, "Beşiktaş", 41.04, 29.0, 500.0)
    ).value!!
    // Every service shares one TokenManager, so saving a token changes who makes the next request.
    apis.tokens.saveTokens(courier, null)
    val bid = auction.createBid(listing.id, CreateBidBodyDto(500.0, null)).value!!
    apis.tokens.saveTokens(customer, null)
    val order = auction.acceptBid(listing.id, bid.id).value!!
    apis.tokens.saveTokens(courier, null)
    // The delivery is a raw PUT to the property's URL with the courier's bearer header and the
    // order's code, and check throws if the response is not successful.
    OkHttpClient().newCall(
        Request.Builder().url(System.getProperty(BackendUrl.PROPERTY) + "api/orders/${order.orderId}/status")
            .header("Authorization", "Bearer $courier")
            .put("""{"newStatus":"Delivered","confirmationCode":"${order.deliveryConfirmationCode}"}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().use { check(it.isSuccessful) }
    // The returned services are left signed in as the courier.
    apis
}
