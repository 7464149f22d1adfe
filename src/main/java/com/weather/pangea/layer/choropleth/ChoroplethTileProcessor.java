/*
 * Feeds on-screen tile data into a ChoroplethFeatureHandler. Each update gathers the features of
 * every target tile into one list, hands it to the handler and asks the handler to rebuild its
 * regions.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.layer.data.managed.OnScreenLayerTiles;
import com.weather.pangea.layer.data.managed.TiledLayerProcessor;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class ChoroplethTileProcessor implements TiledLayerProcessor<Collection<Feature>> {

    public final ChoroplethFeatureHandler featureHandler;

    public ChoroplethTileProcessor(ChoroplethFeatureHandler featureHandler) {
        this.featureHandler = featureHandler;
    }

    @Override
    public void setLayerTimes(Collection<RequestTime> times) {
    }

    @Override
    public void setCurrentTiles(OnScreenLayerTiles<Collection<Feature>> tiles) {
        Collection<LayerTile<Collection<Feature>>> targetTiles = tiles.getTargetTiles();
        ArrayList<Feature> overlayFeatures = new ArrayList<>();

        for (LayerTile<Collection<Feature>> tile : targetTiles) {
            Collection<Feature> features = tile.getData();
            // Tiles whose data has not loaded yet contribute nothing.
            if (features != null) {
                overlayFeatures.addAll(features);
            }
        }

        ChoroplethFeatureHandler featureHandler = this.featureHandler;
        // The handler gets an unmodifiable snapshot before updateRegions runs, so the regions are
        // rebuilt from exactly these features.
        featureHandler.features = Collections.unmodifiableList(new ArrayList<>(overlayFeatures));
        featureHandler.updateRegions();
    }
}
