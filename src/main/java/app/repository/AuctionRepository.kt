/*
 * Fetches auction listings and submits courier bids through the API service, turning each response
 * envelope into a domain Result. A success with a non-null value becomes Success of mapped models;
 * anything else becomes an ErrorResult carrying the server's error, or a Turkish fallback, plus
 * the status code. The token manager is used only to read the courier id from the stored token's
 * claims. list() wraps listListings in a throwing form for callers that do not handle Result.
 */
package app.repository

import com.fentazo.sadecekurye.core.data.remote.AuctionApiService
import com.fentazo.sadecekurye.core.data.remote.dto.CreateBidBodyDto
import com.fentazo.sadecekurye.core.data.remote.dto.DeliveryBidDto
import com.fentazo.sadecekurye.core.data.remote.dto.DeliveryListingDto
import com.fentazo.sadecekurye.core.domain.model.DeliveryBid
import com.fentazo.sadecekurye.core.domain.model.DeliveryListing
import kotlinx.serialization.json.Json
import app.auth.TokenManager
import java.util.UUID
import app.result.ErrorResult
import app.result.Result
import app.result.Success

/**
 * Reverse-auction data layer: listing browse and courier bidding.
 * Unsuccessful responses map to [ErrorResult].
 */
class AuctionRepository(
  private val api: AuctionApiService,
  private val tokenManager: TokenManager,
) {
  private val polygonLazy by lazy { Json { ignoreUnknownKeys = true } }

  // ── Courier: browse + bid ────────────────────────────────────────────

  suspend fun createBid(listingId: String, amount: Double, note: String?): Result<DeliveryBid> {
    // A blank or whitespace-only note is sent as null, so both "" and "  " omit the note from the
    // bid.
    val body = CreateBidBodyDto(amountTry = amount, note = note?.takeIf { it.isNotBlank() })
    val response = api.createBid(listingId, body)
    val value = response.value

    // Both checks are needed: a response flagged as success but with a null value still falls to
    // the error branch.
    return if (response.success && value != null) {
      Success(value.toDomain())
    } else {
      ErrorResult(response.error ?: "Teklif gönderilemedi", statusCode = response.statusCode)
    }
  }

  suspend fun listListings(status: String): Result<List<DeliveryListing>> {
    val response = api.listListings(status)
    val value = response.value

    return if (response.success && value != null) {
      Success(value.map { it.toDomain() })
    } else {
      ErrorResult(response.error ?: "İlanlar yüklenemedi", statusCode = response.statusCode)
    }
  }

  /**
   * The signed-in courier's id (the token's `sub`, else `nameid`); null when signed out or when
   * the token's role is not Courier. An id that is not a UUID throws.
   */
  suspend fun myCourierId(): UUID? {
    val claims = tokenManager.loadToken()?.let { TokenManager.claimsOf(it) } ?: return null
    // The short role claim is tried first; only when it is blank is the long-form role claim URI
    // read.
    val role = claims.optString("role").ifBlank {
      claims.optString("http://schemas.microsoft.com/ws/2008/06/identity/claims/role")
    }
    // Any role other than Courier, compared case-insensitively, yields null, so a token with
    // another role returns null even if it carries a valid id.
    if (!role.equals("Courier", ignoreCase = true)) return null
    // The return inside ifBlank exits myCourierId with null when both id claims are blank, so
    // UUID.fromString never sees an empty string.
    val id = claims.optString("sub").ifBlank { claims.optString("nameid") }.ifBlank { return null }
    return UUID.fromString(id)
  }

  /** The open listings; a failed call throws with the back end's message. */
  suspend fun list(): List<DeliveryListing> =
    when (val result = listListings("open")) {
      is Success -> result.data
      is ErrorResult -> throw IllegalStateException(result.message)
      else -> emptyList()
    }

  private fun DeliveryBidDto.toDomain(): DeliveryBid =
    DeliveryBid(id, listingId, courierId, amountTry, note, status, createdAt)

  private fun DeliveryListingDto.toDomain(): DeliveryListing =
    DeliveryListing(
      id, customerId, photoUrl, description, pickupAddress, pickupLat, pickupLon,
      dropoffAddress, dropoffLat, dropoffLon, targetPrice, status, createdAt,
      expiresAt, awardedBidId, awardedOrderId, bidCount,
    )
}
