package app.delivery

import com.fentazo.sadecekurye.musteri.TaslakAdres

/** A row of the address search's suggestions: its title and subtitle, and the address it picks. */
data class AddressSuggestion(
    val id: String,
    val category: AddressCategory,
    val title: String,
    val subtitle: String,
    val address: TaslakAdres,
) {
    /** The group the search panel shows this row under. */
    val source: AddressCategory get() = category

    /** The second line of the row; null (a single-line row) when there is none. */
    val description: String? get() = subtitle.ifBlank { null }
}
