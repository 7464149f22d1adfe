package app.analytics;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.Arrays;

import p2.c1_2;
import p2.f1_2;
import p2.r1_2;

import q3.u_2;

/**
 * Every method defaults to a no-op, so implementers override only the events they need.
 */
public interface AnalyticsCallbacks {

    default void onAudioDecoderCountersUpdated(t2.e decoderCounters) {}

    default void onMediaLoadStarted(EventTime eventTime, q3.r mediaLoadData) {}

    default void onDroppedFramesReported(EventTime eventTime, int i, long l) {}

    default void onUpstreamDiscarded(q3.r mediaLoadData) {}

    default void onEvents(f1_2 player, AnalyticsCallbacks.Events events) {}

    default void onPlayerError(c1_2 error) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onVideoSizeChanged(h4.n_2 videoSize) {}

    /**
     * Keeps only the EventTimes whose flags are set, keyed by flag.
     */
    final class Events {
        public final g4.k_2 flags;
        public final SparseArray<AnalyticsCallbacks.EventTime> eventTimes;

        public Events(g4.k_2 flags, SparseArray<AnalyticsCallbacks.EventTime> eventTimes) {
            this.flags = flags;
            SparseArray<AnalyticsCallbacks.EventTime> sparseArray = new SparseArray<>(flags.b());

            // Copies in the flag set's index order; append is cheapest when keys arrive ascending.
            for(int i = 0; i < flags.b(); ++i) {
                int eventFlag = flags.a(i);
                EventTime eventTime = eventTimes.get(eventFlag);
                // Throws NullPointerException if a set flag has no EventTime, so callers must
                // supply one for every flag.
                eventTime.getClass();
                sparseArray.append(eventFlag, eventTime);
            }

            this.eventTimes = sparseArray;
        }

        /**
         * Reads the flag set, not eventTimes, so the answer does not depend on the copied array.
         */
        public final boolean hasEvent(int eventFlag) {
            return this.flags.a.get(eventFlag);
        }
    }

    final class EventTime {
        public final long realtimeMs;
        public final r1_2 timeline;
        public final int windowIndex;
        @Nullable
        public final u_2.b mediaPeriodId;
        public final long eventPlaybackPositionMs;
        public final r1_2 currentTimeline;
        public final int currentWindowIndex;
        @Nullable
        public final u_2.b currentMediaPeriodId;
        public final long currentPlaybackPositionMs;
        public final long totalBufferedDurationMs;

        /**
         * windowTimeline is stored as timeline; currentTimeline is a separate field.
         */
        public EventTime(long realtimeMs, r1_2 windowTimeline, int windowIndex, @Nullable u_2.b mediaPeriodId,
                         long eventPlaybackPositionMs, r1_2 currentTimeline, int currentWindowIndex, @Nullable u_2.b currentMediaPeriodId,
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
         * Requires the exact EventTime class and compares all ten fields; timelines and period ids
         * go through a null-tolerant check.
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
                                com.google.gson.internal.d_2.a(this.timeline, eventTime.timeline) && com.google.gson.internal.d_2.a(this.mediaPeriodId, eventTime.mediaPeriodId)
                                && com.google.gson.internal.d_2.a(this.currentTimeline, eventTime.currentTimeline)
                                && com.google.gson.internal.d_2.a(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
                    }
                }

                return false;
            }
        }

        /**
         * Hashes the same ten fields that equals compares, keeping the equals and hashCode
         * contract; primitives are boxed.
         */
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{this.realtimeMs, this.timeline, this.windowIndex, this.mediaPeriodId, this.eventPlaybackPositionMs,
                    this.currentTimeline, this.currentWindowIndex, this.currentMediaPeriodId, this.currentPlaybackPositionMs, this.totalBufferedDurationMs});
        }
    }
}
