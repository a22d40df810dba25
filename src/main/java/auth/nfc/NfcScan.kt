package auth.nfc

import android.nfc.Tag
import android.nfc.tech.IsoDep
import java.io.Closeable
import java.io.IOException

/** Where the NFC identity check stands; the scan sheet draws one view per phase. */
enum class NfcPhase { WAITING, SCANNING, SUCCESS, ERROR, DISABLED }

/** The scan sheet's state: its phase and, for ERROR, what went wrong. */
data class NfcUiState(val phase: NfcPhase = NfcPhase.WAITING, val message: String? = null)

/** What one read of the card gave. */
sealed class NfcScanState {
    data object Success : NfcScanState()
    data class Error(val message: String) : NfcScanState()
}

/** An ISO 14443-4 (ISO-DEP) link to a card; on a phone, [IsoDepChannel]. */
interface CardChannel : Closeable {
    fun connect()
    fun transceive(apdu: ByteArray): ByteArray
}

/** [CardChannel] over the platform's IsoDep. */
class IsoDepChannel(private val isoDep: IsoDep) : CardChannel {
    override fun connect() {
        isoDep.connect()
        isoDep.timeout = 5_000
    }
    override fun transceive(apdu: ByteArray): ByteArray = isoDep.transceive(apdu)
    override fun close() = runCatching { isoDep.close() }.let { }
}

/**
 * Talks APDUs to the identity card: the check selects the card's travel-document application
 * (ICAO Doc 9303 LDS1, AID A0 00 00 02 47 10 01), which an electronic identity card answers with
 * status word 90 00.
 */
class ApduTransceiver(
    private val open: (Tag) -> CardChannel? = { tag -> IsoDep.get(tag)?.let(::IsoDepChannel) },
) {
    /** Opens [tag] and selects the applet. A tag that is not ISO-DEP is no identity card. */
    fun selectApplet(tag: Tag): NfcScanState {
        val channel = open(tag) ?: return NfcScanState.Error("Bu kart bir kimlik kartı değil.")
        return selectApplet(channel)
    }

    fun selectApplet(channel: CardChannel): NfcScanState = try {
        channel.use {
            it.connect()
            val response = it.transceive(SELECT_APPLET)
            if (response.size >= 2 && response[response.size - 2] == 0x90.toByte() && response[response.size - 1] == 0x00.toByte()) {
                NfcScanState.Success
            } else {
                NfcScanState.Error("Kimlik kartı tanınmadı.")
            }
        }
    } catch (e: IOException) {
        NfcScanState.Error("Kart okunamadı. Kartı telefonun arkasında sabit tut ve tekrar dene.")
    }

    companion object {
        /** SELECT by name (CLA 00, INS A4, P1 04, P2 0C) of the LDS1 application. */
        val SELECT_APPLET: ByteArray = byteArrayOf(
            0x00, 0xA4.toByte(), 0x04, 0x0C, 0x07,
            0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01,
        )
    }
}
