/*
 * Serializable request body naming an upload content type, defaulting to JPEG.
 */
package com.fentazo.sadecekurye.core.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ProofUploadUrlBody(val contentType: String = "image/jpeg")
