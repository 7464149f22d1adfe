/*
 * Acts as a DI ClassFactory whose constructor-fixed selector picks which of thirteen static
 * providers get calls. The DiConstructor is passed through untouched, and the provider's return
 * value becomes get's result, so the object type depends only on the selector. This lets one class
 * back factories for the browser, data collection, DNS, core, interstitial, native, rich media,
 * video, macro and player layers.
 */
package consumers;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class InterstitialDependencyFactory implements ClassFactory {

    /**
     * Cases cover 0 to 11. A selector of 12, or any value outside that range including negatives,
     * returns DiPlayerLayer.k's result.
     */
    public final int selector;

    public InterstitialDependencyFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (selector) {
            case 0:
                return DiBrowserLayer.c(diConstructor);
            case 1:
                return DiDataCollectorLayer.e(diConstructor);
            case 2:
                return DiDns.c(diConstructor);
            case 3:
                return CoreModuleInterface.B(diConstructor);
            case 4:
                return CoreModuleInterface.w(diConstructor);
            case 5:
                return CoreModuleInterface.g(diConstructor);
            case 6:
                return InterstitialModuleInterface.d(diConstructor);
            case 7:
                return NativeModuleInterface.d(diConstructor);
            case 8:
                return RichMediaLightModuleInterface.u(diConstructor);
            case 9:
                return RichMediaLightModuleInterface.e(diConstructor);
            case 10:
                return VideoModuleInterface.s(diConstructor);
            case 11:
                return DiMacros.l(diConstructor);
            default:
                return DiPlayerLayer.k(diConstructor);
        }
    }
}
