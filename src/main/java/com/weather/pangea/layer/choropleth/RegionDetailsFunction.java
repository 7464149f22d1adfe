/*
 * Turns the region bounds found at a point into region details. It looks the region up in the
 * handler's current regions and sums each requested property over that region's features.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.util.NullableFunction;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class RegionDetailsFunction implements NullableFunction {

    public final ChoroplethFeatureHandler featureHandler;

    public final Collection properties;

    public RegionDetailsFunction(ChoroplethFeatureHandler featureHandler, Collection properties) {
        this.featureHandler = featureHandler;
        this.properties = properties;
    }

    @Override
    public final Object apply(Object input) {
        ChoroplethRegionBounds bounds = (ChoroplethRegionBounds) input;
        String featureId = bounds.getRegionFeatureId();
        ChoroplethRegion region = (ChoroplethRegion) featureHandler.regions.get(featureId);
        // An id with no current region still yields details, built from an empty region with no
        // features, a count of 0 and no data.
        if (region == null) {
            region = new ChoroplethRegion(featureId, Collections.emptyList(), 0, false, Collections.emptyList());
        }

        HashMap<String, Number> propertySums = new HashMap<>(properties.size());
        Iterator iterator = properties.iterator();

        while (iterator.hasNext()) {
            String propertyName = (String) iterator.next();

            Double sum = ChoroplethConverter.sumProperty((Collection) region.getFeatures(), propertyName);
            // A property with no numeric value in any feature is left out of the map rather than
            // stored as zero.
            if (sum != null) {
                propertySums.put(propertyName, sum);
            }
        }

        return new ChoroplethRegionDetails(region, propertySums, bounds.getBounds());
    }
}
