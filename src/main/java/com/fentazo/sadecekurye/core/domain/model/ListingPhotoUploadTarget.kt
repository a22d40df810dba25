/*
 * Immutable value holding an upload URL, a public URL and an object key, all plain strings.
 */
package com.fentazo.sadecekurye.core.domain.model

data class ListingPhotoUploadTarget(
    val uploadUrl: String,
    val publicUrl: String,
    val objectKey: String,
)
