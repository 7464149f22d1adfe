/*
 * Implements a DI ClassFactory in which a constructor-fixed selector chooses which of thirteen
 * static providers get calls. Each branch hands the DiConstructor straight to its provider and
 * returns that provider's result, so the selector alone decides the object produced. The class
 * covers factories for the browser, data collection, core, UB, web view, rewarded, rich media,
 * video, macro and player layers.
 */
package consumers;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class WebViewDependencyFactory implements ClassFactory {

    /**
     * Cases cover 0 to 11. A selector of 12, or any value outside that range including negatives,
     * returns DiPlayerLayer.a's result.
     */
    public final int selector;

    public WebViewDependencyFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Example: selector 6 returns DiWebViewLayer.c(diConstructor), while selectors 8 and 9
        // call two different rich media providers, q and v.
        switch (selector) {
            case 0:
                return DiBrowserLayer.g(diConstructor);
            case 1:
                return DiDataCollectorLayer.a(diConstructor);
            case 2:
                return CoreModuleInterface.G(diConstructor);
            case 3:
                return CoreModuleInterface.M(diConstructor);
            case 4:
                return CoreModuleInterface.o(diConstructor);
            case 5:
                return UbCommonInterface.f(diConstructor);
            case 6:
                return DiWebViewLayer.c(diConstructor);
            case 7:
                return RewardedAdsModuleInterface.d(diConstructor);
            case 8:
                return RichMediaLightModuleInterface.q(diConstructor);
            case 9:
                return RichMediaLightModuleInterface.v(diConstructor);
            case 10:
                return VideoModuleInterface.D(diConstructor);
            case 11:
                return DiMacros.t(diConstructor);
            default:
                return DiPlayerLayer.a(diConstructor);
        }
    }
}
