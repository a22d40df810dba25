/*
 * Holds a category's id and name; the icon URL is optional and defaults to null.
 */
package com.fentazo.sadecekurye.core.domain.model

data class CommerceCategory(
    val id: String,
    val name: String,
    val iconUrl: String? = null
)
