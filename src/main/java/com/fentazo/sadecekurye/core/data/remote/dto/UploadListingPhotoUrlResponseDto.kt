/*
 * Serializable response carrying an upload URL, a public URL and an object key, all required
 * strings.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadListingPhotoUrlResponseDto(
    val uploadUrl: String,
    val publicUrl: String,
    val objectKey: String,
)
