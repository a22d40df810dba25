/*
 * Kotlinx-serializable shapes for job listings, a listing result that pairs items with a total
 * count, submitted applications, and the body used to apply. Fields with defaults may be missing
 * from decoded input and then take those defaults.
 */
package com.fentazo.sadecekurye.core.data.remote.dto

import kotlinx.serialization.Serializable

object JobDtos {

    @Serializable
    data class JobListingDto(
        val id: String,
        val title: String,
        val description: String,
        val category: String,
        val location: String,
        val salary: String? = null,
        val requirements: String? = null,
        val isActive: Boolean = true,
        val createdAt: String = "",
        val expiresAt: String? = null
    )

    /**
     * The total is carried apart from items, so it need not equal items.size.
     */
    @Serializable
    data class JobListResult(
        val items: List<JobListingDto>,
        val total: Long
    )

    @Serializable
    data class JobApplicationDto(
        val id: String,
        val jobListingId: String,
        val applicantName: String,
        val applicantEmail: String,
        val applicantPhone: String,
        val coverLetter: String? = null,
        val status: String = "",
        val createdAt: String = ""
    )

    /**
     * Has no job id, id or status; those appear only on JobApplicationDto.
     */
    @Serializable
    data class ApplyToJobBody(
        val applicantName: String,
        val applicantEmail: String,
        val applicantPhone: String,
        val coverLetter: String? = null
    )
}
