package app.adapter

/**
 * A pixel size must be greater than zero; returns it unchanged.
 */
fun Int.checkSize(): Int {
    require(this > 0) { "size must be > 0." }
    return this
}
