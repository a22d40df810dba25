package app.bugun.screen

import com.fentazo.sadecekurye.bugun.FiniteErrorKind
import com.fentazo.sadecekurye.core.data.remote.CourierDeliveryDto
import provider.DocumentStatus
import provider.FuelSummary
import provider.UserProfileSummary

/**
 * The courier's day screen. The first fifteen fields are BugunDurumu's, in its order (summary,
 * online switch, errors, fuel sheet); the rest are the delivery list and its paging, which
 * BugunViewModel fills.
 */
data class DailyState(
    val loading: Boolean = false,
    val initialLoadDone: Boolean = false,
    val refreshing: Boolean = false,
    @JvmField val summary: FuelSummary? = null,
    val profile: UserProfileSummary? = null,
    val documentWarning: DocumentStatus? = null,
    val online: Boolean = false,
    val statusUpdating: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val errorCode: Int? = null,
    val warning: String? = null,
    val permissionWarning: String? = null,
    val actionError: String? = null,
    val actionErrorCode: Int? = null,
    val fuelSheetOpen: Boolean = false,
    val orders: List<CourierDeliveryDto> = emptyList(),
    val loadingMore: Boolean = false,
    val currentPage: Int = 0,
    val totalPages: Int = 0,
    val paginationError: Boolean = false,
    val fetchError: FiniteErrorKind? = null,
    val errorMessage: String? = null,
    val stampToken: String? = null,
    val hasUtcOffset: Boolean = false,
    val dayCloseBanner: String? = null,
    val workStatusBusy: Boolean = false,
    val workStatusFlash: String? = null,
    val speedWarningToast: String? = null,
    val speedWarningPenalty: String? = null,
) {
    /** BugunDurumu over the first fifteen fields; the day's fuel estimate is its estimateCost. */
    internal val durum: BugunDurumu
        get() = BugunDurumu(
            loading, initialLoadDone, refreshing, summary, profile, documentWarning, online, statusUpdating,
            error, errorCode, warning, permissionWarning, actionError, actionErrorCode, fuelSheetOpen,
        )

    companion object {
        /** Deliveries asked for per page. */
        const val PAGE_SIZE = 20
    }
}
