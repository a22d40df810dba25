/*
 * Configures an ImageDecoder once the source header is known, using the BitmapDecoder's request.
 * It picks a target size, records in the shared flag whether the output is downsampled, and
 * applies allocator, memory policy, color space and premultiplication settings. BitmapDecoder
 * reads the flag after decodeBitmap returns.
 */
package app.decode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import app.request.allowRgb565
import app.request.bitmapConfig
import app.request.colorSpace
import app.request.maxSize
import app.request.premultiplied
import app.size.ScaleMode
import app.util.ResponseCloser
import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref

class HeaderDecodedListener(
    val bitmapDecoder: BitmapDecoder,
    val sampled: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val (dstWidth, dstHeight) = ResponseCloser.computeSize(
            srcWidth, srcHeight, bitmapDecoder.options.size, bitmapDecoder.options.scale, bitmapDecoder.options.maxSize,
        )

        // Skips resizing when the header reports a non-positive size or when the computed size
        // already matches the source.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            val multiplier =
                ResponseCloser.computeScale(srcWidth, srcHeight, dstWidth, dstHeight, bitmapDecoder.options.scale)
            sampled.element = multiplier < 1
            // Downscaling is always applied, but upscaling (multiplier of 1 or more) happens only
            // when exact precision is requested. For example, a 4000x3000 source with a multiplier
            // of 0.25 targets 1000x750.
            if (sampled.element || bitmapDecoder.options.precision == ScaleMode.EXACT) {
                decoder.setTargetSize(
                    (multiplier * srcWidth).roundToInt(),
                    (multiplier * srcHeight).roundToInt(),
                )
            }
        }

        decoder.setOnPartialImageListener(LogoutDialogLambda())

        decoder.setAllocator(
            when (bitmapDecoder.options.bitmapConfig) {
                // The hardware config maps to hardware allocation; every other config decodes into
                // software memory.
                Bitmap.Config.HARDWARE -> ImageDecoder.ALLOCATOR_HARDWARE
                else -> ImageDecoder.ALLOCATOR_SOFTWARE
            },
        )

        decoder.setMemorySizePolicy(
            when (bitmapDecoder.options.allowRgb565) {
                true -> ImageDecoder.MEMORY_POLICY_LOW_RAM
                false -> ImageDecoder.MEMORY_POLICY_DEFAULT
            },
        )
        bitmapDecoder.options.colorSpace?.let(decoder::setTargetColorSpace)
        decoder.setUnpremultipliedRequired(!bitmapDecoder.options.premultiplied)
    }
}
