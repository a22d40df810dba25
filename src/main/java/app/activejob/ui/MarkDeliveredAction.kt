/*
 * Callable that submits a status through onSubmit and then clears the form state it shares with
 * its creator. A note and photo are sent only when the status is exactly "Delivered", and the
 * photo bitmap is JPEG-encoded to bytes first.
 */
package app.activejob.ui

import androidx.compose.runtime.MutableState
import java.io.ByteArrayOutputStream

class MarkDeliveredAction(
    private val status: String,
    private val onSubmit: (String, String?, ByteArray?) -> Unit,
    private val noteState: MutableState<String?>,
    private val photoState: MutableState<android.graphics.Bitmap?>,
    private val selectedState: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        val note = if (status == "Delivered") noteState.value else null
        val photo = if (status == "Delivered") {
            // A null bitmap gives a null photo. The bytes are read inside use, so the stream is
            // closed after the JPEG at quality 85 is written.
            photoState.value?.let { bitmap ->
                ByteArrayOutputStream().use { stream ->
                    bitmap.compress(
                        android.graphics.Bitmap.CompressFormat.JPEG,
                        85,
                        stream
                    )
                    stream.toByteArray()
                }
            }
        } else {
            null
        }

        onSubmit(status, note, photo)
        // The reset runs only after onSubmit returns, so the note and photo bytes are taken before
        // the shared state is cleared. The note resets to an empty string, not to null.
        selectedState.value = null
        noteState.value = ""
        photoState.value = null
    }
}
