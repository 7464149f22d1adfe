/*
 * Turns a grid index into a content type by applying mapper to the item at that index.
 */
package layers

/**
 * @see [LazyGridScope.items]
 */
internal class IndexedItemType(
    private val mapper: (Any?) -> Any?,
    private val items: Array<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
