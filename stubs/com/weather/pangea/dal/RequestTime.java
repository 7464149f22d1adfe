/*
 * Stand-in for the map SDK's data request time (the SDK can't be had here): the valid time, the
 * model run time if any, and, for range requests, the time range the data covers. Ordered by
 * time, then run time (none first).
 */
package com.weather.pangea.dal;

import com.weather.pangea.util.Range;

import java.util.Objects;

public final class RequestTime implements Comparable<RequestTime> {
    public final long time;
    public final Long runTime;
    private final Range<Long> timeRange;

    public RequestTime(long time, Long runTime, Range<Long> timeRange) {
        this.time = time;
        this.runTime = runTime;
        this.timeRange = timeRange;
    }

    public static RequestTime forTime(long time, Long runTime) {
        return new RequestTime(time, runTime, null);
    }

    public Range<Long> getTimeRange() {
        return timeRange;
    }

    @Override
    public int compareTo(RequestTime other) {
        int byTime = Long.compare(time, other.time);
        if (byTime != 0) {
            return byTime;
        }
        if (runTime == null || other.runTime == null) {
            return runTime == null ? (other.runTime == null ? 0 : -1) : 1;
        }
        return Long.compare(runTime, other.runTime);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RequestTime)) {
            return false;
        }
        RequestTime that = (RequestTime) o;
        return time == that.time && Objects.equals(runTime, that.runTime)
                && Objects.equals(timeRange, that.timeRange);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, runTime, timeRange);
    }

    @Override
    public String toString() {
        return "RequestTime{" + time + ", run=" + runTime + '}';
    }
}
