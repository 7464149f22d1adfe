package app.analytics;

import android.os.Looper;

import androidx.annotation.Nullable;

import p2.f1_2;
import p2.l0_2;

import q3.u_2;
import q3.z_2;

import r5.k0_2;

/**
 * Implementers must also satisfy f1_2.c, z_2, e4.e.a_2 and the ExoPlayer drm e interface.
 */
public interface AnalyticsListener extends f1_2.c, z_2, e4.e.a_2, com.google.android.exoplayer2.drm.e {
    void onAudioEnabled(t2.e counters);

    void onAudioDecoderReleased(String decoderName);

    void onVideoDecoderReleased(String decoderName);

    void onVideoEnabled(t2.e counters);

    void onRenderedFirstFrame(long now, Object oface);

    void onAudioDisabled(t2.e counters);

    /**
     * mediaLoadData may be null, so implementations must check it before reading it.
     */
    void onLoadStarted(l0_2 loadEventInfo, @Nullable t2.i_2 mediaLoadData);

    void onDroppedVideoFrames(int droppedFrameCount, long elapsedMs);

    void onAudioCodecError(Exception error);

    void onVideoCodecError(Exception error);

    void onPlaybackSuppressed(long ms);

    void onDrmSessionError(Exception error);

    void onVideoDisabled(t2.e counters);

    /**
     * The second argument is nullable too, like onLoadStarted's.
     */
    void onLoadCompleted(l0_2 loadEventInfo, @Nullable t2.i_2 loadEventInfo1);

    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedingMs);

    void onAudioDecoderInitialized(String decoderName, long decoderExceededMs, long intializedTimestamp);

    void onDroppedFrames(int droppedFrames, long decoderDiscarded);

    void onVideoDecoderInitialized(String decoderName, long decoderExceededMs, long intializedTimestamp);

    void onPlayerErrorEvent(LocationEntry video);

    void release();

    void onPlayerAttached(f1_2 sdk, Looper looper);

    /**
     * mediaPeriodId may be null; windowIndex is never nullable here.
     */
    void onMediaPeriodCreated(k0_2 windowIndex, @Nullable u_2.b mediaPeriodId);
}
