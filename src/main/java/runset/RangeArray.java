/*
 * Holds a sorted char array together with its used length.
 */
package runset;

/**
 * A set of chars kept as a plain sorted array: the first {@code count} slots of {@code values}
 * hold the chars in ascending order.
 */
public class RangeArray {
    public int count;
    public char[] values;

    /**
     * The passed array itself is kept, not a copy.
     */
    public RangeArray(char[] values, int count) {
        this.values = values;
        this.count = count;
    }
}
