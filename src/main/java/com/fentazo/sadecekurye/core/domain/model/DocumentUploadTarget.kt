/*
 * Pairs a document's upload URL with its public URL and object key.
 */
package com.fentazo.sadecekurye.core.domain.model

data class DocumentUploadTarget(
    val uploadUrl: String,
    val publicUrl: String,
    val objectKey: String,
)
