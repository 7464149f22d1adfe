/*
 * Forwards one accepted value to a target chosen at construction, with a fixed case index deciding
 * which call is made and which types the target and value are cast to. The branches cover banner
 * and interstitial listener events, lifecycle and handler wiring, MRAID and rich-media callbacks,
 * and VAST model builder setters. Nothing is stored between calls. A mismatch between index and
 * target type surfaces as ClassCastException inside accept.
 */
package com.smaato.sdk.banner.viewmodel;

import android.os.Handler;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;

/**
 * Consumer that routes the accepted value to one of several callbacks, selected by the case index.
 */
public final class BannerEventConsumer implements Consumer {
    /**
     * Values 0 to 14 each have a case. Every other value, such as 15 or -1, runs the default
     * Tracking.Builder offset setter.
     */
    public final int caseIndex;
    /**
     * Whether this acts as the callee or as data handed to the value depends on the case; cases 3
     * and 10 show both roles.
     */
    public final Object target;

    public BannerEventConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = this.caseIndex;
        Object receiver = this.target;
        switch (index) {
            case 0:
                ((BannerView.EventListener) receiver).onAdTTLExpired((BannerView) value);
                return;
            case 1:
                AndroidXLifecycle.dispatchOnStart((AndroidXLifecycle) receiver, (Lifecycle.Observer) value);
                return;
            case 2:
                ProcessLifecycleOwner.attachHandler((ProcessLifecycleOwner) receiver, (Handler) value);
                return;
            case 3:
                // Roles are reversed compared with case 0: the value is the listener, and the
                // captured target is the ad it is told about.
                EventListener eventListener = (EventListener) value;
                InterstitialAd interstitialAd = (InterstitialAd) receiver;
                eventListener.onAdImpression(interstitialAd);
                return;
            case 4:
                InterstitialAdActivity.applyCloseButtonVisibility((InterstitialAdActivity) receiver, (Boolean) value);
                return;
            case 5:
                EventListenerNotifications.notifyAdClicked((EventListenerNotifications) receiver, (EventListener) value);
                return;
            case 6:
                NativeAdViewModel.RendererObserver observer = (NativeAdViewModel.RendererObserver) receiver;
                NativeAdRenderer renderer = (NativeAdRenderer) value;
                // The view model's renderer reference is cleared first, and only then is the
                // renderer's view destroyed.
                observer.this$0.nativeAdRendererRef.clear();
                renderer.onDestroyView();
                return;
            case 7:
                RewardedAdEventListenerNotifications.notifyAdReward((RewardedAdEventListenerNotifications) receiver,
                        (com.smaato.sdk.rewarded.EventListener) value);
                return;
            case 8:
                RichMediaLightModuleInterface.registerDependencies((RichMediaLightModuleInterface) receiver, (DiRegistry) value);
                return;
            case 9:
                ((MraidInteractor) receiver).handleExpand((String) value);
                return;
            // The roles flip again: the value is itself a Consumer and receives the captured
            // target, which must be a String.
            case 10:
                ((Consumer) value).accept((String) receiver);
                return;
            case 11:
                RichMediaAdContentView.handlePageLoaded((RichMediaAdContentView) receiver, (Whatever) value);
                return;
            // The value must be a Float. A Double or Integer holding the same number fails the
            // cast.
            case 12:
                ((Icon.Builder) receiver).setHeight((Float) value);
                return;
            case 13:
                ((JavaScriptResource.Builder) receiver).setUri((String) value);
                return;
            // The file size must arrive boxed as Integer. A Long value throws ClassCastException
            // at this cast.
            case 14:
                ((MediaFile.Builder) receiver).setFileSize((Integer) value);
                return;
            // Also runs for negative indices and any index above 14, so a wrong index becomes an
            // offset write whenever the target happens to be a Tracking.Builder.
            default:
                ((Tracking.Builder) receiver).setOffset((String) value);
                return;
        }
    }
}
