/*
 * Defines the serializable data shapes for a social feed: posts with optional media, location,
 * map-pin and audio fields, comments on posts, and the request bodies for creating a post or
 * adding a comment. kotlinx.serialization converts them to and from the wire format.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Social feed DTO'ları.
 */
object SocialDtos {

    /**
     * When decoding, a missing field takes its default, so only id, authorId and authorName must
     * be present.
     */
    @Serializable
    data class PostDto(
        val id: String,
        val authorId: String,
        val authorName: String,
        val authorPhotoUrl: String? = null,
        val textContent: String? = null,
        val mediaItems: List<MediaItemDto> = emptyList(),
        val latitude: Double? = null,
        val longitude: Double? = null,
        val locationName: String? = null,
        val wazePinType: Int? = null,                      // Waze pin ikonu
        val audioUrl: String? = null,                      // sesli paylaşım dosyası
        val likeCount: Int = 0,
        val commentCount: Int = 0,
        val createdAt: String = "",
        val tags: List<String> = emptyList()
    )

    @Serializable
    data class MediaItemDto(
        val url: String,
        val type: String,
        val thumbnailUrl: String? = null
    )

    @Serializable
    data class CommentDto(
        val id: String,
        val authorId: String,
        val authorName: String,
        val content: String,
        val createdAt: String
    )

    /**
     * Every field is nullable and defaults to null, so a body with nothing set can still be built.
     */
    @Serializable
    data class CreatePostBody(
        val textContent: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val tags: List<String>? = null,
        val wazePinType: Int? = null,
        val audioUrl: String? = null
    ) {
        /**
         * Only the text, coordinates and pin type are set here; tags and audioUrl stay null.
         */
        companion object {
            /** A map pin: its text, place and WazePinType ordinal. */
            fun wazePin(wazePinType: Int, latitude: Double, longitude: Double, textContent: String) =
                CreatePostBody(textContent = textContent, latitude = latitude, longitude = longitude, wazePinType = wazePinType)
        }
    }

    @Serializable
    data class AddCommentBody(val content: String)
}
