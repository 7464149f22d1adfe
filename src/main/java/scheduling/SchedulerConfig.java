package scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.auto.value.AutoValue;

import java.util.Map;
import java.util.Set;

@AutoValue
public abstract class SchedulerConfig {

    /**
     * Returns the clock used by the scheduler.
     */
    public abstract Clock getClock();

    /**
     * A map of: {@link Priority} => {@link BackoffConfig}.
     *
     * @return the values of the map.
     */
    public abstract Map<Priority, BackoffConfig> getValues();

    /**
     * Computes the delay for next attempt. The strategy is encapsulated by
     * {@link SchedulerConfig}.
     *
     * @param backend         The backend.
     * @param numberOfRetries The number of retries performed so far for {@link Priority}
     * @return The delay.
     */
    public final long computeDelay(
            Priority backend, long lastOncePersistedAt, int numberOfRetries) {
        // Time left until lastOncePersistedAt. The result never falls below this unless maxDelay
        // is smaller.
        final long t0 = lastOncePersistedAt - getClock().getTime();
        // backend must have an entry. A missing one gives null, and the config calls below throw.
        final BackoffConfig config =
                getValues().get(backend);
        final int n = numberOfRetries - 1;
        final long t1 = config.getBaseDelay();
        // Keeps the log base at 2 or more so that log(b*n) is positive for n >= 1.
        final long b = t1 > 1 ? t1 : 2;
        // Extra factor for small b*n, never below 1. With one retry, n is 0, log(0) is negative
        // infinity and c is 1.
        final double c = java.lang.Math.max(1.0, java.lang.Math.log(10_000.0) / java.lang.Math.log(b * n));
        // E.g. base 1000 and two retries: n = 1 and c = log(10000)/log(1000), about 1.33, giving
        // about 4000.
        final double t2 = (t1 * java.lang.Math.pow(3, n)) * c;
        // Clamped to at least t0 and at most maxDelay.
        return java.lang.Math.min(java.lang.Math.max((long) t2, t0), config.getMaxDelay());
    }

    /**
     * All of the constraint options for a job.
     */
    public enum JobConstraint {

        /**
         * The job should only be executed if the device has network connectivity, and is not
         * metered.
         */
        NETWORK_UNMETERED,
        /**
         * The job should only be executed when the device is deemed to be idle.
         */
        DEVICE_IDLE,
        /**
         * The job should only be executed when the device is charging.
         */
        DEVICE_CHARGING,
    }

    /**
     * This class holds the configuration for each backoff, per backend.
     */
    @AutoValue
    public abstract static class BackoffConfig {

        /**
         * Constraints of the jobs using this configuration.
         */
        public abstract Set<JobConstraint> getConstraints();

        /**
         * The base delay for the backoff, per backend.
         */
        public abstract long getBaseDelay();

        /**
         * The maximum delay for the backoff, per backend.
         */
        public abstract long getMaxDelay();

        @AutoValue.Builder
        public abstract static class Builder {

        }
    }
}
