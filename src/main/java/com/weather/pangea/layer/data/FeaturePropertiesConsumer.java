package com.weather.pangea.layer.data;

import com.weather.pangea.model.feature.Feature;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Consumer that hands a map either to a data layer or to a feature's properties.
 */
public final class FeaturePropertiesConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public FeaturePropertiesConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object v) {
        // Kind 0 hands the map to a data layer. Any other kind merges it into the target Feature's
        // properties, so the target must be a Feature.
        switch (kind) {
        case(0):  AbstractDataLayer.handleDataMap((AbstractDataLayer) target, (Map) v);
            break;
        default:  ((Feature) target).addProperties((Map) v);
            break;

        }
    }
}
