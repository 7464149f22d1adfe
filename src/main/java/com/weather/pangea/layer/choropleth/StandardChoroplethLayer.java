/*
 * Shows choropleth regions and exposes touch streams and point inspection on the main thread. The
 * builder supplies the shared feature handler, which holds the features, regions and region index.
 * The layer wires the handler's touch event stream to its own destroy signal and the configured
 * EventBus, then answers queries from the handler's state.
 */
package com.weather.pangea.layer.choropleth;

import androidx.annotation.MainThread;

import com.weather.pangea.annotations.Beta;
import com.weather.pangea.event.ChoroplethLongTouchedEvent;
import com.weather.pangea.event.ChoroplethTouchedEvent;
import com.weather.pangea.geom.LatLng;
import com.weather.pangea.layer.AbstractLayer;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.render.choropleth.ChoroplethRenderer;
import com.weather.pangea.util.CollectionUtils;

import io.reactivex.Observable;

import java.util.List;

@MainThread
@Beta
public class StandardChoroplethLayer extends AbstractLayer<ChoroplethRenderer> implements ChoroplethLayer {

    protected final ChoroplethFeatureHandler featureHandler;

    private final boolean clickable;

    public StandardChoroplethLayer(AbstractChoroplethLayerBuilder<?, ?> builder) {
        super(builder);

        this.featureHandler = builder.getFeatureHandler();
        this.clickable = builder.isClickable();

        // Ties touch events to this layer's lifetime through its destroy completable; the touch
        // and long-touch getters below read from the handler that holds this stream.
        this.featureHandler.touchEventStream = new MapTouchResultEventStream(
                getDestroyCompletable(),
                builder.getPangeaConfig()
                        .getEventBus(),
                this);
    }

    @Override
    public Observable<ChoroplethLongTouchedEvent> getChoroplethLongTouchStream() {
        return featureHandler.getLongTouchStream();
    }

    @Override
    public Observable<ChoroplethTouchedEvent> getChoroplethTouchStream() {
        return featureHandler.getTouchStream();
    }

    @Override
    public List<ChoroplethRegionDetails> inspect(LatLng latLng, List<String> propertyNames, AdministrationLevel level) {
        // Each region bounds found at the point for the given level is mapped to details summing
        // the requested properties over that region's features.
        return CollectionUtils.mapList(featureHandler.regionIndex.findRegionBounds(latLng, level),
                new RegionDetailsFunction(featureHandler, propertyNames));
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void setCountProperty(String countProperty) {
        // Changing the count property takes effect only through the updateRegions call that
        // follows, which rebuilds the regions.
        featureHandler.countProperty = countProperty;
        featureHandler.updateRegions();
    }
}
