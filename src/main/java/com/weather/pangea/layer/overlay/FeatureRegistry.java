/*
 * Keeps the set of features known to a layer and announces each change on an event bus. Adding
 * skips features already present by equality and posts one added event per new feature. Clearing
 * posts one removed event per feature after the map is emptied. Both operations report whether
 * anything changed.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.event.FeatureAddedEvent;
import com.weather.pangea.event.FeatureRemovedEvent;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class FeatureRegistry {
    public final EventBus eventBus;
    /**
     * Maps each feature to itself; only the keys are read here.
     */
    public final HashMap<Feature, Feature> features = new HashMap<>();

    public FeatureRegistry(final EventBus eventBus) {
        this.eventBus = Preconditions.checkNotNull(eventBus, "eventBus cannot be null");
    }

    public final boolean addFeatures(final Iterable<? extends Feature> newFeatures) {
        boolean newFeatureAdded = false;
        for (final Feature feature : newFeatures) {
            if (!features.containsKey(feature)) {
                features.put(feature, feature);
                eventBus.post(new FeatureAddedEvent(feature));
                newFeatureAdded = true;
            }
        }
        return newFeatureAdded;
    }

    public final boolean clearFeatures() {
        // The keys are copied first so events can be posted after the map is empty; subscribers
        // reacting to a removal then see an already cleared registry.
        final ArrayList<Feature> removedFeatures = new ArrayList<>(features.keySet());
        features.clear();
        for (final Feature removedFeature : removedFeatures) {
            eventBus.post(new FeatureRemovedEvent(removedFeature));
        }
        // Example: clearing an empty registry posts nothing and returns false.
        return !removedFeatures.isEmpty();
    }
}
