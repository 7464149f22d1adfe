/*
 * Adapts a dozen single-argument callbacks to the one Consumer interface by pairing a captured
 * target with a fixed case index. On each accept, the branch for that index casts both the target
 * and the incoming value to the types it expects, then forwards them. The instance keeps no
 * mutable state, so one instance always takes the same path. If the index does not match the
 * target's type, the casts throw ClassCastException on the first call.
 */
package com.smaato.sdk.banner.viewmodel;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.vastplayer.VastPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import java.lang.ref.WeakReference;

/**
 * Consumer that routes the accepted value to one of several callbacks, selected by the case index.
 */
public final class BannerAdConsumer implements Consumer {
    /**
     * Values 0 to 11 each select their own case. Every other value, negative ones included, falls
     * to the default SystemMediaPlayer branch.
     */
    public final int caseIndex;
    /**
     * The type this must have depends on caseIndex: it is the callee in some cases and a plain
     * argument to a static helper in others, such as the View in case 3.
     */
    public final Object target;

    public BannerAdConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = this.caseIndex;
        Object receiver = this.target;
        // The value's type is only checked by the casts below, so a value of the wrong type for
        // the chosen case throws ClassCastException rather than being skipped.
        switch (index) {
            case 0:
                BannerViewModel.handleLoadError((BannerViewModel) receiver, (Throwable) value);
                return;
            case 1:
                AndroidXLifecycle.dispatchOnPause((AndroidXLifecycle) receiver, (Lifecycle.Observer) value);
                return;
            case 2:
                ViewLifecycle.notifyAttached((ViewLifecycle) receiver, (Lifecycle.Observer) value);
                return;
            case 3:
                OMTrackingRemoteSource.registerAdView((View) receiver, (ViewabilityTracker) value);
                return;
            // Here the target is the listener and the value is the expired ad, so the captured
            // object itself receives the call.
            case 4:
                ((EventListener) receiver).onAdTTLExpired((InterstitialAd) value);
                return;
            case 5:
                RewardedAdEventListenerNotifications.notifyAdClicked((RewardedAdEventListenerNotifications) receiver,
                        (com.smaato.sdk.rewarded.EventListener) value);
                return;
            case 6:
                ((MraidInteractor) receiver).handlePlayVideo((String) value);
                return;
            // The content view only supplies a Context. The orientation manager is reached through
            // the callback's this$0 field, so a null this$0 fails here with NullPointerException.
            case 7:
                ((MraidPresenterImpl.OrientationCallback) receiver).this$0.orientationManager.restoreOriginalOrientation(((RichMediaAdContentView) value).getContext());
                return;
            case 8:
                VideoModuleInterface.registerPlayerDependencies((VideoModuleInterface) receiver, (DiRegistry) value);
                return;
            case 9:
                ((Icon.Builder) receiver).setXPosition((String) value);
                return;
            case 10:
                ((Tracking.Builder) receiver).setUrl((String) value);
                return;
            case 11:
                // Binds a player view in three ordered steps: the presenter remembers the view,
                // the view gets the presenter, then the view's mute icon is synced to the current
                // volume.
                VastPlayerPresenter vastPlayerPresenter = (VastPlayerPresenter) receiver;
                VideoPlayerView videoPlayerView = (VideoPlayerView) value;
                // The view is held weakly, so the presenter's reference alone does not keep it
                // from being garbage collected.
                vastPlayerPresenter.videoPlayerViewRef = new WeakReference<>(videoPlayerView);
                videoPlayerView.setVideoPlayerPresenter(vastPlayerPresenter);
                // Muted is decided by an exact float compare. A volume of 0.0f shows the muted
                // icon (true), while any non-zero level, such as 0.01f, shows unmuted (false).
                videoPlayerView.changeMuteIcon(vastPlayerPresenter.videoPlayer.getCurrentVolume() == 0.0f);
                return;
            // Reached for index 12 and for any index outside 0 to 11.
            default:
                SystemMediaPlayer.notifyVolumeChange((SystemMediaPlayer) receiver, (VideoPlayer.OnVolumeChangeListener) value);
                return;
        }
    }
}
