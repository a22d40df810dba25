/*
 * Holds one feed post as an immutable value: author details, optional text, coordinates, location
 * name and audio, attached media items, tags, like and comment counts, and a like flag.
 */
package com.fentazo.sadecekurye.core.domain.model

data class Post(
    val id: String,
    val authorId: String,
    val authorName: String,
    val authorPhotoUrl: String?,
    val textContent: String?,
    val mediaItems: List<MediaItem>,
    val latitude: Double?,
    val longitude: Double?,
    val locationName: String?,
    val wazePinType: WazePinType?,
    val audioUrl: String?,
    val likeCount: Int,
    val commentCount: Int,
    val isLiked: Boolean,
    val createdAt: String,
    val tags: List<String>
)
