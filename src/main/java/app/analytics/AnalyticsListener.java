/*
 * Declares the full set of playback analytics callbacks an implementation must supply. These
 * include audio and video decoder enable, disable, initialisation and release; dropped frames;
 * codec and DRM errors; audio sink underruns; and load start and completion. It also declares
 * hooks for attaching a player with its Looper and for release. Through its four ExoPlayer
 * parents, one implementation also receives player, media source, bandwidth and DRM events.
 * AnalyticsCallbacks in this package extends ExoPlayer's AnalyticsListener rather than this
 * interface, so the two types are separate.
 */
package app.analytics;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.collect.ImmutableList;

/**
 * Implementers must also satisfy Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener
 * and DrmSessionEventListener.
 */
public interface AnalyticsListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener, DrmSessionEventListener {
    void onAudioEnabled(DecoderCounters counters);

    void onAudioDecoderReleased(String decoderName);

    void onVideoDecoderReleased(String decoderName);

    void onVideoEnabled(DecoderCounters counters);

    /**
     * The surface argument is typed as Object, so implementations must cast it themselves.
     */
    void onRenderedFirstFrame(long now, Object oface);

    void onAudioDisabled(DecoderCounters counters);

    /**
     * decoderReuseEvaluation may be null, so implementations must check it before reading it.
     */
    void onLoadStarted(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    /**
     * onDroppedFrames below also reports drops, but with a count and a second long value instead
     * of an elapsed time.
     */
    void onDroppedVideoFrames(int droppedFrameCount, long elapsedMs);

    void onAudioCodecError(Exception error);

    void onVideoCodecError(Exception error);

    void onPlaybackSuppressed(long ms);

    void onDrmSessionError(Exception error);

    void onVideoDisabled(DecoderCounters counters);

    void onLoadCompleted(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedingMs);

    void onAudioDecoderInitialized(String decoderName, long decoderExceededMs, long initializedTimestamp);

    void onDroppedFrames(int droppedFrames, long decoderDiscarded);

    void onVideoDecoderInitialized(String decoderName, long decoderExceededMs, long initializedTimestamp);

    /**
     * Receives an AnalyticsCallbacks instance rather than the error itself.
     */
    void onPlayerErrorEvent(AnalyticsCallbacks callbacks);

    void release();

    /**
     * Supplies the Looper together with the player.
     */
    void onPlayerAttached(Player player, Looper looper);

    /**
     * mediaPeriodId may be null; mediaPeriodIds is never nullable here.
     */
    void onMediaPeriodCreated(ImmutableList<MediaSource.MediaPeriodId> mediaPeriodIds, @Nullable MediaSource.MediaPeriodId mediaPeriodId);
}
