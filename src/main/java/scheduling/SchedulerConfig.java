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
     * @param priority        The priority whose backoff applies.
     * @param numberOfRetries The number of retries performed so far for {@link Priority}
     * @return The delay.
     */
    public final long computeDelay(
            Priority priority, long lastOncePersistedAt, int numberOfRetries) {
        // Time left until lastOncePersistedAt. The result never falls below this unless maxDelay
        // is smaller.
        final long timeDiff = lastOncePersistedAt - getClock().getTime();
        // priority must have an entry. A missing one gives null, and the config calls below throw.
        final BackoffConfig config =
                getValues().get(priority);
        final int exponent = numberOfRetries - 1;
        final long baseDelay = config.getBaseDelay();
        // Keeps the log base at 2 or more so that log(logBase*exponent) is positive for
        // exponent >= 1.
        final long logBase = baseDelay > 1 ? baseDelay : 2;
        // Extra factor for small logBase*exponent, never below 1. With one retry, exponent is 0,
        // log(0) is negative infinity and factor is 1.
        final double factor = java.lang.Math.max(1.0, java.lang.Math.log(10_000.0) / java.lang.Math.log(logBase * exponent));
        // E.g. base 1000 and two retries: exponent = 1 and factor = log(10000)/log(1000), about
        // 1.33, giving about 4000.
        final double delay = (baseDelay * java.lang.Math.pow(3, exponent)) * factor;
        // Clamped to at least timeDiff and at most maxDelay.
        return java.lang.Math.min(java.lang.Math.max((long) delay, timeDiff), config.getMaxDelay());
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
