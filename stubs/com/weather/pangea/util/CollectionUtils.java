/*
 * Stand-in for the map SDK's collection helpers (the SDK can't be had here).
 */
package com.weather.pangea.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils {
    /** A new list of the function applied to each item, in order. */
    @SuppressWarnings("unchecked")
    public static <InputT, OutputT> List<OutputT> mapList(Collection<? extends InputT> items,
                                                          NullableFunction function) {
        List<OutputT> result = new ArrayList<>(items.size());
        for (InputT item : items) {
            result.add((OutputT) function.apply(item));
        }
        return result;
    }

    /** True when both hold the same objects (by identity) in the same order. */
    public static boolean containsSame(Collection<?> first, Collection<?> second) {
        if (first.size() != second.size()) {
            return false;
        }
        Iterator<?> other = second.iterator();
        for (Object item : first) {
            if (item != other.next()) {
                return false;
            }
        }
        return true;
    }
}
