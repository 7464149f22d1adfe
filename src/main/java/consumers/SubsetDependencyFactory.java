/*
 * Works as a DI ClassFactory in which a selector fixed at construction chooses which of eleven
 * static providers get invokes. The DiConstructor goes to the provider unchanged, and the
 * provider's result is returned as is. This lets one class cover factories for the browser, data
 * collection, core, UB, interstitial, video, macro and player layers.
 */
package consumers;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class SubsetDependencyFactory implements ClassFactory {

    /**
     * Cases cover 0 to 9. A selector of 10, or any value outside that range including negatives,
     * returns DiPlayerLayer.o's result.
     */
    public final int selector;

    public SubsetDependencyFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Example: selector 7 returns VideoModuleInterface.F(diConstructor), while selector 8
        // calls the separate VideoModuleInterface.J.
        switch (selector) {
            case 0:
                return DiBrowserLayer.a(diConstructor);
            case 1:
                return DiDataCollectorLayer.i(diConstructor);
            case 2:
                return CoreModuleInterface.c(diConstructor);
            case 3:
                return CoreModuleInterface.s(diConstructor);
            case 4:
                return CoreModuleInterface.q(diConstructor);
            case 5:
                return UbCommonInterface.b(diConstructor);
            case 6:
                return InterstitialModuleInterface.e(diConstructor);
            case 7:
                return VideoModuleInterface.F(diConstructor);
            case 8:
                return VideoModuleInterface.J(diConstructor);
            case 9:
                return DiMacros.a(diConstructor);
            default:
                return DiPlayerLayer.o(diConstructor);
        }
    }
}
