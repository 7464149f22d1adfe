/*
 * Chooses by kind code what an accepted value is. Kind 0 treats it as a map of product info and
 * hands it, with the refresher, to ProductInfoRefresher.handleProductInfo. Any other kind pushes
 * it as a cluster result into the target subject.
 */
package com.weather.pangea.layer.internal;

import com.weather.pangea.layer.overlay.FeatureClusterer;

import io.reactivex.subjects.Subject;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * These consumers just forward values to another object when they are accepted.
 */
public final class ProductInfoConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public ProductInfoConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object v) {
        switch (kind) {
        case(0):  ProductInfoRefresher.handleProductInfo((ProductInfoRefresher) target, (Map) v);
            break;
        default:  ((Subject) target).onNext((FeatureClusterer.ClusterResult) v);
            break;

        }
    }
}
