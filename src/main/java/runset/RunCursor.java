/*
 * Walks a CharRunSet's elements in ascending order. runIndex selects the current run, offset is
 * the position within it, and runStart and runLength cache that run's pair. Each next call returns
 * start plus offset, then moves to the following run once offset passes the length. The set's
 * fields are read as the walk goes.
 */
package runset;

public final class RunCursor implements CharCursor {
    public CharRunSet set;
    public int runIndex, runLength, runStart, offset;

    public RunCursor(CharRunSet set) {
        this.set = set;
        this.runIndex = 0;
        this.offset = 0;

        // For an empty set, start and length stay 0 and hasNext is false at once.
        if (set.runCount > 0) {
            runLength = set.getRunLength(0);
            runStart = set.getRunStart(runIndex);
        }
    }

    @Override
    public final boolean hasNext() {
        return runIndex < set.runCount;
    }

    @Override
    public final char next() {
        char r = (char) (runStart + offset++);
        // Example: run [3,1] yields 3, then 4, then the cursor advances to the next run.
        if (offset > runLength) {
            runIndex++;
            offset = 0;
            if (runIndex < set.runCount) {
                runLength = set.getRunLength(runIndex);
                runStart = set.getRunStart(runIndex);
            }
        }
        return r;
    }

    @Override
    public final void remove() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final int nextInt() {
        // Same stepping as next, but returns the element as an int.
        int r = runStart + offset++;
        if (offset > runLength) {
            runIndex++;
            offset = 0;
            if (runIndex < set.runCount) {
                runLength = set.getRunLength(runIndex);
                runStart = set.getRunStart(runIndex);
            }
        }
        return r;
    }

    @Override
    public final CharCursor clone() {
        try {
            // A shallow copy that keeps the position and shares the same set. It gives null if
            // Object.clone refuses.
            return (CharCursor) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

}
