package app.compose.content

// Content-type lookup for lazy list items: reads the item at the index, every item has a null content type
class IndexedItemLambda(
    val items: List<Any?>,
    val kind: Int,
) : Function1<Int, Any?> {
    /**
     * Every kind does the same index read, so an out-of-range index throws before null is
     * returned.
     */
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> items[index]
            1 -> items[index]
            2 -> items[index]
            3 -> items[index]
            4 -> items[index]
            else -> items[index]
        }
        return null
    }
}
