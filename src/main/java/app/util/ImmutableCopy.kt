package app.util

import java.util.Collections

/**
 * A read-only copy of [map] that keeps its iteration order; later changes to [map] do not show
 * through.
 */
internal fun <K, V> immutableCopy(map: Map<K, V>): Map<K, V> = when (map.size) {
    0 -> emptyMap()
    1 -> map.entries.first().let { Collections.singletonMap(it.key, it.value) }
    else -> Collections.unmodifiableMap(LinkedHashMap(map))
}
