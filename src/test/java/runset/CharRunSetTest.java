/*
 * Tests a char set kept as inclusive runs, shown by toString as [lo,hi] pairs. The of helper adds
 * chars one at a time in the given order, so out-of-order adds exercise run merging. The first
 * test grows runs, splits them and walks the set. The second writes the set through Java object
 * streams, reads it into a fresh set, and compares the result with equal and unequal sets,
 * including RangeArray values.
 */
package runset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CharRunSetTest {

    /**
     * Adds the chars in argument order, so callers control the order in which runs have to merge.
     */
    private static CharRunSet of(char... chars) {
        CharRunSet set = new CharRunSet();
        for (char c : chars) {
            set.add(c);
        }
        return set;
    }

    @Test
    public void addMergesAdjacentRunsAndRemoveSplitsThem() {
        // Adding 10, 11 and 12 gives [10,12]. Then 14 opens [14,14], 13 bridges the two into
        // [10,14], and 9 extends it downward, so six adds leave one run of six chars.
        CharRunSet set = of((char) 10, (char) 11, (char) 12, (char) 14, (char) 13, (char) 9);
        assertEquals("[9,14]", set.toString());
        assertEquals(6, set.size());
        assertEquals(6, set.encodedSize());

        // Removing an inner char splits [9,14] into [9,11] and [13,14]. Removing 9 and 14
        // afterwards only trims each run's outer end.
        set.remove((char) 12);
        assertEquals("[9,11][13,14]", set.toString());
        assertFalse(set.contains((char) 12));
        assertTrue(set.contains((char) 13));
        set.remove((char) 9);
        set.remove((char) 14);
        assertEquals("[10,11][13,13]", set.toString());

        List<Character> walked = new ArrayList<>();
        // Iteration gives members in ascending order and skips the gap at 12.
        for (char c : set) {
            walked.add(c);
        }
        assertEquals(List.of((char) 10, (char) 11, (char) 13), walked);
    }

    @Test
    public void externalFormRoundTripsAndEqualityIgnoresLayout() throws Exception {
        CharRunSet set = of('a', 'b', 'c', 'x', (char) 60000);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            set.writeExternal(out);
        }
        CharRunSet read = new CharRunSet();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read.readExternal(in);
        }
        assertEquals(set, read);
        assertEquals(set.hashCode(), read.hashCode());
        // A RangeArray of the same five chars with a count of 5 compares equal, so equality goes
        // by members rather than by class. One changed char, or a set with fewer members, is
        // unequal.
        assertEquals(set, new RangeArray(new char[] {'a', 'b', 'c', 'x', (char) 60000}, 5));
        assertFalse(set.equals(new RangeArray(new char[] {'a', 'b', 'c', 'y', (char) 60000}, 5)));
        assertFalse(set.equals(of('a', 'b')));
    }
}
