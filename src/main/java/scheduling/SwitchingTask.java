/*
 * One object serving three callback roles, with owner and payload cast to whatever each role
 * needs. accept dispatches on kind to a parser or tree-builder callback. execute loads a batch
 * from the scheduler's event store. invoke only casts its listener.
 */
package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;
import java.util.Set;

public final class SwitchingTask
        implements
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        NonNullConsumer {

    public final int kind;
    public final Object owner, payload;

    public SwitchingTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object result) {
        // Kind 2 goes to VastTreeBuilder and kind 3 to CompanionAdsParser. Every other value falls
        // to LinearParser. A mismatch between kind and the stored objects throws
        // ClassCastException.
        switch (kind) {
            default:
                LinearParser.b((Linear.Builder) owner, (List) payload, (ParseResult) result);
                break;
            case 2:
                VastTreeBuilder.a((Set) owner, (NonNullConsumer) payload, (VastResult) result);
                break;
            case 3:
                CompanionAdsParser.b((List) owner, (List) payload, (ParseResult) result);
                break;
        }
    }

    @Override
    public final Object execute() {
        // execute ignores kind and always expects a ContactSupportUseCase owner and a
        // TransportContext payload.
        final ContactSupportUseCase useCase = (ContactSupportUseCase) owner;
        final TransportContext jobInfo = (TransportContext) payload;
        // The loaded batch becomes the critical section's return value.
        return useCase.eventStore.loadBatch(jobInfo);
    }

    /**
     * Has no effect beyond checks: a null listener, or one that is not an AnalyticsListener, throws.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

}
