/*
 * Checks ReadOnlyMap, a live view over a backing map that shows later changes. It refuses every
 * write path: direct puts, entry values, key-iterator removal and values clearing. Also checks
 * that ByteStrings.toByteString equals ByteString.copyFrom over the whole array.
 */
package app.readonly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ReadOnlyViewsTest {

    @Test
    public void theMapViewShowsChangesAndRefusesWrites() {
        Map<String, Integer> backing = new LinkedHashMap<>();
        backing.put("a", 1);
        ReadOnlyMap<String, Integer, Object> view = new ReadOnlyMap<>(backing);
        // This put comes after the view is made, so the size of 2 and get("b") prove the view
        // reads through to the backing map.
        backing.put("b", 2);
        assertEquals(2, view.size());
        assertEquals(Integer.valueOf(2), view.get("b"));
        assertEquals(backing, view);

        assertThrows(UnsupportedOperationException.class, () -> view.put("c", 3));
        Map.Entry<String, Integer> entry = view.entrySet().iterator().next();
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue(5));
        Iterator<String> keys = view.keySet().iterator();
        keys.next();
        assertThrows(UnsupportedOperationException.class, keys::remove);
        assertThrows(UnsupportedOperationException.class, () -> view.values().clear());
        // After all the refused writes, the backing map still holds a=1.
        assertEquals(Integer.valueOf(1), backing.get("a"));
    }

    @Test
    public void bytesBecomeAByteStringOfTheWholeArray() {
        assertEquals(ByteString.copyFrom(new byte[]{1, 2, 3}), ByteStrings.toByteString(new byte[]{1, 2, 3}));
    }
}
