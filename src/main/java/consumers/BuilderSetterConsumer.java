/*
 * Binds a target object at construction and, on accept, combines it with the accepted value
 * according to the selector. Indices 0 to 8 pass both to a static helper, except index 4, which
 * calls onAdClicked on the target listener. The last four branches each set one field on a VAST
 * model builder held as target, using the accepted value. The target never changes, so repeated
 * accepts act on the same builder or object.
 */
package consumers;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.UniversalAdId;

/**
 * Consumer pairing a stored target with the accepted value; selector decides both casts, so
 * target and argument types must match the chosen index.
 */
public final class BuilderSetterConsumer implements Consumer{

    public BuilderSetterConsumer(Object obj, int i) {
        selector = i;
        target = obj;
    }

    @Override
    public final void accept(Object value) {
               switch (selector) {
            case 0:
                // Argument order here is the reverse of the other helper calls: the accepted value
                // comes first and the stored String target second.
                SmaatoSdkBrowserActivity.j((TextView) value, (String) target);
                return;
            case 1:
                AndroidXLifecycle.e((AndroidXLifecycle) target, (Lifecycle.Observer) value);
                return;
            case 2:
                OMTrackingRemoteSource.b((View) target, (ViewabilityTracker) value);
                return;
            case 3:
                // The target is a Boolean fixed at construction, so every accept passes the same
                // flag along with a new Consumer.
                SmaatoSdkViewModel.e((Boolean) target, (Consumer) value);
                return;
            case 4:
                ((EventListener) target).onAdClicked((InterstitialAd) value);
                return;
            case 5:
                RewardedAdsModuleInterface.a((RewardedAdsModuleInterface) target, (DiRegistry) value);
                return;
            case 6:
                MraidInteractor.x((MraidInteractor) target, (MraidInteractor.Callback) value);
                return;
            case 7:
                MraidInteractor.C((Rect) target, (MraidInteractor.Callback) value);
                return;
            case 8:
                VideoModuleInterface.L((VideoModuleInterface) target, (DiRegistry) value);
                return;
            case 9:
                ((AdParameters.Builder) target).setXmlEncoded((Boolean) value);
                return;
            case 10:
                ((Icon.Builder) target).setDuration((String) value);
                return;
            case 11:
                ((MediaFile.Builder) target).setMinBitrate((Integer) value);
                return;
            // Selector 12 and every index outside 0 to 11 set the ID registry on a UniversalAdId
            // builder.
            default:
                ((UniversalAdId.Builder) target).setIdRegistry((String) value);
                return;
        }
    }

    public final int selector;
    /**
     * Typed as Object. The branch chosen by selector decides its real type, and that type is
     * checked only when accept runs.
     */
    public final Object target;
}
