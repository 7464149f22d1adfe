/*
 * Stand-in for the map SDK's animation times of a layer (the SDK can't be had here).
 */
package com.weather.pangea.layer.data;

import java.util.List;
import java.util.Objects;

public final class AnimationTimes {
    private final List<Long> times;

    public AnimationTimes(List<Long> times) {
        this.times = times;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnimationTimes && Objects.equals(times, ((AnimationTimes) o).times);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(times);
    }
}
