/*
 * Keeps the courier auction screen's state in one MutableStateFlow, exposed read-only as uiState
 * and writable as state. On creation it fetches the courier id and then loads the listing rows. If
 * fetching the id throws, only notSignedIn is set and no rows are loaded. A load failure keeps the
 * earlier rows and sets an error message.
 */
package com.fentazo.sadecekurye.auction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auction.ui.AuctionCourierState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.AuctionRepository

@HiltViewModel
class AuctionCourierViewModel @Inject constructor(
    val repo: AuctionRepository
) : ViewModel() {

    private val _state = MutableStateFlow(AuctionCourierState(emptyList(), false, null, false, null))
    val uiState = _state.asStateFlow()

    /** The writable state, for the bid, dismiss and reset actions beside the screen. */
    val state: MutableStateFlow<AuctionCourierState> get() = _state

    init {
        viewModelScope.launch {
            try {
                val courierId = repo.myCourierId()
                _state.update { it.copy(myCourierId = courierId) }
                // A null id still loads the rows; the refresh then marks notSignedIn as true.
                refresh(courierId)
            } catch (e: Exception) {
                _state.update { it.copy(notSignedIn = true) }
            }
        }
    }

    private suspend fun refresh(courierId: UUID?) {
        try {
            val rows = repo.list()
            // copiedPassword takes the first non-null passwordToken in row order. For example,
            // tokens [null, "a", "b"] give "a"; with no tokens it is null.
            val withPass = rows.filter { it.passwordToken != null }
            val text = withPass.firstNotNullOfOrNull { it.passwordToken }
            _state.update {
                it.copy(
                    rows = rows,
                    // The screen lists state.listings, so the loaded rows are shown there too.
                    listings = rows,
                    notSignedIn = courierId == null,
                    error = null,
                    copiedPassword = text
                )
            }
        } catch (e: Exception) {
            // rows and listings keep their previous values. The fixed text is used only when the
            // exception has no message.
            _state.update { it.copy(error = e.message ?: "Yüklenemedi") }
        }
    }
}
