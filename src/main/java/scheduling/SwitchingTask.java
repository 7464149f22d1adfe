package scheduling;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import e2.s_2;

import g4.o_2;

import java.util.List;
import java.util.Set;

public final class SwitchingTask
        implements
        m2.b.a_2,
        o_2.a_2,
        NonNullConsumer {

    /**
     * kind selects which callback accept runs. owner and payload must have the types that kind's
     * branch casts them to, or accept throws ClassCastException.
     */
    public final int kind;
    public final Object owner, payload;

    public SwitchingTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            // Any kind other than 2 or 3 takes this branch.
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
        // execute ignores kind and always expects a ContactSupportUseCase owner and an s_2
        // payload.
        final ContactSupportUseCase useCase = (ContactSupportUseCase) owner;
        final s_2 jobInfo = (s_2) payload;
        return useCase.eventStore.m(jobInfo);
    }

    /**
     * Has no effect beyond checks: a null listener, or one that is not a q2.b, throws.
     */
    @Override
    public final void invoke(Object listener) {
        ((q2.b) listener).getClass();
    }

}
