/*
 * Declares an iterator over chars as primitives; clone forks a walk so that two positions can
 * advance separately.
 */
package runset;

/**
 * Walks the chars of a {@link CharSet} in ascending order without boxing them.
 */
public interface CharCursor extends Cloneable {

    boolean hasNext();

    char next();

    /** The next char, widened to an int. */
    int nextInt();

    void remove();

    /** A cursor at the same position that moves on its own. */
    CharCursor clone();
}
