/*
 * Turns map features into choropleth regions. indexFeaturesByProperty groups features of one admin
 * type under each region id in a given property. buildRegions calls it for a primary and a
 * secondary grouping that depend on the administration level. It then sums a count property over
 * each primary group with sumProperty to build one region per primary id.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ChoroplethConverter {

    /**
     * Adds up a property across features, accepting Number values and numeric strings and skipping
     * anything else. For example, 2, "3.5" and "x" sum to 5.5. The result is null when no feature
     * yields a number, so null means no data rather than zero.
     */
    public static Double sumProperty(Collection<Feature> features, String propertyName) {
        Double value = null;
        boolean found = false;
        Number number;

        for (Feature feature : features) {
            Object featureProperty = feature.getProperties()
                                            .get(propertyName);

            if (featureProperty instanceof Number) {
                number = (Number) featureProperty;
            } else if (featureProperty instanceof String) {
                Double parsed = null;
                try {
                    parsed = Double.valueOf((String) featureProperty);
                } catch (NumberFormatException e) {
                    // An unparsable string is only logged at verbose level and leaves parsed null,
                    // so that feature is skipped.
                    LogUtil.v(
                            "ChoroplethConverter",
                            "Unable to parse value for property \"%s\", value was \"%s\"",
                            propertyName,
                            featureProperty);
                }

                number = parsed;
            } else {
                number = null;
            }

            if (number != null) {
                found = true;
                if (value == null) {
                    value = Double.valueOf(number.doubleValue());
                } else {
                    value = Double.valueOf(value.doubleValue() + number.doubleValue());
                }
            }
        }

        return !found ? null : value;
    }

    /**
     * Builds one region per id found in the primary grouping, attaching the features grouped under
     * the same id at the next admin level down as secondary features.
     */
    public static ArrayList<ChoroplethRegion> buildRegions(Collection<Feature> features, AdministrationLevel adminLevel, String countAdminProperty) {
        Map<String, Set<Feature>> primaryFeaturesByName;
        Map<String, Set<Feature>> secondaryFeaturesByName;
        switch (adminLevel) {
            case LEVEL_0:
                // Level 0 groups countries and states by "twc_adm_0", and level 1 groups states
                // and counties by "twc_adm_1".
                primaryFeaturesByName = indexFeaturesByProperty(features, "twc_adm_0", "country");
                secondaryFeaturesByName = indexFeaturesByProperty(features, "twc_adm_0", "state");
                break;
            case LEVEL_1:
                primaryFeaturesByName = indexFeaturesByProperty(features, "twc_adm_1", "state");
                secondaryFeaturesByName = indexFeaturesByProperty(features, "twc_adm_1", "county");
                break;
            case LEVEL_2:
            default:
                // Level 2, and any other level, has no secondary grouping, so every region gets an
                // empty secondary list.
                primaryFeaturesByName = indexFeaturesByProperty(features, "twc_adm_2", "county");
                secondaryFeaturesByName = Collections.emptyMap();
        }

        ArrayList<ChoroplethRegion> results = new ArrayList(primaryFeaturesByName.size());
        Iterator iterator = primaryFeaturesByName.entrySet()
                                             .iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String primaryKey = (String) entry.getKey();
            Set<Feature> primaryFeatures = (Set) entry.getValue();
            Collection<Feature> secondaryFeatures = secondaryFeaturesByName.get(primaryKey);
            Number countVal = sumProperty(primaryFeatures, countAdminProperty);
            boolean hasData = countVal != null;
            // The sum is rounded half up to an int, so 2.5 becomes 3 and 2.4 becomes 2. With no
            // data the count is 0, and hasData tells that apart from a real zero.
            int count = hasData ? (int) Math.round(countVal.doubleValue()) : 0;
            if (secondaryFeatures == null) {
                secondaryFeatures = Collections.emptyList();
            }

            ChoroplethRegion region = new ChoroplethRegion(
                    primaryKey,
                    primaryFeatures,
                    count,
                    hasData,
                    secondaryFeatures);
            results.add(region);
        }

        return results;
    }

    /**
     * Groups features by region id, keeping only features whose "admin" property equals
     * adminTypeValue. A feature with no admin property never matches.
     */
    public static HashMap<String, Set<Feature>> indexFeaturesByProperty(Collection<Feature> features, String propertyName, String adminTypeValue) {
        HashMap<String, Set<Feature>> result = new HashMap();
        Iterator iterator = features.iterator();

        while (true) {
            Feature feature;
            do {
                // The method returns only from here, once the iterator is exhausted.
                if (!iterator.hasNext()) {
                    return result;
                }

                feature = (Feature) iterator.next();
            } while (!adminTypeValue.equals(feature.getProperties()
                                                   .get("admin")));

            Object propVal = feature.getProperties()
                                    .get(propertyName);
            if (propVal instanceof String) {
                // A comma-separated value puts the feature under each id, so "a,b" lists the same
                // feature under both "a" and "b". Values that are not strings are ignored.
                String[] regionIds = ((String) propVal).split(",");
                String[] ids = regionIds;
                int idCount = regionIds.length;

                for (int i = 0; i < idCount; ++i) {
                    String regionId = ids[i];
                    Set<Feature> regionFeatures = result.get(regionId);
                    if (regionFeatures == null) {
                        regionFeatures = new HashSet();
                        result.put(regionId, regionFeatures);
                    }

                    regionFeatures.add(feature);
                }
            }
        }
    }
}
