// STAND-IN, NOT A REAL CARD. A plain stand-in for a T.C. identity card held to the phone's NFC
// reader (a device the tests cannot have). It answers only the one command the app's identity
// check sends, SELECT of the travel-document application, with 90 00 (found) or 6A 82 (not
// found), and can act as a card taken away mid-read. It holds no data and decodes nothing.
package stubs.nfc

import auth.nfc.CardChannel
import java.io.IOException

class StandInIdCard(
    /** False: a card without the application (e.g. a bank card): answers 6A 82. */
    private val hasApplet: Boolean = true,
    /** True: the card leaves the field before answering. */
    private val removed: Boolean = false,
) : CardChannel {
    var connected = false
        private set
    val received = mutableListOf<ByteArray>()

    override fun connect() {
        if (removed) throw IOException("Tag was lost.")
        connected = true
    }

    override fun transceive(apdu: ByteArray): ByteArray {
        if (!connected) throw IOException("Not connected")
        received += apdu
        val isSelect = apdu.size >= 4 && apdu[1] == 0xA4.toByte() && apdu[2] == 0x04.toByte()
        return if (isSelect && hasApplet) byteArrayOf(0x90.toByte(), 0x00) else byteArrayOf(0x6A, 0x82.toByte())
    }

    override fun close() { connected = false }
}
