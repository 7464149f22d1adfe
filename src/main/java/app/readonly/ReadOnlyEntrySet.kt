/*
 * Set view over map entries whose iterator wraps each entry in ReadOnlyEntry, so iteration yields
 * wrappers instead of the underlying entry objects.
 */
package app.readonly

class ReadOnlyEntrySet<K, V>(delegate: Set<Map.Entry<K, V>>) : ReadOnlyCollection<Map.Entry<K, V>>(delegate), Set<Map.Entry<K, V>> {

    private val entries = delegate

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        // Each call creates a new wrapping iterator.
        return EntryIterator(entries.iterator())
    }

    /** Wraps each entry of [iterator] in a [ReadOnlyEntry]. */
    class EntryIterator<K, V>(private val iterator: Iterator<Map.Entry<K, V>>): Iterator<Map.Entry<K, V>> {

        override fun hasNext() = iterator.hasNext()

        override fun next() = ReadOnlyEntry(iterator.next())

    }
}
