/*
 * Implements a DI ClassFactory whose selector, fixed at construction, picks which static provider
 * builds the object that get returns. Each branch passes the DiConstructor through unchanged and
 * returns the provider's result, so the type produced depends entirely on the selector. One class
 * can therefore stand in for twelve factories across the browser, data collection, DNS, core,
 * native, rewarded, rich media, video, macro and player layers.
 */
package consumers;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class CoreDependencyFactory implements ClassFactory {

    /**
     * Cases cover 0 to 10. A selector of 11, or any value outside that range including negatives,
     * returns DiPlayerLayer.j's result.
     */
    public final int selector;

    public CoreDependencyFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // get keeps no state between calls, so whether an instance is shared or newly built is
        // left to the provider that is called. Example: selector 4 returns
        // CoreModuleInterface.I(diConstructor).
        switch (selector) {
            case 0:
                return DiBrowserLayer.d(diConstructor);
            case 1:
                return DiDataCollectorLayer.g(diConstructor);
            case 2:
                return DiDns.e(diConstructor);
            case 3:
                return CoreModuleInterface.a(diConstructor);
            case 4:
                return CoreModuleInterface.I(diConstructor);
            case 5:
                return NativeModuleInterface.b(diConstructor);
            case 6:
                return RewardedAdsModuleInterface.e(diConstructor);
            case 7:
                return RichMediaLightModuleInterface.j(diConstructor);
            case 8:
                return VideoModuleInterface.d(diConstructor);
            case 9:
                return VideoModuleInterface.h(diConstructor);
            case 10:
                return DiMacros.k(diConstructor);
            default:
                return DiPlayerLayer.j(diConstructor);
        }
    }
}
