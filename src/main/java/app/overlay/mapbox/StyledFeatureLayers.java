package app.overlay.mapbox;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.weather.pangea.mapbox.LayerGroup;
import com.weather.pangea.mapbox.LayerGroupItem;
import com.weather.pangea.mapbox.LayerGroupNode;

import java.util.Collections;
import java.util.List;

/**
 * The {@link Layer}s needed to draw the contents of a {@link Feature}.
 */
public final class StyledFeatureLayers
{
    /** The {@link Feature} whose contents are represented by {@link #layers}. */
    public Feature feature;

    /** The {@link Layer} whose contents are represented by {@link #feature}. */
    public final List<Layer> layers;

    /** The {@link LayerGroupNode} tree containing all of the {@link Layer}s in {@link #layers}. */
    public final LayerGroupNode rootNode;

    public StyledFeatureLayers(List<Layer> layers)
    {
        // This is a read-only view, so later changes to the caller's list still show through it.
        this.layers = Collections.unmodifiableList(layers);
        final LayerGroupNode rootNode;
        // A single layer becomes a bare item with no group. An empty list gives an empty group.
        if (layers.size() == 1)
        {
            rootNode = new LayerGroupItem(layers.get(0));
        }
        else
        {
            final LayerGroup rootGroup = new LayerGroup();
            for (Layer layer : layers)
            {
                rootGroup.add(new LayerGroupItem(layer));
            }
            rootNode = rootGroup;
        }
        this.rootNode = rootNode;
    }

    /**
     * Removes the {@link #feature} from its old position in {@code ZoomFeatureSource.features}
     * and re-adds it to the end of the list.
     */
    public final void reinsertFeature(ZoomFeatureSource source)
    {
        // With no feature set, the source is left untouched.
        if (feature != null)
        {
            // Removes the first equal feature and appends it at the end. The new order counts as a
            // change to updateSource when it checks for changes.
            source.features.remove(feature);
            source.addFeature(feature);
        }
    }
}
