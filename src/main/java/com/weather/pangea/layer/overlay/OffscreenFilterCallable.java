/*
 * Trims a clustering result to what lies near the screen: features that intersect an enlarged copy
 * of the screen's bounds, and clusters whose point falls inside it. The input is the ((cluster
 * result, sorted features), screen bounds) pair built by OnScreenFeaturePipe.clusterFeatures, and
 * only the cluster result and the bounds are read from it.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Filter out offscreen features and clusters, using a bounding box a bit larger than the actual
 * screen bounds. Returns empty results when the thread is interrupted.
 */
public final class OffscreenFilterCallable implements Callable {

    public final OnScreenFeaturePipe pipeline;
    public final Pair input;

    public OffscreenFilterCallable(OnScreenFeaturePipe onScreenFeaturePipe, Pair pair) {
        this.pipeline = onScreenFeaturePipe;
        this.input = pair;
    }

    @Override
    public final Object call() {
        final FeatureClusterer.ClusterResult clusterResult =
                (FeatureClusterer.ClusterResult) ((Pair) input.first).first;
        // The box is enlarged once here and reused by both loops, so features and clusters are
        // tested against the same area.
        LatLngBounds boundingBox = ((ScreenBounds) input.second).getBounds().scale(1.1);

        List<Feature> features = new ArrayList<>();
        for (Object item : clusterResult.features) {
            // isInterrupted does not clear the flag, so once it is set the cluster loop below also
            // stops at its first item, and both lists come back empty.
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.d("OnScrFeatFilterPipe", "Got interrupted when filtering offscreen features/clusters");
                features = Collections.emptyList();
                break;
            }
            if (((Feature) item).intersects(boundingBox)) {
                features.add((Feature) item);
            }
        }

        List<Cluster> clusters = new ArrayList<>();
        for (Object item : (Collection<?>) clusterResult.clusters) {
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.d("OnScrFeatFilterPipe", "Got interrupted when filtering offscreen features/clusters");
                clusters = Collections.emptyList();
                break;
            }
            if (boundingBox.contains(((Cluster) item).getGeoPoint())) {
                clusters.add((Cluster) item);
            }
        }

        // OnScreenFeaturePipe.filterOffscreen keeps only the features of this result.
        return new FeatureClusterer.ClusterResult(features, (List) clusters);
    }
}
