package app.delivery

import android.net.Uri
import androidx.compose.ui.focus.FocusState

// mode 0 passes the focus flag, 1 passes any picked Uri, other modes only non-null Uris
class CallbackAdapter(private val f: (Any?) -> Unit, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Throws if mode 0 is given anything but a FocusState.
                val state = value as FocusState
                f(state.isFocused)
            }
            // Forwards null as well.
            1 -> f(value as Uri?)
            else -> {
                // A null Uri is dropped here, so f only sees non-null values.
                val uri = value as Uri?
                if (uri != null) {
                    f(uri)
                }
            }
        }
    }
}
