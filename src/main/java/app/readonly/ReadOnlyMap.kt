/*
 * Forwards lookups, size and equality to the wrapped map, and returns keys, values and entries
 * wrapped in read-only collection types, creating a new wrapper on each property read.
 */
package app.readonly

/**
 * Read-only view of [delegate]; mutating calls made through the Java map API throw
 * [UnsupportedOperationException].
 */
class ReadOnlyMap<K, V, P>(delegate: Map<K, V>) : Map<K, V> {

    private val map = delegate

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    override val entries: Set<Map.Entry<K, V>>
        get() = ReadOnlyEntrySet(map.entries)

    override fun equals(other: Any?): Boolean {
        return map == other
    }

    override fun get(key: K): V? {
        return map[key]
    }

    override fun hashCode(): Int {
        // The hash code is the delegate's, so it stays consistent with equals, which also defers
        // to the delegate.
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override val keys: Set<K>
        get() = ReadOnlySet(map.keys)

    override val size: Int
        get() = map.size

    override fun toString(): String {
        return map.toString()
    }

    override val values: Collection<V>
        get() = ReadOnlyCollection(map.values)
}
