// Stand-in for Firebase Crashlytics' task that persists the rollouts state (Crashlytics is not
// served here): it records the list on the user metadata.
package k6;

import java.util.List;

public final class m_2 implements Runnable {
    private final o_2 userMetadata;
    private final List<b> rollouts;

    public m_2(o_2 userMetadata, List<b> rollouts) {
        this.userMetadata = userMetadata;
        this.rollouts = rollouts;
    }

    @Override
    public void run() {
        // Kept in memory; Crashlytics writes this to disk.
        userMetadata.persisted = rollouts;
    }
}
