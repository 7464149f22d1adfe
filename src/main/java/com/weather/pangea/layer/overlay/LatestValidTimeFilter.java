package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter implementation that keeps, for each feature ID, the valid time closest to the playback
 * time, preferring the later time when two times are equally close.
 */
public final class LatestValidTimeFilter implements FeatureTimeDedupper {

    public LatestValidTimeFilter() {
    }

    @Override
    public final Collection<Feature> deduplicate(final Collection<Feature> features, final long playbackTime) {
        // Determine the selected valid time for each unique feature ID. The value is the closest
        // time to the playback time.
        final Map<String, Long> selectedFeatures = new HashMap<>(features.size());
        // Features with no ID or no valid time take no part in selection.
        for (final Feature feature : features) {
            final String id = feature.getId();
            final Long featureTime = feature.getValidTime();
            if (id != null && featureTime != null) {
                final long currentDiff = Math.abs(playbackTime - featureTime);
                final Long foundTime = selectedFeatures.get(id);
                boolean addToSelection = false;

                if (foundTime == null) {
                    // This ID is not selected yet, add it to map.
                    addToSelection = true;
                } else {
                    // A time is already selected for this ID, determine which time should be used.
                    // Determine the previously chosen time diff from playback time.
                    final long foundDiff = Math.abs(playbackTime - foundTime);

                    // Example: with playback 100 and times 90 then 110, both differ by 10. Since
                    // 90 is below playback, 110 replaces it, but seen in the other order, 110
                    // stays.
                    if (currentDiff < foundDiff) {
                        // Current time diff is better than the previous chosen one.
                        addToSelection = true;
                    } else if (currentDiff == foundDiff) {
                        // If the diffs are equal prefer the later time.
                        if (playbackTime > foundTime) {
                            // The previously selected time is earlier than the playback time,
                            // so the current time is the later one.
                            addToSelection = true;
                        }
                    }
                }
                if (addToSelection) {
                    selectedFeatures.put(id, featureTime);
                }
            }
        }

        // Build up collection of selected features.
        final List<Feature> result = new ArrayList<>(features.size());
        // The second pass keeps input order. Every feature whose time equals its ID's selected
        // time is kept, so two features sharing an ID and that time both survive.
        for (final Feature feature : features) {
            final String id = feature.getId();
            // Features without an ID are always kept.
            if (id == null) {
                result.add(feature);
            } else {
                final Long featureTime = feature.getValidTime();
                if (ObjectUtils.equalsWithNull(featureTime, selectedFeatures.get(id))) {
                    result.add(feature);
                }
            }
        }
        return result;
    }
}
