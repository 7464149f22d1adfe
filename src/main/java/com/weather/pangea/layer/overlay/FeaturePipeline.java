package com.weather.pangea.layer.overlay;

import androidx.annotation.MainThread;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;

/**
 * Process pipeline responsible for filtering, sorting, and clustering {@link Feature}s.
 */
@MainThread
public abstract class FeaturePipeline {
    /**
     * BehaviorSubjects replay their latest value to new subscribers, and restyleFeatures relies on
     * this to style the last filter output at once.
     */
    public final BehaviorSubject<Input> inputSubject = BehaviorSubject.create();
    public final BehaviorSubject<Object> restyleSubject = BehaviorSubject.create();
    public BehaviorSubject<Collection<Feature>> filterOutputSubject = BehaviorSubject.create();
    /**
     * The latest screen bounds, for pipelines whose output depends on what is on screen. It is set
     * up here, at declaration, because setUpPipeline runs from the constructor.
     */
    public final BehaviorSubject<ScreenBounds> filterSubject = BehaviorSubject.create();
    public Disposable subscription = EmptyDisposable.INSTANCE;
    public final FeatureFilterer filterer;
    public final FeatureSorter sorter;
    public final FeatureClusterer clusterer;

    /**
     * Creates a FeaturePipeline with the given processors.
     * @param filterer the processor used to filter features, must not be {@code null}
     * @param sorter the processor used to sort features, must not be {@code null}
     * @param clusterer the processor used to cluster features, must not be {@code null}
     */
    public FeaturePipeline(final FeatureFilterer filterer, final FeatureSorter sorter,
                           final FeatureClusterer clusterer) {
        this.filterer = Preconditions.checkNotNull(filterer, "filterer cannot be null");
        this.sorter = Preconditions.checkNotNull(sorter, "sorter cannot be null");
        this.clusterer = Preconditions.checkNotNull(clusterer, "cluster cannot be null");
        // Runs from the constructor, so buildObservable is called before subclass fields are
        // assigned, and overrides must not depend on them.
        setUpPipeline();
    }

    /**
     * Template method that builds the end of the process pipeline.
     * @param inputObservable the stream of filtered input
     * @return an Observable chain used as the pipeline's output
     */
    public abstract Observable buildObservable(final Observable inputObservable);

    public final void setUpPipeline() {
        // Pairs each restyle request with the latest input
        final Observable<Input> obsSource = Observable.combineLatest(
                restyleSubject,
                inputSubject,
                (restyle, input) -> input);

        // Inputs without a screenViewport fail this predicate, and the filterer below reads
        // input.screenViewport.
        final Observable<Input> viewportInput = obsSource.filter(input -> input.screenViewport != null);

        final Observable<Collection<Feature>> filteredInput = viewportInput.map(
                input -> filterer.filterFeatures(input.screenViewport, input.features));

        final Observable<Collection<Feature>> filteredFeatures =
                buildObservable(filteredInput).observeOn(AndroidSchedulers.mainThread());

        // Reassigned without disposing the previous subscription, so callers rebuilding the chain
        // must dispose it first, as rerender does.
        subscription = filteredFeatures
                .subscribe(filterOutputSubject::onNext);
    }

    /**
     * Wrapper for data being passed to the pipeline.
     */
    static final class Input {
        final Collection<Feature> features;
        final ScreenViewport screenViewport;

        Input(final Collection<Feature> features, final ScreenViewport screenViewport) {
            this.features = features;
            this.screenViewport = screenViewport;
        }
    }
}
