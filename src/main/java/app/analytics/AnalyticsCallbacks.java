/*
 * Extends ExoPlayer's AnalyticsListener with extra callbacks, all of them no-op defaults, so an
 * implementer overrides only the ones it needs. Events pairs a FlagSet with the EventTime recorded
 * for each flag in it. TaskDispatcher builds Events from a collector's eventTimes and passes them
 * to onEvents. EventTime is an immutable snapshot of one event: the event's own timeline, window,
 * period and position, the player's current ones at that moment, and the buffered duration. The
 * event classes in this package cast each listener to this interface before calling it.
 */
package app.analytics;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Arrays;
import java.util.Objects;

import payloads.EventPayload;

public interface AnalyticsCallbacks extends com.google.android.exoplayer2.analytics.AnalyticsListener {

    default void onAudioDecoderCountersUpdated(DecoderCounters decoderCounters) {}

    default void onMediaLoadStarted(EventTime eventTime, MediaLoadData mediaLoadData) {}

    /**
     * DroppedFramesEvent.invoke calls this with the window index and position it stored at
     * construction.
     */
    default void onDroppedFramesReported(EventTime eventTime, int windowIndex, long positionMs) {}

    /**
     * MediaLoadEventNotifier.invoke calls this with only its MediaLoadData; the other load
     * arguments it receives never reach the listener.
     */
    default void onUpstreamDiscarded(MediaLoadData mediaLoadData) {}

    /**
     * TaskDispatcher calls this once listener iteration finishes, with Events built from the
     * accumulated flags.
     */
    default void onEvents(Player player, AnalyticsCallbacks.Events events) {}

    default void onPlayerError(PlaybackException error) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onVideoSizeChanged(VideoSize videoSize) {}

    default void onEventPayload(EventTime eventTime, EventPayload payload) {}

    final class Events {
        public final FlagSet flags;
        public final SparseArray<AnalyticsCallbacks.EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<AnalyticsCallbacks.EventTime> eventTimes) {
            this.flags = flags;
            // The copy is sized to the flag count and keeps only entries whose key is one of the
            // given flags, so extra entries in the source are dropped.
            SparseArray<AnalyticsCallbacks.EventTime> sparseArray = new SparseArray<>(flags.size());

            for(int i = 0; i < flags.size(); ++i) {
                int eventFlag = flags.get(i);
                EventTime eventTime = eventTimes.get(eventFlag);
                // getClass on a null entry throws NullPointerException, so every flag in the set
                // must have an event time in the source array.
                eventTime.getClass();
                // append is fast when keys arrive in increasing order; SparseArray still places
                // out-of-order keys correctly.
                sparseArray.append(eventFlag, eventTime);
            }

            this.eventTimes = sparseArray;
        }

        /**
         * This checks only the flag set, which matches eventTimes because the constructor gave
         * each flag an entry.
         */
        public final boolean hasEvent(int eventFlag) {
            return this.flags.contains(eventFlag);
        }
    }

    final class EventTime {
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        /**
         * Null when the event is not tied to a media period; currentMediaPeriodId below can be
         * null in the same way.
         */
        @Nullable
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long eventPlaybackPositionMs;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        @Nullable
        public final MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long currentPlaybackPositionMs;
        public final long totalBufferedDurationMs;

        /**
         * The windowTimeline parameter is stored in the field named timeline.
         */
        public EventTime(long realtimeMs, Timeline windowTimeline, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                         long eventPlaybackPositionMs, Timeline currentTimeline, int currentWindowIndex, @Nullable MediaSource.MediaPeriodId currentMediaPeriodId,
                         long currentPlaybackPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = windowTimeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * All ten fields must match, with an exact class check. Timelines and period ids go
         * through Objects.equals, so two nulls count as equal.
         */
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else {
                if (obj != null) {
                    Class otherClass = obj.getClass();
                    if (AnalyticsCallbacks.EventTime.class == otherClass) {
                        AnalyticsCallbacks.EventTime eventTime = (AnalyticsCallbacks.EventTime)obj;
                        return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex &&
                                this.eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs && this.currentWindowIndex == eventTime.currentWindowIndex &&
                                this.currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs &&
                                Objects.equals(this.timeline, eventTime.timeline) && Objects.equals(this.mediaPeriodId, eventTime.mediaPeriodId)
                                && Objects.equals(this.currentTimeline, eventTime.currentTimeline)
                                && Objects.equals(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
                    }
                }

                return false;
            }
        }

        public final int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives, so equal
            // instances get equal hashes.
            return Arrays.hashCode(new Object[]{this.realtimeMs, this.timeline, this.windowIndex, this.mediaPeriodId, this.eventPlaybackPositionMs,
                    this.currentTimeline, this.currentWindowIndex, this.currentMediaPeriodId, this.currentPlaybackPositionMs, this.totalBufferedDurationMs});
        }
    }
}
