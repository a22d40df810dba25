package app.delivery

import com.fentazo.sadecekurye.musteri.KayitliAdres

/** The customer's recently used addresses (RecentAddressStore). */
interface RecentAddressSource {
    /** The recent addresses, most recently used first. */
    fun getRecentAddresses(): List<KayitliAdres>

    /** Records [address] as used now. */
    fun saveRecentAddress(address: KayitliAdres)
}
