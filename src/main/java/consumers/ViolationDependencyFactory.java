/*
 * Serves as a DI ClassFactory whose selector, fixed at construction, picks one of fifteen static
 * providers for get to call. The DiConstructor is forwarded unchanged, and the provider's result
 * is returned directly. This lets one class back factories for the browser, data collection, core,
 * UB, ad quality violation reporter, IAHB, video, macro and player layers.
 */
package consumers;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ViolationDependencyFactory implements ClassFactory {

    /**
     * Cases cover 0 to 12. A selector of 13, or any value outside that range, returns
     * DiPlayerLayer.z's result.
     */
    public final int selector;

    public ViolationDependencyFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (selector) {
            case 0:
                return DiBrowserLayer.b(diConstructor);
            case 1:
                return DiDataCollectorLayer.j(diConstructor);
            case 2:
                return CoreModuleInterface.v(diConstructor);
            case 3:
                return CoreModuleInterface.d(diConstructor);
            case 4:
                return CoreModuleInterface.l(diConstructor);
            case 5:
                return UbCommonInterface.a(diConstructor);
            case 6:
                return DiAdQualityViolationReporterLayer.e(diConstructor);
            case 7:
                return IahbModuleInterface.c(diConstructor);
            case 8:
                return VideoModuleInterface.a(diConstructor);
            case 9:
                return VideoModuleInterface.n(diConstructor);
            case 10:
                return VideoModuleInterface.P(diConstructor);
            case 11:
                return DiMacros.b(diConstructor);
            // Two player providers appear here: p for selector 12 and z for every other unmatched
            // value.
            case 12:
                return DiPlayerLayer.p(diConstructor);
            default:
                return DiPlayerLayer.z(diConstructor);
        }
    }
}
