/*
 * Routes a callback value to the coordinator: kind 0 casts it to TaslakAdres and sets the
 * AddressTarget.Alis address, and any other kind casts it to String and stores it as the draft's
 * note.
 */
package app.delivery

import app.compose.support.ValueCallback
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.musteri.TaslakAdres

class AddressCallback(private val coordinator: MusteriAkisKoordinatoru, private val kind: Int) : ValueCallback<Any> {

    override fun invoke(value: Any) {
when (kind) {

    0 -> coordinator.updateAddress(value as TaslakAdres, AddressTarget.Alis)

    else -> coordinator.updateDraft(coordinator.currentDraft().copy(note = value as String))
}
    }
}
