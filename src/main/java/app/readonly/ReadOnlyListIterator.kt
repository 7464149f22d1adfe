/*
 * Wraps a list iterator and forwards every navigation and index query to it, so the cursor
 * position is shared with the delegate, and moving either one moves both.
 */
package app.readonly

class ReadOnlyListIterator<E>(delegate: ListIterator<E>) : ListIterator<E> {

    private val listIterator = delegate

    override fun hasNext(): Boolean {
        return listIterator.hasNext()
    }

    override fun hasPrevious(): Boolean {
        return listIterator.hasPrevious()
    }

    override fun next(): E {
        return listIterator.next()
    }

    override fun nextIndex(): Int {
        return listIterator.nextIndex()
    }

    override fun previous(): E {
        return listIterator.previous()
    }

    override fun previousIndex(): Int {
        return listIterator.previousIndex()
    }
}
