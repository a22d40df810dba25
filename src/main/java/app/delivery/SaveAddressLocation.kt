package app.delivery

import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import kotlinx.coroutines.CoroutineScope

/** Verilen konum için adres çözümlemesini yapan coroutine bloğu. */
internal fun saveAddressLocation(
    viewModel: A2AdresViewModel,
    latitude: Double,
    longitude: Double,
): suspend CoroutineScope.() -> Unit = {
    viewModel.resolveAddress(latitude, longitude)
}
