package app.repository

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// String content of the primitive under key; null when absent, not a primitive, or JSON null.
internal fun JsonObject.jsonString(key: String): String? {
    val primitive = get(key) as? JsonPrimitive ?: return null
    // JsonNull is itself a primitive whose content is "null"; this check avoids returning that
    // text.
    return if (primitive is JsonNull) null else primitive.content
}
