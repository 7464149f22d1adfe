/*
 * Stand-in for the Mapbox GL Android SDK's GeoJSON source (the renderer SDK is not served): it
 * keeps the last feature collection set on it and answers feature queries from it, evaluating the
 * style-spec filter forms the overlay layers use (get, has, !, all, ==).
 */
package com.mapbox.mapboxsdk.style.sources;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GeoJsonSource extends Source {
    private FeatureCollection featureCollection;

    public GeoJsonSource(String id) {
        super(id);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        this.featureCollection = featureCollection;
    }

    /** The source's features that pass the filter (all of them for a null filter). */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> found = new ArrayList<>();
        if (featureCollection != null && featureCollection.features() != null) {
            for (Feature feature : featureCollection.features()) {
                if (filter == null || Boolean.TRUE.equals(evaluate(filter.toArray(), feature))) {
                    found.add(feature);
                }
            }
        }
        return found;
    }

    private static Object evaluate(Object expression, Feature feature) {
        if (!(expression instanceof Object[])) {
            // A constant; strings are compared as the JSON values the feature properties are.
            return expression instanceof String ? new JsonPrimitive((String) expression) : expression;
        }
        Object[] array = (Object[]) expression;
        switch ((String) array[0]) {
            case "get":
                JsonElement value = feature.getProperty((String) array[1]);
                return value == null || value.isJsonNull() ? null : value;
            case "has":
                return feature.hasProperty((String) array[1]);
            case "!":
                return !Boolean.TRUE.equals(evaluate(array[1], feature));
            case "all":
                for (int i = 1; i < array.length; i++) {
                    if (!Boolean.TRUE.equals(evaluate(array[i], feature))) {
                        return false;
                    }
                }
                return true;
            case "==":
                return Objects.equals(evaluate(array[1], feature), evaluate(array[2], feature));
            default:
                // Any other operator throws here, where Mapbox evaluates the full expression
                // language.
                throw new IllegalArgumentException("Unsupported filter operator " + array[0]);
        }
    }
}
