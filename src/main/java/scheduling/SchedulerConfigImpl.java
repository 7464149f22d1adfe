/*
 * A value implementation of SchedulerConfig holding a clock and a Priority-to-BackoffConfig map,
 * both required non-null. equals, hashCode and toString are built from exactly those two fields.
 */
package scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public final class SchedulerConfigImpl extends SchedulerConfig {

    public final Clock clock;
    public final Map<Priority, BackoffConfig> values;

    public SchedulerConfigImpl(Clock clock, Map<Priority, BackoffConfig> values) {
        // Checks clock before values, so when both are null the message names the clock.
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public final Clock getClock() {
        return clock;
    }

    @Override
    public final Map<Priority, BackoffConfig> getValues() {
        return values;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            // Reads the other side through its getters, so any SchedulerConfig with an equal clock
            // and map compares equal.
            return (this.clock.equals(that.getClock()))
                    && (this.values.equals(that.getValues()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the clock hash, then the map hash, each after multiplying by 1000003. This keeps
        // it consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= clock.hashCode();
        h *= 1000003;
        h ^= values.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{"
                + "clock=" + clock + ", "
                + "values=" + values
                + "}";
    }

}
