/*
 * Stand-in for the map SDK's choropleth region (the SDK can't be had here): its id, its features
 * and those of the level below, and the count summed over them (hasData false when none had one).
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;

public final class ChoroplethRegion {
    private final String id;
    private final Collection<Feature> features;
    private final int count;
    private final boolean hasData;
    private final Collection<Feature> secondaryFeatures;

    public ChoroplethRegion(String id, Collection<Feature> features, int count, boolean hasData,
                            Collection<Feature> secondaryFeatures) {
        this.id = id;
        this.features = features;
        this.count = count;
        this.hasData = hasData;
        this.secondaryFeatures = secondaryFeatures;
    }

    public String getId() {
        return id;
    }

    public Collection<Feature> getFeatures() {
        return features;
    }

    public int getCount() {
        return count;
    }

    public boolean hasData() {
        return hasData;
    }

    public Collection<Feature> getSecondaryFeatures() {
        return secondaryFeatures;
    }
}
