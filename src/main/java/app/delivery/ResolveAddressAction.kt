/*
 * Reverse-geocodes one coordinate through the view model's geocoder and reports the result into
 * its UI state. The resolving flag is cleared whatever the outcome.
 */
package app.delivery

import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.TaslakAdres
import kotlinx.coroutines.flow.update

class ResolveAddressAction(
    private val viewModel: A1GonderiBaslatViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val onAddressResolved: (TaslakAdres) -> Unit,
) {
    suspend operator fun invoke() {
        val state = viewModel.uiState
        val result = runCatching { viewModel.geocoder.reverseGeocode(latitude, longitude) }
        state.update { it.copy(isResolvingLocation = false) }
        result
            .onFailure { error ->
                val message = error.message ?: "Adres çözülemedi"
                // A thrown error is stored as `locationError`, with a fixed text when it has no
                // message. A null address is reported through `showError` instead.
                state.update { it.copy(locationError = message) }
            }
            .onSuccess { address ->
                address?.let(onAddressResolved)
                    ?: viewModel.showError("Konumunuz alınamadı. Adresi haritadan seçebilirsiniz.")
            }
    }
}
