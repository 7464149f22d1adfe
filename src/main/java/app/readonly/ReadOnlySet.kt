package app.readonly

/** Read-only view of the set [delegate], as [ReadOnlyCollection] is of a collection. */
class ReadOnlySet<E>(delegate: Set<E>) : ReadOnlyCollection<E>(delegate), Set<E>
