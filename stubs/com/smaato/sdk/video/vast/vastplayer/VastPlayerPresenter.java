// Stand-in for the Smaato ad SDK's video player presenter (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call. Its touch listener is an Object, the SDK's type
// for it not being known here.
package com.smaato.sdk.video.vast.vastplayer;

import java.lang.ref.WeakReference;

public class VastPlayerPresenter {
    public WeakReference<VideoPlayerView> videoPlayerViewRef;
    public VideoPlayer videoPlayer;
    public Object touchListener;
}
