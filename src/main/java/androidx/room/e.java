/*
 * Holds a target and two arguments and, on run(), forwards them to one of nine calls chosen by the
 * opcode. The default branch handles 8 and any other value. Branch 6 is the only one with control
 * flow of its own: it hands an Intent to a Firebase service and then completes a task source
 * whether or not the handling succeeded.
 */
package androidx.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ae_2;
import com.applovin.impl.sdk.m_2;
import com.applovin.impl.sdk.network.i_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinUserService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.pubnative.lite.sdk.utils.URLValidator;

/** Deferred three-argument call; the index given at construction picks the target method. */
public final class e implements Runnable {
    public final int opcode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object target;

    public e(Object target, Object first, Object second, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                // Same SQL-and-bind-cache forwarding as opcode 0 of a_2: the query supplies the
                // text and the program's cache supplies the bind values.
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) target, ((SupportSQLiteQuery) firstArg).getSql(), ((QueryInterceptorProgram) secondArg).bindArgsCache);
                return;
            case 1:
                com.applovin.impl.mediation.g_2.p((com.applovin.impl.mediation.g_2) target, (com.applovin.impl.mediation.b.a_2) firstArg, (Activity) secondArg);
                return;
            case 2:
                com.applovin.impl.mediation.g_2.e((com.applovin.impl.mediation.g_2) target, (Runnable) firstArg, (com.applovin.impl.mediation.b.a_2) secondArg);
                return;
            case 3:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) target, (AppLovinError) firstArg, (AppLovinAdLoadListener) secondArg);
                return;
            case 4:
                ae_2.b((ae_2) target, (i_2) firstArg, (AppLovinPostbackListener) secondArg);
                return;
            case 5:
                m_2.d((m_2) target, (AppLovinUserService.OnConsentDialogDismissListener) firstArg, (Activity) secondArg);
                return;
            case 6:
                // The finally block gives the TaskCompletionSource a null result even when
                // handleIntent throws, and the exception still leaves run() afterwards. If the
                // source was already completed, setResult throws IllegalStateException instead.
                try {
                    ((com.google.firebase.messaging.EnhancedIntentService) target).handleIntent((Intent) firstArg);
                } finally {
                    ((TaskCompletionSource) secondArg).setResult(null);
                }
                return;
            case 7:
                Threads.a((AtomicReference) target, (Supplier) firstArg, (AtomicBoolean) secondArg);
                return;
            default:
                // Here target is the URL string rather than an object receiving the call. firstArg
                // is the Handler passed along with the listener in secondArg.
                URLValidator.a((String) target, (Handler) firstArg, (URLValidator.URLValidatorListener) secondArg);
                return;
        }
    }
}
