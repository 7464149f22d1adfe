/*
 * Gives geo-image map layers hit testing and touch event streams on top of AbstractLayer. Hit
 * tests ask the inherited renderer for images inside a screen rectangle, passing the layer's
 * opacity threshold, and return nothing while the renderer is hidden. Touch streams come from a
 * MapTouchResultEventStream built in the constructor. Its raw map touch results are filtered to
 * those that carry a geo image and are then mapped to GeoImageTouchEvent or
 * GeoImageLongTouchEvent. The clickable flag gates both touch streams and the single-image lookup,
 * but not findGeoImagesAt.
 */
package pangea.layer.geoimage;

import android.graphics.RectF;

import com.weather.pangea.event.GeoImageLongTouchEvent;
import com.weather.pangea.event.GeoImageTouchEvent;
import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.layer.AbstractLayer;
import com.weather.pangea.layer.data.AbstractLayerBuilder;
import com.weather.pangea.layer.image.GeoImageLayer;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.model.image.GeoImage;
import com.weather.pangea.render.image.GeoImageRenderer;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public abstract class AbstractGeoImageLayer
extends AbstractLayer<GeoImageRenderer>
implements GeoImageLayer {
    /**
     * Fixed at construction. When false, findGeoImageTouchedAt returns null and both touch streams
     * are empty, while findGeoImagesAt still answers.
     */
    private final boolean clickable;
    /**
     * Passed unchanged to every renderer lookup; GeoImageRenderer decides how it affects which
     * images count as hits.
     */
    private final float opacityThreshold;
    private final MapTouchResultEventStream mapTouchStream;

    public AbstractGeoImageLayer(AbstractLayerBuilder<GeoImageRenderer, ?, ?> abstractLayerBuilder, boolean clickable, float opacityThreshold) {
        super(abstractLayerBuilder);
        this.clickable = clickable;
        this.opacityThreshold = opacityThreshold;
        // Built after super(...), so getDestroyCompletable() is available; it also receives the
        // event bus from the builder's Pangea config and this layer.
        this.mapTouchStream = new MapTouchResultEventStream(this.getDestroyCompletable(), abstractLayerBuilder.getPangeaConfig().getEventBus(), this);
    }

    private static GeoImageLongTouchEvent buildGeoImageLongTouchEvent(MapLongTouchedResultEvent mapLongTouchedResultEvent) throws Exception {
        return new GeoImageLongTouchEvent(mapLongTouchedResultEvent.getGeoImage(), mapLongTouchedResultEvent.getTouchEvent());
    }

    private static GeoImageTouchEvent buildGeoImageTouchEvent(MapTouchedResultEvent mapTouchedResultEvent) throws Exception {
        return new GeoImageTouchEvent(mapTouchedResultEvent.getGeoImage(), mapTouchedResultEvent.getTouchEvent());
    }

    private static boolean checkGeoImageForLongTouch(MapLongTouchedResultEvent mapLongTouchedResultEvent) throws Exception {
        return mapLongTouchedResultEvent.getGeoImage() != null;
    }

    private static boolean checkGeoImageForTouch(MapTouchedResultEvent mapTouchedResultEvent) throws Exception {
        return mapTouchedResultEvent.getGeoImage() != null;
    }

    /**
     * The four public static wrappers call the private helpers and pass any throwable through
     * rethrow unchanged, so they declare no checked exception and are used as the filter and map
     * method references below.
     */
    public static GeoImageLongTouchEvent toGeoImageLongTouchEvent(MapLongTouchedResultEvent mapLongTouchedResultEvent) {
        try {
            return AbstractGeoImageLayer.buildGeoImageLongTouchEvent(mapLongTouchedResultEvent);
        }
        catch (Throwable throwable) {
            throw AbstractGeoImageLayer.rethrow(throwable);
        }
    }

    public static boolean hasGeoImageForLongTouch(MapLongTouchedResultEvent mapLongTouchedResultEvent) {
        try {
            return AbstractGeoImageLayer.checkGeoImageForLongTouch(mapLongTouchedResultEvent);
        }
        catch (Throwable throwable) {
            throw AbstractGeoImageLayer.rethrow(throwable);
        }
    }

    public static boolean hasGeoImageForTouch(MapTouchedResultEvent mapTouchedResultEvent) {
        try {
            return AbstractGeoImageLayer.checkGeoImageForTouch(mapTouchedResultEvent);
        }
        catch (Throwable throwable) {
            throw AbstractGeoImageLayer.rethrow(throwable);
        }
    }

    public static GeoImageTouchEvent toGeoImageTouchEvent(MapTouchedResultEvent mapTouchedResultEvent) {
        try {
            return AbstractGeoImageLayer.buildGeoImageTouchEvent(mapTouchedResultEvent);
        }
        catch (Throwable throwable) {
            throw AbstractGeoImageLayer.rethrow(throwable);
        }
    }

    @Override
    public GeoImage findGeoImageTouchedAt(RectF rectF) {
        // Example: with clickable true and a visible renderer, the result is whatever the renderer
        // returns for rectF; with clickable false or a hidden renderer, the result is null and the
        // renderer is never asked.
        return this.clickable && this.renderer.isVisible() ? this.renderer.getGeoImageTouchedAt(rectF, this.opacityThreshold) : null;
    }

    @Override
    public List<GeoImage> findGeoImagesAt(RectF rectF) {
        GeoImageRenderer geoImageRenderer = this.renderer;
        // Only visibility is checked here. A hidden renderer yields Collections.emptyList(), which
        // is immutable, so callers must not add to the result in that case.
        return geoImageRenderer.isVisible() ? geoImageRenderer.getGeoImagesAt(rectF, this.opacityThreshold) : Collections.emptyList();
    }

    /**
     * A non-clickable layer returns the empty observable, so subscribers get no events.
     */
    @Override
    public Observable<GeoImageLongTouchEvent> getGeoImageLongTouchStream() {
        if (!this.clickable) {
            return Observable.empty();
        }
        // Events whose geo image is null are dropped before mapping, so every emitted
        // GeoImageLongTouchEvent carries a non-null image.
        Observable<MapLongTouchedResultEvent> longTouchStream = this.mapTouchStream.getLongTouchStream();
        return longTouchStream.filter(AbstractGeoImageLayer::hasGeoImageForLongTouch)
                .map(AbstractGeoImageLayer::toGeoImageLongTouchEvent);
    }

    @Override
    public Observable<GeoImageTouchEvent> getGeoImageTouchStream() {
        if (!this.clickable) {
            return Observable.empty();
        }
        // This uses the same filter-then-map shape as the long-touch stream, applied to the plain
        // touch results.
        Observable<MapTouchedResultEvent> touchStream = this.mapTouchStream.getTouchStream();
        return touchStream.filter(AbstractGeoImageLayer::hasGeoImageForTouch)
                .map(AbstractGeoImageLayer::toGeoImageTouchEvent);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
