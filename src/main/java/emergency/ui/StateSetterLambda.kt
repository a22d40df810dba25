/*
 * Applies an incoming value to one shared MutableState, with kind choosing the cast, the filter or
 * the update rule; a value that fails a filter leaves the state unchanged.
 */
package emergency.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.SelectedItem
import java.util.regex.Pattern

class StateSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        // Each branch casts o to its expected type, so a value of another type throws
        // ClassCastException.
        when (kind) {
            0 -> state.value = o as String
            1 -> state.value = o as Boolean
            2 -> state.value = o as Boolean
            3 -> {                                                 // keeps the first value that was set
                state.value = (state.value as SelectedItem?) ?: (o as SelectedItem)
            }
            4 -> state.value = o as String
            5 -> {
                (o as Bitmap?)?.let { state.value = it }
            }
            6 -> {                                                // up to four digits only
                val raw = o as String
                // For example, "0123" and "" are stored, while "12345" and "12a" are dropped.
                if (raw.length <= 4 && raw.all { it.isDigit() }) state.value = raw
            }
            7 -> {
                // An empty map gives false.
                val anyChecked = (o as Map<*, Boolean>).values.any { it }
                state.value = anyChecked
            }
            8 -> state.value = o as Boolean
            9 -> {                                                // decimal number input
                val text = o as String
                // Accepts "", "12.", ".5" and "3.14" but rejects "1.2.3" and "-1".
                if (Pattern.compile("^[0-9]*\\.?[0-9]*$").matcher(text).matches()) state.value = text
            }
            10 -> state.value = o as String
            11 -> state.value = o as String
            // Flips the stored Boolean and ignores o.
            12 -> state.value = (state.value as Boolean).not()
            else -> {
                val txt = o as String
                if (txt.length <= 4 && txt.all { it.isDigit() }) state.value = txt
            }
        }
    }
}
