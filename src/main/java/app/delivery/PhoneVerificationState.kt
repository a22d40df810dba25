/*
 * Holds one immutable snapshot of the phone-verification screen: step, typed digits, consent,
 * code, in-flight flags, errors, countdowns and attempt counts. Because every property is a val,
 * each state change needs a new instance, usually made with copy. Derived getters give the lock
 * state and the names the screen reads.
 */
package app.delivery

import app.ui.components.BugunInfo

data class PhoneVerificationState(
    val step: VerificationStep,
    val phones: String,
    val commercialConsent: Boolean,
    val phoneTouched: Boolean,
    val code: String,
    val sending: Boolean,
    val verifying: Boolean,
    val incomplete: Boolean,
    val errorType: BugunInfo?,
    val codeError: String?,
    val phoneServerError: String?,
    val remainingSeconds: Int,
    val wrongAttempts: Int,
    val lockRemainingSeconds: Int,
    val verified: Boolean,
) {
    /**
     * The lock holds only while its countdown is above zero, so 0 or any negative value counts as
     * unlocked.
     */
    val isLocked: Boolean get() = lockRemainingSeconds > 0

    /** The typed digits, the server's phone error, the error kind, and "no shipment yet", as the screen reads them. */
    val phone: String get() = phones
    val phoneError: String? get() = phoneServerError
    val error: BugunInfo? get() = errorType
    val shipmentMissing: Boolean get() = incomplete

    /**
     * The printed labels are Turkish and differ from the property names, and the derived getters
     * are not printed.
     */
    override fun toString(): String =
        "A5Durumu(adim=$step, telefonHaneleri=$phones, ticariIletiOnayi=$commercialConsent, " +
            "telefonDokunuldu=$phoneTouched, kod=$code, gonderiliyor=$sending, dogrulaniyor=$verifying, " +
            "girdiEksik=$incomplete, hataTuru=$errorType, kodHatasi=$codeError, " +
            "telefonSunucuHatasi=$phoneServerError, kalanSaniye=$remainingSeconds, " +
            "yanlisDeneme=$wrongAttempts, kilitKalanSaniye=$lockRemainingSeconds, dogrulandi=$verified)"
}
