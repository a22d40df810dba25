/*
 * Decodes an Android ImageDecoder source into a bitmap image while holding a permit from the
 * shared semaphore, which caps how many blocking decodes run at once. HeaderDecodedListener
 * configures each decode and reports back whether the output was downsampled.
 */
package app.decode

import android.graphics.ImageDecoder
import app.core.BitmapImage
import app.request.FetchRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore

class BitmapDecoder(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val options: FetchRequest,
    val dispatcher: Semaphore,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        // Wait to acquire the semaphore before calling the blocking
        // `ImageDecoder.decodeBitmap()` function.
        dispatcher.acquire()
        try {
            // Closes the closeable once decoding returns or throws.
            closeable.use {
                val sampled = Ref.BooleanRef()
                val bitmap = ImageDecoder.decodeBitmap(source, HeaderDecodedListener(this, sampled))
                return DecodeResult(
                    image = BitmapImage(bitmap),
                    isSampled = sampled.element,
                )
            }
        } finally {
            dispatcher.release()
        }
    }
}
