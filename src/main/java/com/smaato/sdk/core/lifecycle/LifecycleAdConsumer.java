/*
 * Routes one consumed value to a call picked by a fixed case index. The calls cover activity
 * resume dispatch, view visibility observation, interstitial close and error notifications, native
 * module registration, rewarded start, MRAID event-listener requests and VAST builder setters. The
 * target and the value are cast for each case, so a target whose type does not match the index
 * fails with ClassCastException on the first accept.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Wrapper;

/**
 * Consumer that routes the accepted value to one of several callbacks, selected by the case index.
 */
public final class LifecycleAdConsumer implements Consumer {
    /**
     * Cases 0 to 9 are explicit. The value 10 and any other value, negatives included, reach the
     * Wrapper.Builder default.
     */
    public final int caseIndex;
    /**
     * The type depends on caseIndex: this may be the callee or, as in case 2, the ad passed to a
     * listener.
     */
    public final Object target;

    public LifecycleAdConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = this.caseIndex;
        Object receiver = this.target;
        switch (index) {
            case 0:
                ActivityLifecycle.dispatchOnResume((ActivityLifecycle) receiver, (Lifecycle.Observer) value);
                return;
            case 1:
                ViewVisibilityObserver.observeView((ViewVisibilityObserver) receiver, (View) value);
                return;
            case 2:
                // The listener comes from the value and the ad from the target, so one instance
                // reports a close for the same ad to each listener it is given.
                EventListener eventListener = (EventListener) value;
                InterstitialAd interstitialAd = (InterstitialAd) receiver;
                eventListener.onAdClosed(interstitialAd);
                return;
            case 3:
                EventListenerNotifications.notifyAdError((EventListenerNotifications) receiver, (EventListener) value);
                return;
            case 4:
                NativeModuleInterface.registerDependencies((NativeModuleInterface) receiver, (DiRegistry) value);
                return;
            case 5:
                ((com.smaato.sdk.rewarded.EventListener) receiver).onAdStarted((RewardedInterstitialAd) value);
                return;
            case 6:
                ((MraidInteractor) receiver).handleAddEventListener((String) value);
                return;
            // A null value passes this Boolean cast and is handed to setConditionalAd as is.
            case 7:
                ((Ad.Builder) receiver).setConditionalAd((Boolean) value);
                return;
            case 8:
                ((Advertiser.Builder) receiver).setName((String) value);
                return;
            case 9:
                ((VastBeacon.Builder) receiver).setUri((String) value);
                return;
            // Sets the wrapper's fallback flag; reached by index 10 and by any unmatched index.
            default:
                ((Wrapper.Builder) receiver).setFallbackOnNoAd((Boolean) value);
                return;
        }
    }
}
