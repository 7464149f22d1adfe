/*
 * Forwards hasNext and next to the wrapped iterator, hiding its concrete type.
 */
package app.readonly

class ReadOnlyIterator<E>(delegate: Iterator<E>): Iterator<E> {

    private val iterator = delegate

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): E {
        return iterator.next()
    }
}
