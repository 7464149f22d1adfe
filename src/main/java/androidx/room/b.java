/*
 * Defers one of three calls until run(). The first constructor takes the opcode explicitly, while
 * the second fixes it at 2, which is handled by the default branch. All fields are final, so each
 * instance describes one call that repeats with the same arguments every time it runs.
 */
package androidx.room;

import android.app.Activity;
import android.widget.ImageView;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

/** Deferred three-argument call; the index given at construction picks the target method. */
public final class b implements Runnable {
    public final int opcode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object target;

    public b(Object target, Object first, Object second, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                // secondArg must be an Object array. Arrays.asList wraps it as a fixed-size list
                // backed by that array, so later writes to the array show through the list.
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) target, (String) firstArg, java.util.Arrays.asList((Object[]) secondArg));
                return;
            case 1:
                com.applovin.impl.mediation.g_2.d((com.applovin.impl.mediation.g_2) target, (MaxAdapterResponseParameters) firstArg, (Activity) secondArg);
                return;
            default:
                l_2.c((String) firstArg, (n_2) target, (ImageView) secondArg);
                return;
        }
    }

    /**
     * Typed shortcut for the default branch. It stores the string, receiver and view in the same
     * fields that run() casts them back from.
     */
    public b(String str, n_2 sdk, ImageView imageView) {
        this.opcode = 2;
        this.firstArg = str;
        this.target = sdk;
        this.secondArg = imageView;
    }
}
