package provider

import app.result.Result

/** The courier's day screen data (app.repository.CourierRepository). */
interface CourierRepositoryContract {
    /** What to warn about documents; null when nothing is expired or expiring soon. */
    suspend fun getDocumentStatus(): Result<DocumentStatus?>

    suspend fun getProfile(): Result<UserProfileSummary>

    /** The day's summary: today's distance (km) and litre price for the fuel estimate, and the online state. */
    suspend fun getTodaySummary(): kotlin.Result<FuelSummary>

    /** A page of the courier's deliveries; failures are thrown (com.fentazo.sadecekurye.bugun.KHttpException for HTTP). */
    suspend fun fetchPage(page: Int, pageSize: Int): DeliveryPage

    /** Sets the courier online; a refusal is thrown as KHttpException. */
    suspend fun goOnline(): OnlineOutcome

    /** Runs [block]; an exception becomes an ErrorResult with [context] as its fallback message. */
    suspend fun <T> fetchOrError(context: String, block: suspend () -> Result<T>): Result<T>
}
