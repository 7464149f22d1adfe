/*
 * Wraps a map entry, exposing only its key and value through delegation.
 */
package app.readonly

class ReadOnlyEntry<K, V>(delegate: Map.Entry<K, V>) : Map.Entry<K, V> {

    private val entry = delegate

    override val key: K
        get() = entry.key
    override val value: V
        get() = entry.value
}
