package app.util

/** The text as it is, or null when it is null, empty or only whitespace. */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this
