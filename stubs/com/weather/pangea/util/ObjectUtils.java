/*
 * Stand-in for the map SDK's object helpers (the SDK can't be had here).
 */
package com.weather.pangea.util;

public final class ObjectUtils {
    /** True when both are null or both are equal. */
    public static boolean equalsWithNull(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
