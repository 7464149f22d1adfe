/*
 * Stores a set of chars as runs of consecutive values in one char array. Each run is a pair: a
 * start, and a length that counts the elements after the start. Runs stay sorted by start and do
 * not touch. findRun locates an element's run by its start. add and remove extend, merge, shrink,
 * split or drop runs in place, using insertRun when a pair slot is needed. RunCursor and
 * RunIterator walk the elements in ascending order. writeTo and readExternal use the same
 * byte-swapped layout: the run count, then the pairs.
 */
package runset;

import util.CharArrays;

import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.Iterator;

public final class CharRunSet extends CharSet {
    /**
     * Only the first 2*runCount entries hold data. For example {3,4,5,9} is stored as [3,2,9,0]
     * with runCount 2.
     */
    public char[] runs;
    public int runCount = 0;

    public CharRunSet() {
        this.runs = new char[8];
    }

    /**
     * length is taken as the run count without being checked against the copied buffer.
     */
    public CharRunSet(int length, char[] buffer) {

        runs = Arrays.copyOf(buffer, buffer.length);
        runCount = length;
    }

    /**
     * Keeps the caller's array without copying it, so the caller must not change it afterwards.
     */
    public CharRunSet(char[] buffer, int length) {
        if (buffer.length < 2 * length)
            throw new RuntimeException("Mismatch between buffer and numRuns");

        runCount = length;
        runs = buffer;
    }

    /**
     * Returns the index of the run that starts exactly at element. Otherwise it returns -(f+1),
     * where f is the first run starting above element, so callers recover the preceding run as
     * -result-2 (-1 if there is none). Example: starts [3,9] and element 5 give -2, and the
     * preceding run is 0.
     */
    public static int findRun(char[] runs, int runCount, char element) {
        int f = 0;
        int l = runCount - 1;

        // Binary search narrows the window until fewer than 17 runs remain, then a linear scan
        // finishes.
        while (l >= f + 16) {
            int m = (f + l) >>> 1;
            if (runs[2 * m] < element) {
                f = m + 1;
            } else {
                if (runs[2 * m] <= element) {
                    return m;
                } else {
                    l = m - 1;
                }
            }
        }

        while (l >= f) {
            if (runs[2 * f] < element) {
                f++;
            } else if (runs[2 * f] == element) {
                return f;
            } else break;
        }

        return -(f + 1);
    }

    public final char getRunLength(int index) {
        return runs[2 * index + 1];
    }

    public final char getRunStart(int index) {
        return runs[2 * index];
    }

    /**
     * Makes room for a new run at the given index. Grows the runs array if necessary.
     *
     * @param offset the index of the new run
     */
    public final void insertRun(int offset) {
        // Grows the array when one more pair will not fit. It doubles below 64 entries, grows by
        // half below 1024 and by a quarter above that, and an empty array becomes 4. For example 8
        // becomes 16.
        if (2 * (1 + runCount) > runs.length) {
            int ns = runs.length != 0 ? (runs.length < 64 ? 2 * runs.length : runs.length < 1024 ? runs.length * 3 / 2 : runs.length * 5 / 4) : 4;
            char[] os = runs;
            runs = new char[ns];

            System.arraycopy(os, 0, runs, 0, 2 * runCount);
        }

        // Shifts the pairs from offset onward up one slot. Slot offset keeps stale values that the
        // caller must overwrite.
        System.arraycopy(runs, 2 * offset, runs, 2 * (offset + 1), 2 * (runCount - offset));
        runCount++;
    }

    @Override
    public final CharSet add(char element) {
        int index = findRun(runs, runCount, element);
        int curRun;
        if (index >= 0) {
            return this;
        } else {
            // The index of the run starting below element, or -1 if the element lies below every
            // run.
            curRun = -index - 2;
            if (curRun >= 0) {
                int diff = element - getRunStart(curRun);
                int length = getRunLength(curRun);
                if (diff <= length) {
                    return this;
                } else if (diff == length + 1) {
                    // If the element fills a one-value gap, the two runs merge. Example: [3,1,6,0]
                    // plus 5 gives length 6+0-3 = 3, so [3..6], and the later pair is shifted out.
                    if (curRun + 1 < runCount && getRunStart(curRun + 1) == element + 1) {
                        int nextRunStart = getRunStart(curRun + 1);
                        char il = (char) (nextRunStart + getRunLength(curRun + 1) - getRunStart(curRun));
                        runs[2 * curRun + 1] = il;
                        System.arraycopy(runs, 2 * (curRun + 1 + 1), runs, 2 * (curRun + 1), 2 * (runCount - curRun - 1 - 1));
                        runCount--;
                        return this;
                    } else {
                        runs[2 * curRun + 1]++;
                        return this;
                    }
                } else {
                    // If the element is just below the next run, that run's start moves down by
                    // one.
                    if (curRun + 1 < runCount && getRunStart(curRun + 1) == element + 1) {
                        runs[2 * (curRun + 1)] = element;
                        runs[2 * (curRun + 1) + 1] = (char) (getRunLength(curRun + 1) + 1);
                        return this;
                    }
                }
            }
        }

        // Same downward extension for the first run when the element lies below all runs.
        if (curRun == -1 && runCount > 0 && getRunStart(0) == element + 1) {
            runs[1]++;
            runs[0]--;
            return this;
        }

        // Create a new run
        curRun++;
        // curRun+1 is the insertion point from findRun, so sort order holds. A new run has length
        // 0, which is a single element.
        insertRun(curRun);
        runs[2 * curRun] = element;
        runs[2 * curRun + 1] = 0;
        return this;
    }

    @Override
    public final boolean contains(char key) {
        int index = findRun(runs, runCount, key);

        if (index >= 0) return true;

        // -1 means the key lies below every run's start.
        int curRun = -index - 2;

        if (curRun == -1) {
            return false;
        }

        // Example: a run [3,2] covers 3..5, so key 5 gives 2 <= 2, which is true.
        return key - getRunStart(curRun) <= getRunLength(curRun);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Reads the layout writeTo produces: each 16-bit value is byte-reversed after reading. The
        // existing array is reused when it is large enough.
        runCount = Character.reverseBytes(in.readChar());

        if (runs.length < (runCount * 2)) {
            runs = new char[runCount * 2];
        }

        for (int i = 0; i < runCount * 2; i++) {
            runs[i] = Character.reverseBytes(in.readChar());
        }
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        writeTo(out);
    }

    @Override
    public final CharCursor cursor() {
        return new RunCursor(this);
    }

    @Override
    public final boolean isEmpty() {
        return this.runCount == 0;
    }

    @Override
    public final int encodedSize() {
        // Two bytes for the count plus two 16-bit values per run, matching writeTo.
        return 2 + (runCount * 4);
    }

    @Override
    public final int size() {
        // Starts at runCount because each run holds length+1 elements. Example: [3,2,9,0] gives
        // 2+2+0 = 4.
        int count = runCount;
        for (int i = 0; i < runCount; i++) {
            count += getRunLength(i);
        }

        return count;
    }

    @Override
    public final Iterator<Character> iterator() {
        return new RunIterator(new RunCursor(this));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < runCount; i++) {
            // Prints each run as an inclusive [start,end], for example "[3,5][9,9]".
            sb.append("[").append((int) getRunStart(i)).append(",").append(getRunStart(i) + getRunLength(i)).append("]");
        }
        return sb.toString();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public final CharSet copy() {
        // The constructor copies the array, so the copy changes independently of this set.
        return new CharRunSet(runCount, runs);
    }

    @Override
    public final CharSet remove(char elem) {
        int curRun = findRun(runs, runCount, elem);

        if (curRun >= 0) {
            // When the element is a run's start, a one-element run is removed by shifting the
            // later pairs down. A longer run instead moves its start up by one.
            if (getRunLength(curRun) == 0) {
                System.arraycopy(runs, 2 * (1 + curRun), runs, 2 * curRun, 2 * (runCount - curRun - 1));
                runCount--;
            } else {
                runs[2 * curRun]++;
                runs[2 * curRun + 1]--;
            }
            return this;
        }
        curRun = -curRun - 2;
        // No preceding run means the element is absent.
        if (curRun < 0) return this;
        int rl = getRunLength(curRun);
        int d = elem - getRunStart(curRun);
        // Here d is at least 1. Removing from inside a run splits it in two. Example: [3,4] (3..7)
        // minus 5 gives d=2, leaving [3,1] (3..4) and a new [6,1] (6..7). If d equals rl the last
        // element is dropped. If d is larger the element is absent.
        if (d < rl) {
            runs[2 * curRun + 1] = (char) (d - 1);
            insertRun(curRun + 1);
            runs[2 * (curRun + 1)] = (char) (elem + 1);
            runs[2 * (curRun + 1) + 1] = (char) (rl - d - 1);
        } else if (d == rl) {
            runs[2 * curRun + 1]--;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CharRunSet) {
            CharRunSet crs = (CharRunSet) other;
            // Compares only the used 2*runCount entries of each array.
            return CharArrays.rangeEquals(runs, 2 * runCount, crs.runs, 2 * crs.runCount);
        } else if (other instanceof RangeArray) {
            RangeArray ra = (RangeArray) other;

            // Treats ra.values as elements in order. Each run must occupy rl+1 slots beginning
            // with its start and ending with its end, and every one of ra.count slots must be
            // consumed.
            int pos = 0;

            for (char curRun = 0; curRun < runCount; curRun++) {
                char rs = getRunStart(curRun);
                int rl = getRunLength(curRun);
                if (pos + rl >= ra.count)
                    return false;
                if (!((ra.values[pos] == rs) && (ra.values[pos + rl] == (char) (rs + rl))))
                    return false;
                pos += rl + 1;
            }
            return pos == ra.count;
        } else if (other instanceof CharSet) {
            CharSet av = (CharSet) other;
            // Equal sizes first, then the other set's cursor is matched element by element against
            // the runs expanded in order.
            if (av.size() != size())
                return false;
            int pos = 0;
            char rl = 0;
            char rs = 0;
            if (runCount > 0) {
                rl = getRunLength(0);
                rs = getRunStart(0);
            }
            int x = 0;
            CharCursor it = av.cursor();
            while (pos < runCount) {
                if ((char) (rs + x) != it.next())
                    return false;
                // After a run's last element, moves on to the next run's start and length.
                if (++x > rl) {
                    pos++;
                    x = 0;
                    if (pos < runCount) {
                        rl = getRunLength(pos);
                        rs = getRunStart(pos);
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void writeTo(DataOutput output) throws IOException {
        // Writes the count, then each used entry, each as 16 bits with its low byte first.
        output.writeShort(Character.reverseBytes((char) runCount));
        for (int i = 0; i < runCount * 2; i++) {
            output.writeShort(Character.reverseBytes(runs[i]));
        }
    }

    @Override
    public final int hashCode() {
        // Computes h = 32h + entry over the used entries only, so stale entries beyond them never
        // change the hash.
        int h = 0;
        for (int i = 0; i < runCount * 2; i++) {
            h += 31 * h + (int) runs[i];
        }

        return h;
    }
}
