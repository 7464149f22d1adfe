/*
 * Stand-in for the map SDK's feature validity settings (the SDK can't be had here): overrides of
 * the features' own backward and forward valid windows, null to use the feature's. The validity
 * test itself runs in billing.SubscriptionQueryListener (the merged predicate).
 */
package com.weather.pangea.layer.overlay;

public final class FeatureValidator {
    public final Long backwardOverride;
    public final Long forwardOverride;

    public FeatureValidator(Long backwardOverride, Long forwardOverride) {
        this.backwardOverride = backwardOverride;
        this.forwardOverride = forwardOverride;
    }
}
