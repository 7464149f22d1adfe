/*
 * Stand-in for the map SDK's choropleth feature handler (the SDK can't be had here): the boundary
 * features of the current tiles, the regions built from them at every level with the count
 * property, an index of where each region's boundaries are, and touch streams that report the
 * region under a touch at the touch level.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.event.ChoroplethLongTouchedEvent;
import com.weather.pangea.event.ChoroplethTouchedEvent;
import com.weather.pangea.event.MapTouchEvent;
import com.weather.pangea.geom.LatLng;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.model.feature.Feature;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChoroplethFeatureHandler {
    private static final String[] ADMIN_PROPERTIES = {"twc_adm_0", "twc_adm_1", "twc_adm_2"};
    private static final String[] ADMIN_TYPES = {"country", "state", "county"};

    public List<Feature> features = Collections.emptyList();
    public final Map<String, ChoroplethRegion> regions = new HashMap<>();
    public String countProperty;
    public MapTouchResultEventStream touchEventStream;
    public AdministrationLevel touchLevel = AdministrationLevel.LEVEL_0;
    public final RegionIndex regionIndex = new RegionIndex();

    public ChoroplethFeatureHandler(String countProperty) {
        this.countProperty = countProperty;
    }

    public void updateRegions() {
        regions.clear();
        for (AdministrationLevel level : AdministrationLevel.values()) {
            for (ChoroplethRegion region : ChoroplethConverter.buildRegions(features, level, countProperty)) {
                regions.put(region.getId(), region);
            }
        }
        regionIndex.rebuild(features);
    }

    public Observable<ChoroplethTouchedEvent> getTouchStream() {
        return touchEventStream.getTouchStream()
                .filter(event -> !details(event.getTouchEvent()).isEmpty())
                .map(event -> new ChoroplethTouchedEvent(details(event.getTouchEvent()).get(0), event.getTouchEvent()));
    }

    public Observable<ChoroplethLongTouchedEvent> getLongTouchStream() {
        return touchEventStream.getLongTouchStream()
                .filter(event -> !details(event.getTouchEvent()).isEmpty())
                .map(event -> new ChoroplethLongTouchedEvent(details(event.getTouchEvent()).get(0), event.getTouchEvent()));
    }

    private List<ChoroplethRegionDetails> details(MapTouchEvent touch) {
        List<ChoroplethRegionDetails> details = new ArrayList<>();
        RegionDetailsFunction function = new RegionDetailsFunction(this, Collections.singletonList(countProperty));
        for (ChoroplethRegionBounds bounds : regionIndex.findRegionBounds(touch.getLatLng(), touchLevel)) {
            details.add((ChoroplethRegionDetails) function.apply(bounds));
        }
        return details;
    }

    /** Where the boundary features of each level lie, by region id. */
    public static final class RegionIndex {
        private final Map<AdministrationLevel, List<ChoroplethRegionBounds>> boundsByLevel =
                new EnumMap<>(AdministrationLevel.class);

        void rebuild(List<Feature> features) {
            boundsByLevel.clear();
            for (AdministrationLevel level : AdministrationLevel.values()) {
                List<ChoroplethRegionBounds> levelBounds = new ArrayList<>();
                Map<String, Set<Feature>> byId = ChoroplethConverter.indexFeaturesByProperty(
                        features, ADMIN_PROPERTIES[level.ordinal()], ADMIN_TYPES[level.ordinal()]);
                for (Map.Entry<String, Set<Feature>> entry : byId.entrySet()) {
                    for (Feature feature : entry.getValue()) {
                        if (feature.getBounds() != null) {
                            levelBounds.add(new ChoroplethRegionBounds(entry.getKey(), feature.getBounds()));
                        }
                    }
                }
                boundsByLevel.put(level, levelBounds);
            }
        }

        public List<ChoroplethRegionBounds> findRegionBounds(LatLng latLng, AdministrationLevel level) {
            List<ChoroplethRegionBounds> found = new ArrayList<>();
            List<ChoroplethRegionBounds> levelBounds = boundsByLevel.get(level);
            if (levelBounds != null) {
                for (ChoroplethRegionBounds bounds : levelBounds) {
                    if (bounds.getBounds().contains(latLng)) {
                        found.add(bounds);
                    }
                }
            }
            return found;
        }
    }
}
