/*
 * Maps one accepted value onto a call chosen by a case index set at construction. The calls cover
 * AndroidX destroy dispatch, click URL handling, Open Measurement plugin and video dependency
 * registration, and rewarded TTL expiry. They also cover MRAID callbacks and custom close, VAST
 * builder setters, and VAST element error and binding. The target and value are cast to the
 * selected case's types each time accept runs, so the index and target given to the constructor
 * decide whether calls succeed.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

/**
 * Consumer that routes the accepted value to one of several callbacks, selected by the case index.
 */
public final class LifecycleDispatchConsumer implements Consumer {
    /**
     * Values 0 to 11 map to explicit cases. All other values bind a VastElementView to a
     * presenter.
     */
    public final int caseIndex;
    /**
     * The expected type depends on the case: a view model, registry, listener, builder, presenter
     * or location properties.
     */
    public final Object target;

    public LifecycleDispatchConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = this.caseIndex;
        Object receiver = this.target;
        switch (index) {
            case 0:
                AndroidXLifecycle.dispatchOnDestroy((AndroidXLifecycle) receiver, (Lifecycle.Observer) value);
                return;
            case 1:
                SmaatoSdkViewModel.handleClickUrl((SmaatoSdkViewModel) receiver, (String) value);
                return;
            case 2:
                // Unlike the registration in case 7, here the registry is the captured target and
                // the plugin arrives as the value.
                DiOMLayer.registerPlugin((DiRegistry) receiver, (ViewabilityPlugin) value);
                return;
            case 3:
                ((EventListener) receiver).onAdTTLExpired((RewardedInterstitialAd) value);
                return;
            case 4:
                // The properties are captured while the callback comes in as the value, so
                // successive callbacks given to one instance all receive the same
                // MraidLocationProperties.
                MraidInteractor.notifyLocationProperties((MraidLocationProperties) receiver, (MraidInteractor.Callback) value);
                return;
            case 5:
                MraidPresenterImpl.handleUnload((MraidPresenterImpl) receiver, (Whatever) value);
                return;
            case 6:
                ((RichMediaAdContentView.Callback) receiver).onUseCustomClose((Boolean) value);
                return;
            case 7:
                VideoModuleInterface.registerVastDependencies((VideoModuleInterface) receiver, (DiRegistry) value);
                return;
            case 8:
                ((InLine.Builder) receiver).setAdServingId((String) value);
                return;
            case 9:
                ((Linear.Builder) receiver).setSkipOffset((String) value);
                return;
            case 10:
                ((MediaFile.Builder) receiver).setBitrate((Integer) value);
                return;
            case 11:
                ((VastElementPresenterImpl) receiver).onError((VastElementException) value);
                return;
            // Any index other than 0 to 11 lands here.
            default:
                VastElementView.bindPresenter((VastElementView) receiver, (VastElementPresenter) value);
                return;
        }
    }
}
