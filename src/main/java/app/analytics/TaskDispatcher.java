/*
 * One class acts as three callback types over shared kind, target and data fields. As the
 * end-of-iteration event, it wraps the accumulated flags and the collector's event times in Events
 * and calls the listener's onEvents with the player. As a plain event, it casts and null-checks
 * the listener. As a NonNullConsumer, it uses kind to send a VAST ParseResult to the creative,
 * in-line or wrapper parser, with target as the builder and data as a list.
 */
package app.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class TaskDispatcher implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, NonNullConsumer {
    public final int kind;
    public final Object target;
    public final Object data;

    public TaskDispatcher(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * target must be a SearchParams and data a Player, or the casts throw ClassCastException.
     */
    @Override
    public final void invoke(Object listener, FlagSet flags) {
        SearchParams collector = (SearchParams) this.target;
        Player player = (Player) this.data;
        ((AnalyticsCallbacks)listener).onEvents(player, new AnalyticsCallbacks.Events(flags, collector.eventTimes));
    }

    @Override
    public final void invoke(Object listener) {
        switch(this.kind) {
            case 0:
                ((AnalyticsCallbacks)listener).getClass();
                return;
            default:
                ((AnalyticsCallbacks)listener).getClass();
                return;
        }

    }

    @Override
    public final void accept(Object parseResult) {
        // Kind 3 means creative here and 4 means in-line; any other kind goes to the wrapper
        // parser. In MultiTypeCallback, kind 3 means verification instead.
        switch (this.kind) {
            case 3:
                CreativeParser.d((Creative.Builder)this.target, (List)this.data, (ParseResult)parseResult);
                break;
            case 4:
                InLineParser.f((InLine.Builder)this.target, (List)this.data, (ParseResult)parseResult);
                break;
            default:
                WrapperParser.a((Wrapper.Builder)this.target, (List)this.data, (ParseResult)parseResult);
        }
    }
}
