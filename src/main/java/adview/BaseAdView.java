/*
 * Injects the banner view's fields as soon as it is constructed. The component manager is created
 * on first use and then cached, and a guard flag makes injection run once. generatedComponent() is
 * the link between this view and the activity's component: inject() casts what it returns to the
 * injector interface.
 */
package adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixteren.presentation.ads.BannerAdView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Field-injecting base of {@link BannerAdView}, in the shape of Hilt's base for an injected view:
 * on construction it asks the hosting activity's component for a view component (through
 * {@link ViewComponentManager}, so the activity's component must be a
 * {@code ViewComponentManager.ViewComponentBuilderEntryPoint}) and has it set the view's fields
 * through {@link BannerAdViewInjector}.
 */
public abstract class BaseAdView extends FrameLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    /**
     * Set before the injector is called, so a later inject() call, for example one from a
     * subclass, does nothing.
     */
    private boolean injected;

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs in this constructor, so the injected fields are already set before any
        // subclass constructor body runs.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The casts below throw ClassCastException unless this object is a BannerAdView and
            // the view component implements BannerAdViewInjector.
            injected = true;
            ((BannerAdViewInjector) generatedComponent()).injectBannerAdView((BannerAdView) this);
        }
    }
}
