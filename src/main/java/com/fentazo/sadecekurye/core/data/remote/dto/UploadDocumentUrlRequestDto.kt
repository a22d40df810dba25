/*
 * Carries a document kind, file name and content type as a kotlinx-serialized request body.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentUrlRequestDto(
    val documentKind: String,
    val fileName: String,
    val contentType: String,
)
