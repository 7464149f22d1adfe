// Stand-in for the Smaato ad SDK's video ad view factory (com.smaato.sdk), which can't be had here:
// only the members the merged callbacks call; it shows no video.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.vast.model.VastScenario;

public class VideoAdViewFactory {
    /** Told of the video player's events. */
    public interface VideoPlayerListener {
    }

    public static void a(VideoAdViewFactory factory, VideoPlayerListener listener, VastScenario scenario, Either result) {
    }
}
