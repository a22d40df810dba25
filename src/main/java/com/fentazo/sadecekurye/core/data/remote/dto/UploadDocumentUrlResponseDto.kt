/*
 * Serializable reply that holds an upload URL, a public URL and an object key.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentUrlResponseDto(
    val uploadUrl: String,
    val publicUrl: String,
    val objectKey: String,
)
