package util

import app.util.nullIfBlank

/** Text helpers of the address draft (TaslakAdres). */
object StateCollector {
    /** The text as it is, or null when it is null, empty or only whitespace. */
    @JvmStatic
    fun nullIfBlank(value: String?): String? = value.nullIfBlank()
}
