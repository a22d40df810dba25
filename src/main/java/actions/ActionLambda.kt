package actions

import com.fentazo.sadecekurye.emergency.EmergencyViewModel

/**
 * One-argument action bound to a view model and a value; [kind] picks the action.
 * Kind 6: the SOS sheet sends an alert with the typed note for the order in [argument].
 */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            6 -> (target as EmergencyViewModel).trigger(text, (argument as String?)?.ifBlank { null })
            else -> throw IllegalStateException("ActionLambda: unknown kind $kind")
        }
    }
}
