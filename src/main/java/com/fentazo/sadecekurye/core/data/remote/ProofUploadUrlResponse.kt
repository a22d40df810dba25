/*
 * Serializable reply carrying an upload URL, a public URL and an object key.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ProofUploadUrlResponse(
    val uploadUrl: String,
    val publicUrl: String,
    val objectKey: String,
)
