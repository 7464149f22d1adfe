/*
 * Routes a value from an RxJava stream by kind: kind 0 updates a streaming choropleth layer with
 * new features, 1 fails a Subject, and any other kind updates a streaming overlay layer. The
 * target and value are cast to match the kind.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.layer.overlay.StreamingOverlayLayer;

import io.reactivex.subjects.Subject;

import java.util.Collection;

import io.reactivex.functions.Consumer;

public final class ChoroplethEventConsumer implements Consumer {

    public final int kind;

    public final Object target;

    public ChoroplethEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                StreamingChoroplethLayer layer = (StreamingChoroplethLayer) target;
                StreamingChoroplethLayer.onFeaturesUpdated(layer, (Collection) value);
                return;
            case 1:
                Subject subject = (Subject) target;
                // The value must be a Throwable here; it terminates the subject with that error.
                subject.onError((Throwable) value);
                return;
            default:
                StreamingOverlayLayer streamingLayer = (StreamingOverlayLayer) target;
                StreamingOverlayLayer.onFeaturesUpdated(streamingLayer, (Collection) value);
                return;
        }
    }
}
