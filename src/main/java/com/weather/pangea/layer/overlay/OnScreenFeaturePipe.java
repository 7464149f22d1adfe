package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.model.feature.Feature;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

/**
 * Feature pipeline driven by feature updates combined with screen bounds updates.
 */
public final class OnScreenFeaturePipe extends FeaturePipeline {

    public OnScreenFeaturePipe(FeatureFilterer featureFilterer, FeatureSorter featureSorter, FeatureClusterer clusterer) {
        super(featureFilterer, featureSorter, clusterer);
    }

    @Override
    public final Observable buildObservable(Observable featureSource) {
        // Output depends on both the feature source and filterSubject, so a change to either one
        // reaches the result.
        Observable<Pair<Collection<Feature>, ScreenBounds>> combined = Observable.combineLatest(
                (Observable<Collection<Feature>>) featureSource, filterSubject, Pair::create);
        // Each pair is worked on in the background; a newer pair drops the work on an older one.
        return combined.filter(pair -> pair.second.getBounds() != null)
                .switchMap(pair -> Single.just(pair)
                        .observeOn(Schedulers.computation())
                        .map(this::sortFeatures)
                        .map(this::clusterFeatures)
                        .map(this::filterOffscreen)
                        .toObservable());
    }

    /**
     * Puts the features of a (features, screen bounds) pair in drawing order.
     */
    public Pair<List<Feature>, ScreenBounds> sortFeatures(Pair<Collection<Feature>, ScreenBounds> input) {
        return Pair.create(sorter.sortFeatures(input.first), input.second);
    }

    /**
     * Clusters the sorted features at the screen's zoom level, giving ((clusters, features),
     * screen bounds), the form OffscreenFilterCallable reads.
     */
    public Pair<Pair<FeatureClusterer.ClusterResult, List<Feature>>, ScreenBounds> clusterFeatures(
            Pair<List<Feature>, ScreenBounds> input) throws InterruptedException {
        FeatureClusterer.ClusterResult clusterResult =
                clusterer.clusterFeatures((int) input.second.getZoom(), input.first);
        return Pair.create(Pair.create(clusterResult, input.first), input.second);
    }

    /**
     * Keeps what is on screen (with a margin) and passes on the unclustered features.
     */
    public Collection<Feature> filterOffscreen(
            Pair<Pair<FeatureClusterer.ClusterResult, List<Feature>>, ScreenBounds> input) {
        return ((FeatureClusterer.ClusterResult) new OffscreenFilterCallable(this, input).call()).features;
    }
}
