/*
 * Declares how job listings are fetched: one page at a time, by default the first page of twenty.
 */
package provider

import app.result.Result
import com.fentazo.sadecekurye.core.domain.model.JobListing

/** Job listings for couriers (app.repository.JobsRepository). */
interface JobListingRepository {
    suspend fun fetchJobs(page: Int = 1, pageSize: Int = 20): Result<List<JobListing>>
}
