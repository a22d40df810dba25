package app.geometry

/**
 * One axis of a [Size2]: either a fixed number of pixels or left open.
 */
sealed interface Dimension

/**
 * A fixed size in pixels; callers check it with checkSize before building one.
 */
data class FixedDimension(val px: Int) : Dimension {
    override fun toString(): String = px.toString()
}

/**
 * No size was given for this axis; the image keeps its own size there.
 */
data object UnspecifiedDimension : Dimension {
    override fun toString(): String = "Undefined"
}
