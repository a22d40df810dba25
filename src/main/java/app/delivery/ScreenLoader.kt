package app.delivery

import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru

// Gönderiyi, adresleri akış koordinatörüne dolduracak şekilde görünüm modeline iletir
internal fun ScreenLoader(
    viewModel: A10GonderilerimViewModel,
    shipment: ShipmentItem,
    coordinator: MusteriAkisKoordinatoru,
    onHazir: () -> Unit,
): () -> Unit = {
    viewModel.tekrarGonder(shipment, AddressPrefillFunction(coordinator), onHazir)
}
