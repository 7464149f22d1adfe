package app.overlay.mapbox;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.internal.SourceFactory;

import java.util.ArrayList;
import java.util.UUID;

/**
 * A mutable collection of {@link Feature} members.
 * This manages its own Mapbox {@link GeoJsonSource}
 * to allow for optimized updates.
 */
public final class ZoomFeatureSource
{
    /** Creates the {@link Source} */
    public final SourceFactory sourceFactory;

    /** The identifier for our {@link Source} */
    public final String sourceId;

    /** Collection of all features. */
    public final ArrayList<Feature> features;

    /** Features to show at the current zoom level. */
    public final ArrayList<Feature> visibleFeatures;

    /** Reference to the map */
    public MapboxMap map;

    /** Reference to the style */
    public Style style;

    /**
     * A random id gives each instance its own source id in the style.
     */
    public ZoomFeatureSource()
    {
        sourceFactory = new SourceFactory();
        sourceId = UUID.randomUUID().toString();
        features = new ArrayList<>();
        visibleFeatures = new ArrayList<>();
    }

    /**
     * Adds a {@link Feature} to the collection.
     *
     * @param feature {@link Feature} to be added to the collection.
     */
    public final void addFeature(Feature feature)
    {
        Preconditions.checkNotNull(feature, "feature cannot be null");
        features.add(feature);
    }

    /**
     * Updates the layer to a specific zoom level.
     *
     * @param checkForChange used to prevent unnecessary updates
     */
    public final void updateSource(boolean checkForChange)
    {
        final Style style = this.style;
        // Until a style is set, this does nothing and visibleFeatures keeps its old contents.
        if (style != null)
        {
            final GeoJsonSource source = style.getSourceAs(sourceId);
            if (source != null)
            {
                // As soon as we update the source it's going to load the new data,
                // so skip the update when the data isn't changing.

                int zoom = (int) map.getCameraPosition().zoom + 1;

                final ArrayList<Feature> list = new ArrayList<>(features.size());

                for (Feature f : features)
                {
                    if (zoom >= f.getNumberProperty("minZoom").intValue() &&
                            zoom <= f.getNumberProperty("maxZoom").intValue())
                    {
                        list.add(f);
                    }
                }

                final ArrayList<Feature> visibleFeatures = this.visibleFeatures;

                // The comparison is by order as well as content, so a reordered list counts as a
                // change. Passing false always pushes.
                if (!checkForChange || !visibleFeatures.equals(list))
                {
                    // visibleFeatures is final, so it is refilled in place rather than replaced.
                    visibleFeatures.clear();
                    visibleFeatures.addAll(list);
                    source.setGeoJson(FeatureCollection.fromFeatures(list));
                }
            }
        }
    }
}
