package androidx.lifecycle;

import kotlin.jvm.functions.Function2;

/**
 * Merged runnable: the kind picks which captured body runs. Only the app's case is here: 18 is the
 * end of a user refresh after an App Bundles login, posted to the main thread, which reports the
 * refresh as gone through to the SDK's result callback (b).
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public a_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 18:
                ((Function2<Object, Object, Object>) b).invoke(Boolean.TRUE, null);
                return;
            default:
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}
