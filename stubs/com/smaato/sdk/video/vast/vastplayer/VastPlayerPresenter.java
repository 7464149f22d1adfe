// Stand-in for the Smaato ad SDK's video player presenter (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; the type of its touch listener is not named in
// the files.
package com.smaato.sdk.video.vast.vastplayer;

import java.lang.ref.WeakReference;

public class VastPlayerPresenter {
    public WeakReference<VideoPlayerView> videoPlayerViewRef;
    public VideoPlayer videoPlayer;
    public Object touchListener;
}
