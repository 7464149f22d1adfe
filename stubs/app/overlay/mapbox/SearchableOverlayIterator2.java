/*
 * Stand-in for the map SDK's base hit-test iterator (the SDK can't be had here): iterates the
 * units getNext() gives, looking one ahead; null from getNext() ends it.
 */
package app.overlay.mapbox;

import com.weather.pangea.mapbox.renderer.overlay.OverlaySearchUnit;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SearchableOverlayIterator2 implements Iterator<OverlaySearchUnit> {
    private OverlaySearchUnit next;

    public abstract OverlaySearchUnit getNext();

    @Override
    public boolean hasNext() {
        if (next == null) {
            next = getNext();
        }
        return next != null;
    }

    @Override
    public OverlaySearchUnit next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        OverlaySearchUnit unit = next;
        next = null;
        return unit;
    }
}
