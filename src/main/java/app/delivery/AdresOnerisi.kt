package app.delivery

import com.fentazo.sadecekurye.musteri.TaslakAdres

/**
 * Only altBaslik is optional, and every suggestion carries a full TaslakAdres.
 */
data class AdresOnerisi(
    val id: String,
    val kaynak: AddressSource,
    val baslik: String,
    val altBaslik: String?,
    val adres: TaslakAdres,
)

/** Where a suggestion comes from, under the name the suggestion types use. */
typealias AddressSource = AddressCategory
