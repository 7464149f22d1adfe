/*
 * Dispatches a consumed value to one of twelve calls according to a case index fixed when the
 * instance is built. The calls cover banner ad responses, lifecycle observers, interstitial and
 * rewarded notifications, MRAID close, VAST builder setters and VAST view binding. Each call casts
 * the captured target and the value to the types its case needs, so callers must construct the
 * instance with a matching target. Case 10 also turns a touch event into coordinates for the video
 * presenter's touch listener.
 */
package com.smaato.sdk.banner.viewmodel;

import android.view.MotionEvent;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VastPlayerPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

import touch.TouchPositionConsumer;

/**
 * Consumer that routes the accepted value to one of several callbacks, selected by the case index.
 */
public final class BannerViewModelConsumer implements Consumer {
    /**
     * Indices 0 to 10 have explicit cases. Anything else, such as 11 or -1, binds a
     * VastElementView to its presenter.
     */
    public final int caseIndex;
    /**
     * The expected type varies by case; in case 10 it is a MotionEvent rather than the object
     * being called.
     */
    public final Object target;

    public BannerViewModelConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = this.caseIndex;
        Object receiver = this.target;
        switch (index) {
            case 0:
                BannerViewModel.handleAdResponse((BannerViewModel) receiver, (AdResponse) value);
                return;
            case 1:
                AndroidXLifecycle.dispatchOnCreate((AndroidXLifecycle) receiver, (Lifecycle.Observer) value);
                return;
            case 2:
                ViewLifecycle.notifyDetached((ViewLifecycle) receiver, (Lifecycle.Observer) value);
                return;
            case 3:
                InterstitialAdActivity.applyCloseButtonEnabled((InterstitialAdActivity) receiver, (Boolean) value);
                return;
            case 4:
                EventListenerNotifications.notifyAdOpened((EventListenerNotifications) receiver, (EventListener) value);
                return;
            case 5:
                RewardedAdEventListenerNotifications.notifyAdError((RewardedAdEventListenerNotifications) receiver,
                        (com.smaato.sdk.rewarded.EventListener) value);
                return;
            case 6:
                MraidPresenterImpl.handleClose((MraidPresenterImpl) receiver, (Whatever) value);
                return;
            case 7:
                ((Companion.Builder) receiver).setAssetHeight((Float) value);
                return;
            case 8:
                ((IconClicks.Builder) receiver).setIconClickThrough((String) value);
                return;
            // The list is passed through as a raw List, so its element type is not checked here.
            case 9:
                ((Wrapper.Builder) receiver).setAdVerifications((List) value);
                return;
            case 10:
                // Here the captured target is the touch event, and the value is the presenter the
                // event should reach.
                MotionEvent motionEvent = (MotionEvent) receiver;
                VastPlayerPresenter vastPlayerPresenter = (VastPlayerPresenter) value;
                // The coordinates are read now, so the TouchPositionConsumer carries this event's
                // position as plain floats, for example x=120.5 and y=40.0, rather than holding
                // the event itself.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                Objects.onNotNull(vastPlayerPresenter.touchListener, new TouchPositionConsumer(x, y));
                return;
            // Any index other than 0 to 10 binds the element view to the presenter.
            default:
                VastElementPresenterImpl.bindView((VastElementPresenterImpl) receiver, (VastElementView) value);
                return;
        }
    }
}
