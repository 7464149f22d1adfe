/*
 * Serves as a DI ClassFactory in which a selector fixed at construction chooses one of sixteen
 * static providers. get forwards the DiConstructor to that provider and returns its result
 * unchanged, so one class can back factories for the browser, data collection, core, UB, web view,
 * interstitial, rewarded, rich media, video, macro and player layers. The class holds no state
 * besides the selector, so repeated get calls with the same selector always reach the same
 * provider.
 */
package consumers;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class FullDependencyFactory implements ClassFactory {

    /**
     * Cases 0 to 14 each map to one provider. A selector of 15, or any value outside that range,
     * falls to DiPlayerLayer.h.
     */
    public final int selector;

    public FullDependencyFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (selector) {
            case 0:
                return DiBrowserLayer.f(diConstructor);
            case 1:
                return DiDataCollectorLayer.d(diConstructor);
            case 2:
                return CoreModuleInterface.n(diConstructor);
            case 3:
                return CoreModuleInterface.m(diConstructor);
            // N is a different method from n in case 2, because Java names are case-sensitive.
            case 4:
                return CoreModuleInterface.N(diConstructor);
            case 5:
                return UbCommonInterface.e(diConstructor);
            case 6:
                return DiWebViewLayer.a(diConstructor);
            case 7:
                return InterstitialModuleInterface.b(diConstructor);
            case 8:
                return RewardedAdsModuleInterface.c(diConstructor);
            case 9:
                return RichMediaLightModuleInterface.t(diConstructor);
            // Cases 9 and 10 call two different rich media providers, t and n.
            case 10:
                return RichMediaLightModuleInterface.n(diConstructor);
            case 11:
                return VideoModuleInterface.G(diConstructor);
            case 12:
                return VideoModuleInterface.A(diConstructor);
            // Video has three providers here: G, A and g, the last distinct from G by case.
            case 13:
                return VideoModuleInterface.g(diConstructor);
            case 14:
                return DiMacros.g(diConstructor);
            default:
                return DiPlayerLayer.h(diConstructor);
        }
    }
}
