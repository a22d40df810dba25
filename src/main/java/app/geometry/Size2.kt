/*
 * Holds a width and height as a value pair: equals and hashCode both use the two dimensions, so
 * instances with equal dimensions compare equal and hash alike.
 */
package app.geometry

class Size2(val width: Dimension, val height: Dimension) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplying the width hash by 31 makes swapped dimensions usually hash differently.
        return (31 * width.hashCode() + height.hashCode())
    }

    public override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        public val ZERO: Size2 = Size2(
            width = UnspecifiedDimension, height = UnspecifiedDimension
        )
    }
}
