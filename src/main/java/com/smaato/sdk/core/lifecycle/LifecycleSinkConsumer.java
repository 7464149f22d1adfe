/*
 * Sends an accepted value to one of nine calls, chosen by a case index fixed at construction. The
 * calls cover AndroidX resume dispatch, interstitial impression and rewarded load listeners, MRAID
 * method dispatch and visibility changes, VAST builder setters and VAST element errors. The target
 * is cast afresh in each branch, so the index decides the type the target must have.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

/**
 * Consumer that routes the accepted value to one of several callbacks, selected by the case index.
 */
public final class LifecycleSinkConsumer implements Consumer {
    /**
     * Values 0 to 7 are explicit. Every other index reports a VastElementException to the
     * presenter.
     */
    public final int caseIndex;
    /**
     * Read directly in each branch; its type must match what the chosen case casts it to.
     */
    public final Object target;

    public LifecycleSinkConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.caseIndex) {
            case 0:
                AndroidXLifecycle.dispatchOnResume((AndroidXLifecycle) this.target, (Lifecycle.Observer) value);
                return;
            case 1:
                ((EventListener) this.target).onAdImpression((InterstitialAd) value);
                return;
            case 2:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdLoaded((RewardedInterstitialAd) value);
                return;
            case 3:
                // The captured String is fixed at construction, while each accept supplies a new
                // BiConsumer to pair with it.
                MraidJsMethods.dispatchMethod((String) this.target, (BiConsumer) value);
                return;
            case 4:
                // A null value passes the Boolean cast and reaches handleVisibilityChange as is.
                MraidPresenterImpl.handleVisibilityChange((MraidPresenterImpl) this.target, (Boolean) value);
                return;
            case 5:
                ((Category.Builder) this.target).setAuthority((String) value);
                return;
            case 6:
                ((MediaFile.Builder) this.target).setDelivery((Delivery) value);
                return;
            case 7:
                ((ViewableImpression.Builder) this.target).setId((String) value);
                return;
            // Catches index 8 and any unmatched index, such as -1.
            default:
                ((VastElementPresenterImpl) this.target).onError((VastElementException) value);
                return;
        }
    }
}
