/*
 * Holds the daily screen's DailyState in one MutableStateFlow. fetchOrders replaces the list with
 * page 1 together with the day's summary and profile, and loadNextPage appends the following
 * pages. goOnline changes the availability state. Each action sets its busy flag synchronously
 * before launching, so the screen reacts at once, and clears that flag in every outcome. Fetch
 * failures are sorted into a redirect kind or a retryable error.
 */
package com.fentazo.sadecekurye.bugun

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bugun.screen.DailyState
import app.repository.CourierRepository
import app.result.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.CourierRepositoryContract

@HiltViewModel
class BugunViewModel @Inject constructor(
    internal val repository: CourierRepositoryContract
) : ViewModel() {

    /**
     * DailyState is built positionally with fifteen values. It is internal so that code in the
     * same module can update it.
     */
    internal val _state = MutableStateFlow(
        DailyState(false, false, false, null, null, null, false, false, null, null, null, null, null, null, false)
    )
    val uiState = _state.asStateFlow()

    // `viaPullToRefresh` turns a guard error into a redirect; otherwise a plain
    // retryable error is shown instead.
    fun fetchOrders(viaPullToRefresh: Boolean) {
        _state.update { it.copy(loading = true, fetchError = null, errorMessage = null, workStatusFlash = null) }
        viewModelScope.launch {
            try {
                // This always requests page 1, and the success branch replaces orders rather than
                // appending and resets currentPage to 1.
                val batch = repository.fetchPage(page = 1, pageSize = DailyState.PAGE_SIZE)
                // The day's summary (distance, litre price, online state; its amount the list's
                // earnings of today) and the courier's profile (name, goal) come with the list.
                val summary = repository.getTodaySummary().getOrNull()
                // Any result other than Success leaves profile null. A null summary leaves the
                // online flag at its previous value.
                val profile = (repository.getProfile() as? Success)?.data
                _state.update {
                    it.copy(
                        summary = summary?.copy(earnings = CourierRepository.todayEarnings(batch.orders)),
                        online = summary?.online ?: it.online,
                        profile = profile,
                        orders = batch.orders,
                        loading = false,
                        currentPage = 1,
                        totalPages = batch.totalPages,
                        fetchError = null,
                        errorMessage = null,
                        stampToken = batch.stampToken,
                        hasUtcOffset = batch.hasUtcOffset
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled viewModelScope is not reported as a
                // retryable error.
                throw e
            } catch (e: Exception) {
                val kind = if (e is FiniteCourierException) e.kind else null

                // Also map a direct 401/403 response status to a redirect.
                val status = (e as? KHttpException)?.status
                // The kind check comes first. A FiniteCourierException of kind Forced stays
                // Forced. A KHttpException with Unauthorized becomes Forced, and one with
                // Forbidden becomes ReclaimedByCenter. Anything else, such as a timeout, gives
                // null.
                val guardKind = when {
                    kind == FiniteErrorKind.Forced || kind == FiniteErrorKind.ReclaimedByCenter -> kind
                    status == HttpStatusCode.Unauthorized -> FiniteErrorKind.Forced
                    status == HttpStatusCode.Forbidden -> FiniteErrorKind.ReclaimedByCenter
                    else -> null
                }
                when {
                    // For example, a 401 during a fetch that did not come from pull-to-refresh
                    // still ends as Retryable. The orders already shown are kept.
                    guardKind != null && viaPullToRefresh ->
                        _state.update { it.copy(loading = false, fetchError = guardKind) }
                    else ->
                        _state.update { it.copy(loading = false, fetchError = FiniteErrorKind.Retryable) }
                }
            }
        }
    }

    /** Opens the fuel sheet (a tap on the fuel figure) or closes it (the sheet's dismiss). */
    fun setFuelSheetOpen(open: Boolean) {
        _state.update { it.copy(fuelSheetOpen = open) }
    }

    fun dismissDayCloseBanner() {
        _state.update { it.copy(dayCloseBanner = null) }
    }

    fun loadNextPage() {
        // Only loadingMore gates the call. Because it is set before the launch, a second tap
        // returns at once.
        if (_state.value.loadingMore) return
        _state.update { it.copy(loadingMore = true) }
        viewModelScope.launch {
            // nextPage is read from the current state, so currentPage 2 requests page 3.
            // currentPage advances only on success, so a retry after a failure asks for the same
            // page.
            val nextPage = _state.value.currentPage + 1
            try {
                val batch = repository.fetchPage(page = nextPage, pageSize = DailyState.PAGE_SIZE)
                _state.update {
                    it.copy(
                        orders = (it.orders + batch.orders),
                        loadingMore = false,
                        currentPage = nextPage,
                        totalPages = batch.totalPages,
                        paginationError = false,
                        stampToken = batch.stampToken,
                        hasUtcOffset = batch.hasUtcOffset
                    )
                }
            } catch (e: Exception) {
                // orders and currentPage stay unchanged, and paginationError lets the screen offer
                // a retry.
                _state.update { it.copy(loadingMore = false, paginationError = true) }
            }
        }
    }

    fun goOnline() {
        // Any earlier speed warning is cleared before the new request.
        _state.update { it.copy(workStatusBusy = true, speedWarningToast = null, speedWarningPenalty = null) }
        viewModelScope.launch {
            try {
                val outcome = repository.goOnline()
                _state.update {
                    it.copy(
                        workStatusBusy = false,
                        online = true,
                        workStatusFlash = "${outcome.resultCode} / ${outcome.businessCode}",
                        speedWarningToast = outcome.speedWarning
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On failure online keeps its previous value. The fixed text is used only when the
                // exception has no message.
                _state.update {
                    it.copy(
                        workStatusBusy = false,
                        errorMessage = e.message ?: "Çevrim içi olunamadı"
                    )
                }
            }
        }
    }

    /**
     * Internal, so code elsewhere in the module can read these status sets. errorCodes returns the
     * same set as GUARDED_STATUS_CODES.
     */
    internal companion object {
        // HTTP status codes the screen treats specially.
        val GUARDED_STATUS_CODES = setOf(403, 409, 422)

        /** The error codes the availability switch shows as a warning (the guarded ones). */
        val errorCodes: Set<Int> get() = GUARDED_STATUS_CODES
    }
}
