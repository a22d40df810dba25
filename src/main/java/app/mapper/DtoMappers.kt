/*
 * Converts network DTOs for orders, social posts, user profiles and courier onboarding into the
 * app's domain models. Each function is an extension that copies fields by name. Only posts and
 * profiles add logic: posts turn nested media and pin numbers into domain types, and profiles fill
 * in courier defaults.
 */
package app.mapper

import com.fentazo.sadecekurye.core.data.remote.OrderDto
import com.fentazo.sadecekurye.core.data.remote.dto.CourierOnboardingDto
import com.fentazo.sadecekurye.core.data.remote.dto.SocialDtos
import com.fentazo.sadecekurye.core.data.remote.dto.UserProfileDto
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding
import com.fentazo.sadecekurye.core.domain.model.CourierProfileInfo
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.MediaItem
import com.fentazo.sadecekurye.core.domain.model.Post
import com.fentazo.sadecekurye.core.domain.model.UserProfile
import com.fentazo.sadecekurye.core.domain.model.WazePinType

/**
 * Field values are passed through unchanged, with no defaults or conversions.
 */
fun OrderDto.toDeliveryOrder(): DeliveryOrder {
    return DeliveryOrder(
        id = id,
        trackingNumber = trackingNumber,
        status = status,
        pickupAddress = pickupAddress,
        pickupLat = pickupLat,
        pickupLon = pickupLon,
        dropoffAddress = dropoffAddress,
        dropoffLat = dropoffLat,
        dropoffLon = dropoffLon,
        price = price,
        courierEarning = courierEarning,
        packageDescription = packageDescription,
        pickupContactName = pickupContactName,
        pickupContactPhone = pickupContactPhone,
        dropoffContactName = dropoffContactName,
        dropoffContactPhone = dropoffContactPhone,
        deliveryWindow = deliveryWindow,
        deliveryConfirmationCode = deliveryConfirmationCode,
        isInsured = isInsured,
    )
}

/**
 * Media items are mapped one by one, and a pin type number goes through toInt and
 * WazePinType.fromValue while a null pin type stays null. isLiked always starts as false here.
 */
fun SocialDtos.PostDto.toPost(): Post {
    return Post(
        id = id,
        authorId = authorId,
        authorName = authorName,
        authorPhotoUrl = authorPhotoUrl,
        textContent = textContent,
        mediaItems = mediaItems.map { it.toMediaItem() },
        latitude = latitude,
        longitude = longitude,
        locationName = locationName,
        wazePinType = wazePinType?.toInt()?.let { WazePinType.fromValue(it) },
        audioUrl = audioUrl,
        likeCount = likeCount,
        commentCount = commentCount,
        isLiked = false,
        createdAt = createdAt,
        tags = tags,
    )
}

/**
 * Passes url, type and thumbnailUrl by position, in that order.
 */
private fun SocialDtos.MediaItemDto.toMediaItem(): MediaItem = MediaItem(url, type, thumbnailUrl)

/**
 * The role check is an exact, case-sensitive comparison with "Courier".
 */
fun UserProfileDto.toUserProfile(): UserProfile = UserProfile(
    id = id,
    email = email,
    fullName = fullName,
    phoneNumber = phoneNumber,
    role = role,
    profilePhotoUrl = profilePhotoUrl,
    courierProfile = if (role == "Courier") {
        // Missing courier fields fall back to false, 0.0, 0 or an empty plate, so a courier
        // profile is still built from a sparse response.
        CourierProfileInfo(
            isVerified = isVerified ?: false,
            isOnline = isOnline ?: false,
            walletBalance = walletBalance ?: 0.0,
            rating = rating ?: 0.0,
            totalDeliveries = totalDeliveries ?: 0,
            vehiclePlate = vehiclePlate ?: "",
        )
    } else {
        // Any role other than exactly "Courier" yields no courier profile.
        null
    },
)

/** The courier's onboarding record as the app reads it; fields are copied unchanged. */
fun CourierOnboardingDto.toCourierOnboarding(): CourierOnboarding = CourierOnboarding(
    status = onboardingStatus,
    hasAllRequiredDocuments = hasAllRequiredDocuments,
    nationalIdFrontUrl = nationalIdFrontUrl,
    nationalIdBackUrl = nationalIdBackUrl,
    driverLicenseUrl = driverLicenseUrl,
    insuranceUrl = insuranceUrl,
    psychometricCertificateUrl = psychometricCertificateUrl,
    rejectionReason = rejectionReason,
    documentsSubmittedAt = documentsSubmittedAt,
    approvedAt = approvedAt,
    expiredDocuments = expiredDocuments,
    daysUntilNextExpiry = daysUntilNextExpiry,
    nationalIdExpiresAt = nationalIdExpiresAt,
    driverLicenseExpiresAt = driverLicenseExpiresAt,
    insuranceExpiresAt = insuranceExpiresAt,
    psychometricCertificateExpiresAt = psychometricCertificateExpiresAt,
)
