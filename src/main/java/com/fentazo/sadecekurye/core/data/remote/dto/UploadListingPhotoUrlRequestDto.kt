/*
 * Serializable request body carrying only a file name and content type, with no document kind.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadListingPhotoUrlRequestDto(
    val fileName: String,
    val contentType: String,
)
