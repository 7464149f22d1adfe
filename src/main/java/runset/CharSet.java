/*
 * Sets the contract for compact char-set layouts. Callers keep using the set that add and remove
 * return, and read through contains, size and cursor. A set can be serialised through
 * Externalizable or through writeTo, and encodedSize gives writeTo's byte count in advance.
 */
package runset;

import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.util.Iterator;

/**
 * A set of 16-bit chars. Implementations choose their own layout; each can walk its chars in
 * ascending order with a {@link CharCursor} and write itself in its own compact encoding.
 */
public abstract class CharSet implements Iterable<Character>, Cloneable, Externalizable {

    /** Adds the char and returns the set that now holds it. */
    public abstract CharSet add(char element);

    /** Removes the char and returns the set that no longer holds it. */
    public abstract CharSet remove(char element);

    public abstract boolean contains(char element);

    /** A cursor over the chars in ascending order. */
    public abstract CharCursor cursor();

    public abstract boolean isEmpty();

    /** The number of chars in the set. */
    public abstract int size();

    /** The number of bytes that {@link #writeTo} writes. */
    public abstract int encodedSize();

    /** An independent copy of this set. */
    public abstract CharSet copy();

    /** Writes the set in its compact encoding. */
    public abstract void writeTo(DataOutput output) throws IOException;

    /**
     * Iterating this way boxes each char into a Character; cursor walks the chars without boxing.
     */
    @Override
    public abstract Iterator<Character> iterator();

    /**
     * Unlike copy, clone returns Object and may throw CloneNotSupportedException.
     */
    @Override
    public abstract Object clone() throws CloneNotSupportedException;
}
