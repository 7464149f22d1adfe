/*
 * Base layer for showing a set of overlays. It answers hit-tests against the renderer and turns
 * map-wide touch results into overlay touch streams. The builder supplies the overlay set and an
 * opacity threshold. Hit-tests consult the renderer only while it is visible. Both touch streams
 * come from one MapTouchResultEventStream, built with the layer's destroy completable and the
 * config's event bus, and keep only results that carry an overlay.
 */
package com.weather.pangea.layer.overlay;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.layer.AbstractLayer;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.render.overlay.OverlayRenderer;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public abstract class BaseOverlayLayer extends AbstractLayer<OverlayRenderer> implements OverlayLayer {

    protected final OverlaysSet overlaysSet;
    /**
     * Fixed at construction and passed to every renderer hit-test, so the renderer decides which
     * overlays count as touched at a point.
     */
    private final float opacityThreshold;
    /**
     * Both overlay touch streams below are derived from this single stream, which receives the
     * destroy completable and event bus at construction.
     */
    private final MapTouchResultEventStream touchResultEventStream;

    public BaseOverlayLayer(final AbstractOverlayLayerBuilder<?, ?> builder) {
        super(builder);
        this.opacityThreshold = builder.getOpacityThreshold();
        overlaysSet = builder.getOverlaysSet();
        touchResultEventStream = new MapTouchResultEventStream(getDestroyCompletable(),
                                            builder.getPangeaConfig().getEventBus(),
                                            this);
    }

    /**
     * Updates {@link Overlay}s in OverlaySet
     */
    @Override
    public void update() {
        renderer.processUpdates();
    }

    @Override
    public void destroy() {
        // The overlay set is emptied with an empty list before the base class teardown runs.
        overlaysSet.setOverlays(Collections.<Overlay>emptyList());
        super.destroy();
    }

    @Override
    @Nullable
    public Overlay findOverlayTouchedAt(final RectF screenBounds) {
        // A hidden renderer yields null, so invisible overlays cannot be touched even when they
        // lie under the touch bounds.
        return renderer.isVisible()
               ? renderer.getOverlayTouchedAt(screenBounds, opacityThreshold)
               : null;
    }

    @Override
    public List<Overlay> findOverlaysAt(final RectF screenBounds) {
        // Same visibility gate as the single hit-test, but a hidden renderer gives an empty list
        // rather than null.
        return renderer.isVisible()
               ? renderer.getOverlaysAt(screenBounds, opacityThreshold)
               : Collections.<Overlay>emptyList();
    }

    @Override
    public Observable<OverlayTouchedEvent> getOverlayTouchStream() {
        // Each call builds a new chain on the shared stream. Touches that hit no overlay are
        // dropped before conversion, so every emitted event carries a non-null overlay.
        return touchResultEventStream.getTouchStream()
                                     .filter(BaseOverlayLayer::isTouchOnOverlay)
                                     .map(BaseOverlayLayer::toOverlayTouchedEvent);
    }

    @Override
    public Observable<OverlayLongTouchedEvent> getOverlayLongTouchStream() {
        return touchResultEventStream.getLongTouchStream()
                                         .filter(BaseOverlayLayer::isLongTouchOnOverlay)
                                         .map(BaseOverlayLayer::toOverlayLongTouchedEvent);
    }

    /**
     * Copies the overlay and the original touch event; it runs only after the overlay filter has
     * passed.
     */
    private static OverlayTouchedEvent toOverlayTouchedEvent(
            final MapTouchedResultEvent mapTouchedEvent) {
        return new OverlayTouchedEvent(mapTouchedEvent.getOverlay(),
                                       mapTouchedEvent.getTouchEvent());
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private static boolean isTouchOnOverlay(final MapTouchedResultEvent mapTouchedResultEvent) {
        return mapTouchedResultEvent.getOverlay() != null;
    }

    private static OverlayLongTouchedEvent toOverlayLongTouchedEvent(
            final MapLongTouchedResultEvent mapLongTouchedEvent) {
        return new OverlayLongTouchedEvent(mapLongTouchedEvent.getOverlay(),
                                       mapLongTouchedEvent.getTouchEvent());
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private static boolean isLongTouchOnOverlay(final MapLongTouchedResultEvent mapTouchedResultEvent) {
        return mapTouchedResultEvent.getOverlay() != null;
    }
}
