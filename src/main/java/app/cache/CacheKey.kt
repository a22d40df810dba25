/*
 * Identifies a cache entry by a string plus extras. Equality and hashing combine both, so keys
 * with equal strings but different extras stay separate.
 */
package app.cache

import app.util.immutableCopy

/**
 * Used to key values in the cache.
 */
internal class CacheKey constructor(
    val key: String,
    extras: Map<String, Any?>,
) {
    val extras: Map<String, Any?> = immutableCopy(extras)

    override fun equals(other: Any?) = this === other || other is CacheKey &&
            key == other.key &&
            extras == other.extras

    override fun hashCode() = 31 * key.hashCode() + extras.hashCode()

    override fun toString() = "Key(key=$key, extras=$extras)"
}
