/*
 * Compares char arrays by their used part only.
 */
package util;

/**
 * Helpers over char arrays.
 */
public final class CharArrays {

    private CharArrays() {
    }

    /**
     * Whether the first {@code aLength} chars of {@code a} equal the first {@code bLength} chars
     * of {@code b}; spare capacity past those lengths does not count.
     */
    public static boolean rangeEquals(char[] a, int aLength, char[] b, int bLength) {
        // Different lengths fail at once. Equal lengths are compared index by index, so both
        // arrays must hold at least that many chars; two zero lengths are equal.
        if (aLength != bLength) {
            return false;
        }
        for (int i = 0; i < aLength; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }
}
