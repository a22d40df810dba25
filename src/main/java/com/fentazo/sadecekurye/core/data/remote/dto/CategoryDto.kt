/*
 * Serializable category record whose iconUrl may be missing and then is null.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CategoryDto(
    val id: String,
    val name: String,
    val iconUrl: String? = null,
)
