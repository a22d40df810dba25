/*
 * Immutable record of one application to a job listing, tied to it by jobListingId; the cover
 * letter may be null.
 */
package com.fentazo.sadecekurye.core.domain.model

data class JobApplication(
    val id: String,
    val jobListingId: String,
    val applicantName: String,
    val applicantEmail: String,
    val applicantPhone: String,
    val coverLetter: String?,
    val status: String,
    val createdAt: String
)
