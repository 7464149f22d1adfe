package com.weather.pangea.layer.overlay;

import androidx.annotation.MainThread;

import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.List;

/**
 * Process pipeline responsible for creating {@link Overlay}s from input {@link Feature}s.
 */
@MainThread
public final class OverlayPipeline {
    public final FeaturePipeline filterPipeline;
    public final StylePipeline stylePipeline;

    public Consumer<List<Overlay>> overlayOutput = Functions.emptyConsumer();

    /**
     * Creates an OverlayPipeline with the given filterPipeline and stylePipeline.
     * @param filterPipeline the filter, sort, and cluster processor, must not be {@code null}
     * @param stylePipeline the Feature and Cluster styler processor, must not be {@code null}
     */
    public OverlayPipeline(final FeaturePipeline filterPipeline, final StylePipeline stylePipeline) {
        this.filterPipeline = Preconditions.checkNotNull(filterPipeline, "filterPipeline cannot be null");
        this.stylePipeline = Preconditions.checkNotNull(stylePipeline, "stylePipeline cannot be null");
    }

    /**
     * Reapplies the current styles to the current stream of Features.
     */
    public final void restyleFeatures(final Iterable<Feature> features) {
        final StylePipeline stylePipeline = this.stylePipeline;
        // Dispose of previous styling as the incoming features are changing
        stylePipeline.clusterStyles.clear();
        // clear the styles off the features
        for (final Feature feature : features) {
            feature.clearOverlay();
        }

        final BehaviorSubject<Collection<Feature>> filterOutputSubject = filterPipeline.filterOutputSubject;
        // overlayOutput is read now, so assigning a new one later takes effect only at the next
        // restyleFeatures call.
        final Consumer<List<Overlay>> overlayOutput = this.overlayOutput;
        // The old styling subscription is disposed first so only one subscription feeds
        // overlayOutput.
        stylePipeline.styleDisposable.dispose();
        // stylePipeline.screenBounds is read on every emission, so bounds set later apply to the
        // next filtered output.
        stylePipeline.styleDisposable =
                filterOutputSubject
                .map(filtered -> stylePipeline.featureStyler.styleFeatures(filtered, stylePipeline.screenBounds))
                .subscribe(overlayOutput);
        // The filter pipeline combines its latest input with each restyle request, so this runs
        // the current features through it again.
        filterPipeline.restyleSubject.onNext(features);
    }
}
