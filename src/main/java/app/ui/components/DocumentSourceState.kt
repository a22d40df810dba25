package app.ui.components

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class DocumentSourceState(
    @JvmField val onPicked: (Uri?) -> Unit,
) {
    var sheetVisible by mutableStateOf(false)
    /**
     * Plain field, not snapshot state. Changing it never recomposes; it only carries the capture
     * target to the camera callback.
     */
    @JvmField var pendingUri: Uri? = null

    /** Opens the camera/gallery/file sheet. */
    fun show() { sheetVisible = true }
}
