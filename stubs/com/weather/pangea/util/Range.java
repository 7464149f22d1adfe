/*
 * Stand-in for the map SDK's closed range of values (the SDK can't be had here).
 */
package com.weather.pangea.util;

import java.util.Objects;

public final class Range<T> {
    private final T lower;
    private final T upper;

    public Range(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Range)) {
            return false;
        }
        Range<?> that = (Range<?>) o;
        return Objects.equals(lower, that.lower) && Objects.equals(upper, that.upper);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lower, upper);
    }

    /** Whether the value lies between the bounds, both included. */
    @SuppressWarnings("unchecked")
    public boolean contains(T value) {
        return ((Comparable<T>) lower).compareTo(value) <= 0 && ((Comparable<T>) upper).compareTo(value) >= 0;
    }
}
