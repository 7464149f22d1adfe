/*
 * Holds the state shared by styling steps. It keeps the feature and cluster stylers, both required
 * non-null, and a map of cluster styles that restyling clears. It also keeps the screen bounds
 * given to the feature styler and the current styling subscription. That subscription starts as an
 * empty disposable, so it can be disposed before any real one exists.
 */
package com.weather.pangea.layer.overlay;

import androidx.annotation.MainThread;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.Preconditions;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.HashMap;

@MainThread
public final class StylePipeline {
    public final FeatureStyler featureStyler;
    public final ClusterStyler clusterStyler;
    public final HashMap clusterStyles = new HashMap<>();
    public ScreenBounds screenBounds;
    public Disposable styleDisposable = EmptyDisposable.INSTANCE;

    public StylePipeline(final FeatureStyler featureStyler, final ClusterStyler clusterStyler) {
        this.featureStyler = Preconditions.checkNotNull(featureStyler, "featureStyler cannot be null");
        this.clusterStyler = Preconditions.checkNotNull(clusterStyler, "clusterStyler cannot be null");
    }
}
