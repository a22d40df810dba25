package app.delivery

import com.fentazo.sadecekurye.musteri.TaslakAdres

/** A row of the address search's suggestions: its title and subtitle, and the address it picks. */
data class AddressSuggestion(
    val id: String,
    val category: AddressCategory,
    val title: String,
    val subtitle: String,
    val address: TaslakAdres,
)
