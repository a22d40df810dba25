/*
 * Holds a form's in-progress address as an immutable, serializable value and derives display
 * strings from it. Each optional part goes through StateCollector.nullIfBlank before listOfNotNull
 * drops the nulls. The remaining parts are joined with " · ". buildDescription and
 * buildFullAddress both reuse buildLocationDetails.
 */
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
    @SerialName("acikAdres") @JvmField val openAddress: String = "",
    @SerialName("ilceMahalle") @JvmField val district: String? = null,
    @SerialName("enlem") @JvmField val latitude: Double = 0.0,
    @SerialName("boylam") @JvmField val longitude: Double = 0.0,
    /** Bina / kat / daire bilgisi ayrı alanlarda tutulur. */
    @SerialName("bina") @JvmField val building: String? = null,
    @SerialName("kat") @JvmField val floor: String? = null,
    @SerialName("daire") @JvmField val apartment: String? = null,
    @SerialName("kapiKodu") @JvmField val doorCode: String? = null,
    @SerialName("tarif") @JvmField val directions: String? = null,
    @SerialName("kisiAdi") @JvmField val contactName: String? = null,
    @SerialName("kisiTelefonu") @JvmField val contactPhone: String? = null,
    /** Alıcı bilgileri kendisi girsin. */
    @SerialName("aliciKendiGirsin") @JvmField val recipientEntersSelf: Boolean = false,
) {
    /**
     * A coordinate equal to 0.0 counts as unset, matching the defaults, so latitude 0.0 with any
     * longitude yields false.
     */
    val hasCoordinates: Boolean get() = latitude != 0.0 && longitude != 0.0
    /**
     * Address text without a picked location still gives false.
     */
    val hasOpenAddress: Boolean
        get() = hasCoordinates && StateCollector.nullIfBlank(openAddress).isNullOrEmpty().not()

    /** [hasOpenAddress] in the call form. */
    fun hasOpenAddress(): Boolean = hasOpenAddress

    /**
     * Returns null rather than an empty string, so the callers' listOfNotNull drops it; building "A",
     * apartment "5" gives "Bina A · D:5".
     */
    fun buildLocationDetails(): String? = listOfNotNull(
        StateCollector.nullIfBlank(building)
            ?.let { "Bina $it" },
        StateCollector.nullIfBlank(floor)?.let { "Kat $it" },
        StateCollector.nullIfBlank(apartment)
            ?.let { "D:$it" },
    ).takeIf { it.isNotEmpty() }?.joinToString(" · ")

    /**
     * Orders open address, location details, "Zil: "-prefixed door code, then directions;
     * openAddress "X Sk. 3", apartment "5", doorCode "12" gives "X Sk. 3 · D:5 · Zil: 12". With
     * nothing filled it returns "" rather than null.
     */
    fun buildDescription(): String = listOfNotNull(
        StateCollector.nullIfBlank(openAddress),
        buildLocationDetails(),
        StateCollector.nullIfBlank(doorCode)
            ?.let { "Zil: $it" },
        StateCollector.nullIfBlank(directions),
    ).joinToString(" · ")

    /**
     * Same text as buildFullAddress.
     */
    fun tamAdres(): String = buildFullAddress()

    /**
     * Leaves out door code and directions; with nothing filled it returns "".
     */
    fun buildFullAddress(): String = listOfNotNull(
        StateCollector.nullIfBlank(openAddress),
        buildLocationDetails(),
    ).joinToString(" · ")
}
