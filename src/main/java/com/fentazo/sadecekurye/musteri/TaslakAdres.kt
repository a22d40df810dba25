package com.fentazo.sadecekurye.musteri

import androidx.compose.runtime.Immutable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.StateCollector

/**
 * Formdaki canlı adres taslağı.
 */
@Immutable
@Serializable
data class TaslakAdres(
    @SerialName("acikAdres") val acikAdres: String = "",
    @SerialName("ilceMahalle") val ilceMahalle: String? = null,
    @SerialName("enlem") val enlem: Double = 0.0,
    @SerialName("boylam") val boylam: Double = 0.0,
    /** Bina / kat / daire bilgisi ayrı alanlarda tutulur. */
    @SerialName("bina") val bina: String? = null,
    @SerialName("kat") val kat: String? = null,
    @SerialName("daire") val daire: String? = null,
    @SerialName("kapiKodu") val kapiKodu: String? = null,
    @SerialName("tarif") val tarif: String? = null,
    @SerialName("kisiAdi") val kisiAdi: String? = null,
    @SerialName("kisiTelefonu") val kisiTelefonu: String? = null,
    /** Alıcı bilgileri kendisi girsin. */
    @SerialName("aliciKendiGirsin") val aliciKendiGirsin: Boolean = false,
) {
    /**
     * A value of 0.0 counts as unset, so a point lying exactly on the equator or prime meridian
     * reads as having no coordinates.
     */
    val hasCoordinates: Boolean get() = enlem != 0.0 && boylam != 0.0
    /**
     * Needs both coordinates and a non-empty open address.
     */
    val hasOpenAddress: Boolean
        get() = hasCoordinates && StateCollector.nullIfBlank(acikAdres).isNullOrEmpty().not()

    /**
     * Returns null rather than an empty string, so the callers' listOfNotNull drops it; bina "A",
     * daire "5" gives "Bina A · D:5".
     */
    fun buildLocationDetails(): String? = listOfNotNull(
        StateCollector.nullIfBlank(bina)
            ?.let { "Bina $it" },
        StateCollector.nullIfBlank(kat)?.let { "Kat $it" },
        StateCollector.nullIfBlank(daire)
            ?.let { "D:$it" },
    ).takeIf { it.isNotEmpty() }?.joinToString(" · ")

    /**
     * Missing parts are skipped without leaving separators; if all are missing, the result is "".
     */
    fun buildDescription(): String = listOfNotNull(
        StateCollector.nullIfBlank(acikAdres),
        buildLocationDetails(),
        StateCollector.nullIfBlank(kapiKodu)
            ?.let { "Zil: $it" },
        StateCollector.nullIfBlank(tarif),
    ).joinToString(" · ")

    /**
     * Same as the description but without the door code and directions.
     */
    fun buildFullAddress(): String = listOfNotNull(
        StateCollector.nullIfBlank(acikAdres),
        buildLocationDetails(),
    ).joinToString(" · ")
}
