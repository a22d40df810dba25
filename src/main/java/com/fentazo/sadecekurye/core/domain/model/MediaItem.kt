/*
 * Immutable media reference: a URL, a free-form type string and an optional thumbnail URL.
 */
package com.fentazo.sadecekurye.core.domain.model

data class MediaItem(
    val url: String,
    val type: String,
    val thumbnailUrl: String?,
)
