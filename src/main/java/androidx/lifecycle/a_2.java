/*
 * Runs one of several posted bodies, chosen by an integer kind. The captured objects are held
 * untyped and cast only inside the branch that uses them.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function2;

/**
 * Merged runnable: the kind picks which captured body runs. Only the app's case is here: 18 is the
 * end of a user refresh after an App Bundles login, posted to the main thread, which reports the
 * refresh as gone through to the SDK's result callback.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object dependencies;
    public final Object resultCallback;

    public a_2(int kind, Object dependencies, Object resultCallback) {
        this.kind = kind;
        this.dependencies = dependencies;
        this.resultCallback = resultCallback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            // The callback receives TRUE and a null second argument. A callback that isn't a
            // Function2 fails with ClassCastException when run.
            case 18:
                ((Function2<Object, Object, Object>) resultCallback).invoke(Boolean.TRUE, null);
                return;
            default:
                // A kind without a body fails loudly when run instead of doing nothing.
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}
