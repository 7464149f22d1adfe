// Stand-in for Firebase remote-config interop's rollouts state (not served here): its assignments.
package n7;

import java.util.Set;

public final class e {
    private final Set<RolloutAssignment> assignments;

    public e(Set<RolloutAssignment> assignments) {
        this.assignments = assignments;
    }

    public Set<RolloutAssignment> a() {
        return assignments;
    }
}
