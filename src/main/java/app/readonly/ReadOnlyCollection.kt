/*
 * Passes every read call straight to the delegate and swaps only the iterator for a wrapping one.
 */
package app.readonly

/**
 * Read-only view of [delegate]: its iterator has no remove, and mutating calls made through the
 * Java collection API throw [UnsupportedOperationException].
 */
open class ReadOnlyCollection<E>(private val delegate: Collection<E>) : Collection<E> by delegate {

    override fun iterator(): Iterator<E> {
        return ReadOnlyIterator(delegate.iterator())
    }
}
