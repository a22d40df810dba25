package app.delivery

import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.musteri.TaslakAdres

// Gönderi adreslerini koordinatördeki taslağa geçmişten dolduran referans
internal fun AddressPrefillFunction(
    coordinator: MusteriAkisKoordinatoru,
): (TaslakAdres, TaslakAdres) -> Unit = coordinator::gecmistenDoldur
