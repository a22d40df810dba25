package app.decode

import app.core.Image

/**
 * The result of any [Decoder].
 */
data class DecodeResult(
    /**
     * The decoded image.
     */
    val image: Image,

    /**
     * True if this image was sampled (a smaller version) of the source data.
     * Otherwise, this image was sampled up or is the same size as the source data.
     */
    val isSampled: Boolean,
)
