/*
 * Adapts a CharCursor to Iterator<Character> by forwarding each call. next boxes the char, and
 * remove reaches RunCursor, which throws.
 */
package runset;

import java.util.Iterator;

public final class RunIterator implements Iterator<Character> {

    public final CharCursor cursor;

    public RunIterator(RunCursor r) {
        cursor = r;
    }

    @Override
    public final Character next() {
        return cursor.next();
    }

    @Override
    public final void remove() {
        cursor.remove();
    }

    @Override
    public final boolean hasNext() {
        return cursor.hasNext();
    }
}
