/*
 * Immutable job listing record; salary, requirements and expiresAt may be null, and isActive is
 * kept as given.
 */
package com.fentazo.sadecekurye.core.domain.model

data class JobListing(
    val id: String,
    val title: String,
    val description: String,
    val category: String,
    val location: String,
    val salary: String?,
    val requirements: String?,
    val isActive: Boolean,
    val createdAt: String,
    val expiresAt: String?
)
