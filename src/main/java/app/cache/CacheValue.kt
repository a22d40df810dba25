package app.cache

import app.core.Painter2
import app.util.immutableCopy

/**
 * The value for a cached image.
 */
internal class CacheValue(
    /**
     * The cached image.
     */
    val image: Painter2,

    /**
     * The extras that were cached with the image.
     */
    extras: Map<String, Any?>,
) {
    val extras: Map<String, Any?> = immutableCopy(extras)

    /**
     * Values are equal only when both the image, by Painter2's own equals, and the extras match.
     */
    override fun equals(other: Any?) = this === other || other is CacheValue &&
            image == other.image &&
            extras == other.extras

    /**
     * Combined in the same way as CacheKey, so the hash stays consistent with equals.
     */
    override fun hashCode() = 31 * image.hashCode() + extras.hashCode()

    override fun toString() = "Value(image=$image, extras=$extras)"
}
