/*
 * Holds a target object plus two arguments and, when run, casts them to the types the chosen
 * opcode expects and forwards them to a single method. The opcode is fixed at construction and
 * read only in run(), so one instance always makes the same call with the same arguments however
 * often it runs. Opcodes 0 to 6 have their own branches, and any other value, including a negative
 * one, falls to the default branch instead of failing.
 */
package androidx.room;

import android.app.Activity;
import android.webkit.ValueCallback;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.appsflyer.internal.AFi1cSDK;
import com.appsflyer.internal.AFi1cSDKStandIn;
import com.appsflyer.internal.AFi1lSDK;
import com.inmobi.media.d6_2;

import java.util.Map;

import jobs.JobRegistry;

/** Deferred three-argument call; the index given at construction picks the target method. */
public final class a_2 implements Runnable {
    /**
     * Selects the switch branch in run(). Values other than 0 through 6 reach the default case.
     */
    public final int opcode;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Receiver of the forwarded call. Each branch casts it to a different type, so a mismatched
     * object fails with ClassCastException only when run() executes, not at construction.
     */
    public final Object target;

    public a_2(Object target, Object first, Object second, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                // The SQL text is read from the query in firstArg, while the bind values come from
                // the cache held by the program in secondArg. The two are combined only at this
                // call.
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) target, ((SupportSQLiteQuery) firstArg).getSql(), ((QueryInterceptorProgram) secondArg).bindArgsCache);
                return;
            case 1:
                com.amazon.aps.ads.util.adview.h_2.d((com.amazon.aps.ads.util.adview.h_2) target, (String) firstArg, (ValueCallback) secondArg);
                return;
            case 2:
                MaxAdViewImpl.k((MaxAdViewImpl) target, (com.applovin.impl.mediation.ads.a_2.a_3) firstArg, (com.applovin.impl.mediation.d_2.a_2) secondArg);
                return;
            case 3:
                com.applovin.impl.mediation.g_2.k((com.applovin.impl.mediation.g_2) target, (MaxAdapterResponseParameters) firstArg, (Activity) secondArg);
                return;
            case 4:
                m_2.w((AppLovinAdRewardListener) target, (AppLovinAd) firstArg, (Map) secondArg);
                return;
            case 5:
                AFi1cSDKStandIn.d((AFi1cSDK) target, (AFi1lSDK) firstArg, (Runnable) secondArg);
                return;
            case 6:
                ((JobRegistry.Entry) target).getClass();
                int unused = JobRegistry.count;
                throw null;
            default:
                // Besides opcode 7, this branch also catches any negative opcode or one above 7.
                d6_2.d((d6_2) target, (String) firstArg, (String) secondArg);
                return;
        }
    }
}
