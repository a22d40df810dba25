package tracking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The tracking screen's dialog slots, built once. */
class TrackingScreenComposables private constructor() {
    companion object {
        /** The label of the dialog's dismiss button (ScreenContentLambda's last kind). */
        @JvmField
        val textButtonContent: @Composable RowScope.() -> Unit = { Text("Vazgeç") }
    }
}
