/*
 * Stand-in for the map SDK's tiler dimension entry (the SDK can't be had here): the model run
 * time (null when the product has none), its valid times, and the extra dimensions (e.g. a level)
 * it belongs to.
 */
package com.weather.pangea.dal.ssds.tiler;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Dimensions {
    public final Long runTime;
    public final List<Long> times;
    public final Map<String, String> extraDimensions;

    public Dimensions(Long runTime, List<Long> times, Map<String, String> extraDimensions) {
        this.runTime = runTime;
        this.times = times;
        this.extraDimensions = extraDimensions;
    }

    /** True when each of this entry's extra dimensions has the same value in the request. */
    public boolean matches(Map<String, String> requested) {
        for (Map.Entry<String, String> entry : extraDimensions.entrySet()) {
            if (requested == null || !Objects.equals(entry.getValue(), requested.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
