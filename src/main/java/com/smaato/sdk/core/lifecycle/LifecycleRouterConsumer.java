/*
 * Adapts a one-argument callback into calls on a captured target, picking the call by a case index
 * fixed at construction. Its branches start lifecycle observers, register interstitial
 * dependencies, send loaded notifications and drive a repeating scheduled task. They also answer
 * MRAID queries and events, set VAST model fields and bind the video player view. In several MRAID
 * branches the captured target is plain data, such as an error message or placement type, and the
 * value is the callback that receives it.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Consumer that routes the accepted value to one of several callbacks, selected by the case index.
 */
public final class LifecycleRouterConsumer implements Consumer {
    /**
     * Cases 0 to 12 are explicit. The value 13 and any unmatched index reach the player view
     * binding.
     */
    public final int caseIndex;
    /**
     * This is either the object called or the data passed on; in cases 5, 7 and 8 it is the data.
     */
    public final Object target;

    public LifecycleRouterConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = this.caseIndex;
        Object receiver = this.target;
        switch (index) {
            case 0:
                LifecycleAdapter.dispatchOnStart((LifecycleAdapter) receiver, (Lifecycle.Observer) value);
                return;
            case 1:
                InterstitialModuleInterface.registerDependencies((InterstitialModuleInterface) receiver, (DiRegistry) value);
                return;
            case 2:
                EventListenerNotifications.notifyAdLoaded((EventListenerNotifications) receiver, (EventListener) value);
                return;
            case 3:
                RewardedAdEventListenerNotifications.notifyAdLoaded((RewardedAdEventListenerNotifications) receiver,
                        (com.smaato.sdk.rewarded.EventListener) value);
                return;
            case 4:
                // The scheduler that owns this task is reached through its this$0 field.
                RepeatableActionScheduler.ScheduledTask scheduledTask = (RepeatableActionScheduler.ScheduledTask) receiver;
                Runnable runnable = (Runnable) value;
                // run the action, then schedule the next run
                runnable.run();
                // If runnable.run throws, this line is not reached and no further run is
                // scheduled, so the repetition stops at the first failure.
                scheduledTask.this$0.schedule();
                return;
            case 5:
                // The captured String is the error passed on, while the callback comes in as the
                // value.
                MraidInteractor.notifyError((String) receiver, (MraidInteractor.Callback) value);
                return;
            case 6:
                MraidInteractor.notifyCurrentState((MraidInteractor) receiver, (MraidInteractor.Callback) value);
                return;
            case 7:
                // The placement type is fixed at construction; each accept supplies the callback
                // that is told about it.
                MraidInteractor.notifyPlacementType((PlacementType) receiver, (MraidInteractor.Callback) value);
                return;
            case 8:
                // The captured Whatever and the Consumer value are handed to deliverEvent
                // together, with the target first.
                MraidPresenterImpl.deliverEvent((Whatever) receiver, (Consumer) value);
                return;
            case 9:
                ((Category.Builder) receiver).setCategoryCode((String) value);
                return;
            case 10:
                ((Companion.Builder) receiver).setApiFramework((String) value);
                return;
            case 11:
                ((InLine.Builder) receiver).setAdTitle((String) value);
                return;
            case 12:
                ((MediaFile.Builder) receiver).setUrl((String) value);
                return;
            // Index 13, or any value outside 0 to 12, binds the video ad player view to its
            // presenter.
            default:
                VastVideoPlayerPresenter.bindPlayerView((VastVideoPlayerPresenter) receiver, (VastVideoAdPlayerView) value);
                return;
        }
    }
}
