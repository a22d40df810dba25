/*
 * Callable that takes a delivery code, an optional note and optional proof bytes, and launches
 * DeliveryJobCoroutine in the receiving ActiveJobViewModel's scope.
 */
package app.activejob.ui

import androidx.lifecycle.viewModelScope
import com.fentazo.sadecekurye.active.ActiveJobViewModel
import kotlinx.coroutines.launch
import app.delivery.job.DeliveryJobCoroutine

class DeliverySubmitReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any,
    name: String,
    signature: String
) : kotlin.jvm.internal.l_2(arity, flags, owner, receiver, name, signature),
    Function3<String, String?, ByteArray?, Unit> {

    override fun invoke(code: String, note: String?, proof: ByteArray?) {
        val receiver1 = receiver as ActiveJobViewModel
        // Does nothing unless the view model's current state holds an order with a non-null id.
        val orderVal = receiver1.state.value.order ?: return
        val id = orderVal.id ?: return

        receiver1.viewModelScope.launch(block = DeliveryJobCoroutine(receiver1, proof, code, id, note, null, 2))
    }
}
