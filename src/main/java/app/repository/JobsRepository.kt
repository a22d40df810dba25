/*
 * Loads one page of job listings through the jobs API and maps each DTO item to a JobListing. It
 * returns an ErrorResult when the response reports failure or has no value, or when any exception
 * is thrown.
 */
package app.repository

import app.result.ErrorResult
import provider.JobListingRepository
import app.result.Result
import app.result.Success
import applog.AppLog
import com.fentazo.sadecekurye.core.data.remote.JobsApiService
import com.fentazo.sadecekurye.core.data.remote.dto.JobDtos
import com.fentazo.sadecekurye.core.domain.model.JobListing

class JobsRepository(private val jobsApi: JobsApiService) : JobListingRepository {
    override suspend fun fetchJobs(page: Int, pageSize: Int): Result<List<JobListing>> {
        return try {
            val response = jobsApi.getJobs(null, null, page, pageSize)
            if (!response.success || response.value == null) {
                return ErrorResult(response.error ?: "İş ilanları yüklenemedi", response.statusCode)
            }
            // Only the items list of the page response is mapped and returned.
            Success(response.value.items.map { it.toModel() })
        } catch (ex: Exception) {
            AppLog.tree.log()
            ErrorResult(ex.localizedMessage ?: "Bağlantı hatası", null)
        }
    }

    private fun JobDtos.JobListingDto.toModel(): JobListing =
        JobListing(
            id = id,
            title = title,
            description = description,
            category = category,
            location = location,
            salary = salary,
            requirements = requirements,
            isActive = isActive,
            createdAt = createdAt,
            expiresAt = expiresAt
        )
}
