package provider

import app.result.Result

/** The courier's day screen data (app.repository.CourierRepository). */
interface CourierRepositoryContract {
    /** What to warn about documents; null when nothing is expired or expiring soon. */
    suspend fun getDocumentStatus(): Result<DocumentStatus?>

    suspend fun getProfile(): Result<UserProfileSummary>
}
