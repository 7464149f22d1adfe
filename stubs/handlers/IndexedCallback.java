/*
 * Stand-in for a merged callback class the app's build made (no library has it; the body of its
 * kinds is lost). Only kind 2 is used: Firebase Remote Config's step after the activated configs
 * are written, which tells whether the write went through.
 */
package handlers;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IndexedCallback implements Continuation {
    public IndexedCallback(Object owner, int kind) {
    }

    @Override
    public Object then(Task write) {
        return write.isSuccessful();
    }
}
