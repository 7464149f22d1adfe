/*
 * Tests the player's analytics event classes by invoking each one on hand-made listeners. The
 * first test checks that only the matching callback hears an event. The second checks that
 * TaskDispatcher keeps only the event times of the flags it is given. The third checks that
 * MultiTypeCallback marks video tracks against the viewport limit.
 */
package app.analytics

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.FlagSet
import consumers.Calls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracks.TrackSelector

/** The media player's analytics events and its merged callbacks, through their own public calls. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    /**
     * The recorder is compared as a whole list, so an extra or reordered callback fails the first
     * test.
     */
    private val calls = Calls()
    /**
     * One event time is shared by all events, and the second test checks it by identity with
     * assertSame.
     */
    private val time = AnalyticsCallbacks.EventTime(5, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)

    @Test
    fun eventsReachTheListenersMatchingCallback() {
        val data = MediaLoadData(1)
        // Only these two callbacks are overridden, so the other events must reach neither of them
        // for the list to stay at two entries.
        val listener = object : AnalyticsCallbacks {
            // This records whether the very object passed in arrived, not just an equal one.
            override fun onUpstreamDiscarded(mediaLoadData: MediaLoadData) { calls += "onUpstreamDiscarded ${mediaLoadData === data}" }
            override fun onDroppedFramesReported(eventTime: AnalyticsCallbacks.EventTime, windowIndex: Int, positionMs: Long) { calls += "onDroppedFramesReported $windowIndex $positionMs" }
        }
        MediaLoadEventNotifier(time, LoadEventInfo(1, com.google.android.exoplayer2.upstream.DataSpec(android.net.Uri.EMPTY), 0),
            data, java.io.IOException(), false).invoke(listener)
        // Only 3 and 40 are reported; the last argument does not reach this callback.
        DroppedFramesEvent(time, 3, 40, 7).invoke(listener)
        for (event in listOf(KindDispatcher(time, 1, 0), KindDispatcher(time, 1, 1), PayloadEvent(time, "x", 0),
                AudioSinkEvent(0, time, true), DecoderInitializedEvent(time, "codec", 0, 0), WindstreamUpdater(null, 1f))) {
            // Each of these events must leave calls unchanged, since the listener records only the
            // two callbacks above.
            event.invoke(listener)
        }
        assertEquals(listOf("onUpstreamDiscarded true", "onDroppedFramesReported 3 40"), calls)
    }

    @Test
    fun taskDispatcherHandsTheRoundsEventTimesToOnEvents() {
        // Event times are stored for flags 3 and 8, but the flag set passed below holds only 3.
        val collector = SearchParams().apply { eventTimes.put(3, time); eventTimes.put(8, time) }
        val seen = mutableListOf<AnalyticsCallbacks.Events>()
        TaskDispatcher(0, collector, calls.of<Player>()).invoke(object : AnalyticsCallbacks {
            override fun onEvents(player: Player, events: AnalyticsCallbacks.Events) { seen += events }
        }, FlagSet.Builder().add(3).build())
        // single() also asserts that onEvents ran exactly once.
        val events = seen.single()
        assertTrue(events.hasEvent(3))
        // Flag 8 is in the collector but not in the flag set, so it is left out of both the events
        // and their times.
        assertFalse(events.hasEvent(8))
        assertSame(time, events.eventTimes.get(3))
        assertEquals(1, events.eventTimes.size())
        // With no collector and no player, invoking must return without throwing.
        TaskDispatcher(3, null, null).invoke(calls.of<AnalyticsCallbacks>())
    }

    @Test
    fun multiTypeCallbackMarksTheVideoTracksWithinTheViewportsPixelLimit() {
        fun video(width: Int, height: Int) = Format.Builder().setWidth(width).setHeight(height).build()
        // The formats run from smallest to largest, followed by one without a size, so the result
        // list follows that order.
        val group = TrackGroup(video(1280, 720), video(1920, 1080), video(3840, 2160), video(-1, -1))
        // Every track gets the same support value, so only their sizes decide the result.
        fun within(parameters: DefaultTrackSelector.Parameters) = MultiTypeCallback(0, parameters, intArrayOf(4))
            .create(0, group, intArrayOf(4, 4, 4, 4)).map { (it as TrackSelector.VideoTrackInfo).isWithinMaxConstraints }

        // The smallest format covering a 1920x1080 viewport sets the limit; unknown sizes fail it.
        assertEquals(listOf(true, true, false, false), within(DefaultTrackSelector.Parameters.Builder().setViewportSize(1920, 1080, false).build()))
        // With no viewport set, every track is within the limits, including the one without a
        // size.
        assertEquals(listOf(true, true, true, true), within(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT))
        // Both invocations with null arguments must return without throwing.
        MultiTypeCallback(0, null, null).invoke(calls.of<AnalyticsCallbacks>())
        UrlValidationCallback(null, null, "https://example.com", 0).invoke(calls.of<AnalyticsCallbacks>())
    }
}
