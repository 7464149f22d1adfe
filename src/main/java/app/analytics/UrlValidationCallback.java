/*
 * Relays a URL validation result to one of two ad feedback handlers chosen by kind, casting owner,
 * context and value to the types that handler needs. The constructor takes kind last, unlike the
 * other kind-based classes here. As a listener event, invoke only casts and null-checks the
 * listener.
 */
package app.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import android.app.Activity;

import net.pubnative.lite.sdk.contentinfo.AdFeedbackFormHelper;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.models.NativeAd;
import net.pubnative.lite.sdk.utils.URLValidator;

public final class UrlValidationCallback implements ListenerSet.Event, URLValidator.URLValidatorListener {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final Object value;

    public UrlValidationCallback(Object owner, Object context, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }

    @Override
    public final void isValidURL(boolean isValid) {
        // Kind 1 passes an AdFeedbackView, an Activity and the URL to AdFeedbackView.b. Every
        // other kind passes a NativeAd, an AdFeedbackFormHelper and the URI to NativeAd.a. Both
        // branches pass along the validity flag.
        switch(kind) {
            default:
                NativeAd nativeAd = (NativeAd)owner;
                AdFeedbackFormHelper formHelper = (AdFeedbackFormHelper)context;
                String uri = (String)value;
                NativeAd.a(nativeAd, formHelper, uri, isValid);
                break;
            case 1:
                AdFeedbackView feedbackView = (AdFeedbackView)owner;
                Activity activity = (Activity)context;
                String feedbackUrl = (String)value;
                AdFeedbackView.b(feedbackView, activity, feedbackUrl, isValid);
        }

    }
}
