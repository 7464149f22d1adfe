// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

import com.weather.pangea.event.CameraIdledEvent;
import com.wsi.mapsdk.utils.WCameraPosition;
import com.wsi.mapsdk.utils.WLatLng;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The map of a WSIMapView: it records what the app sets and reports the raster layer's frames.
 *
 * Catalogue: the raster layers and geo overlays below, each name as the app's layer and overlay
 * choices look them up.
 *
 * Frames: the loop runs from (past) before to (future) after the present, as set by
 * setTimeLimitsForLooping, one frame per interval (the first value of
 * WSIMapViewController.setRasterLayerFrameLoopingSpeed; 0 gives a single frame), on times that are
 * whole multiples of the interval, from System.currentTimeMillis(). A frame limit above 0 keeps
 * only that many of the latest frames. Frames are reported to the delegate when the data display
 * mode changes (LOOPING: frame 0; STATIC: the latest frame not after now), when the app sets a
 * frame that differs from the shown one and, while LOOPING, as the loop advances on the main
 * looper: one pass over the frames takes the speed's second value (0: the loop stands still), and
 * the last frame is held for its third value more. Callbacks run on the caller's thread.
 *
 * Callouts: a tap hits the map's centre. The features of the overlays that are on within 22 px of
 * it at the camera's zoom (360 degrees over 256 px at zoom 0, half as many at each step) are handed
 * to the view's delegate; an open callout is dismissed first.
 */
public class WSIMap {
    static final List<String> RASTER_LAYER_NAMES = Collections.unmodifiableList(Arrays.asList(
            "Radar", "RadarSatellite", "Satellite", "Snowfall", "Temperature", "WindSpeed"));
    static final List<String> GEO_OVERLAY_NAMES = Collections.unmodifiableList(Arrays.asList(
            "StormTracks", "Lightning", "TropicalTracks", "Earthquakes", "Winter", "Flood", "Marine",
            "Severe", "Tropical", "Other"));

    /** The map region: its center is the camera target. */
    public static final class MapRegion {
        private final WLatLng center;

        MapRegion(WLatLng center) {
            this.center = center;
        }

        public WLatLng getCenter() {
            return center;
        }
    }

    private final WSIMapView view;
    private final WSIMapViewController controller;
    private final EventBus eventBus = new EventBus();
    private final List<WSIMapRasterLayer> rasterLayers = new ArrayList<>();
    private final List<WSIMapGeoOverlay> geoOverlays = new ArrayList<>();
    private WSIMapDelegate delegate;
    private WSIMapType mapType = WSIMapType.LIGHT;
    private WCameraPosition cameraPosition = WCameraPosition.newLatLngZoom(new WLatLng(0.0, 0.0), 0.0);
    private WSIMapRasterLayer activeRasterLayer;
    private WSIMapRasterLayerDataDisplayMode dataDisplayMode = WSIMapRasterLayerDataDisplayMode.STATIC;
    private long loopPastMillis;
    private long loopFutureMillis;
    private int frameLimit;
    private final List<Long> frameTimes = new ArrayList<>();
    private int frameIndex = -1;
    private WSIRasterLayerLoopTimes loopTimes = new WSIRasterLayerLoopTimes();
    private final Handler loop = new Handler(Looper.getMainLooper());
    private View openCallout;
    private boolean calloutOpen;

    WSIMap(WSIMapView view, WSIMapViewController controller) {
        this.view = view;
        this.controller = controller;
        for (String name : RASTER_LAYER_NAMES) {
            rasterLayers.add(new WSIMapRasterLayer(name));
        }
        for (String name : GEO_OVERLAY_NAMES) {
            geoOverlays.add(new WSIMapGeoOverlay(name));
        }
    }

    /** The map's own bus (not the default one), on which camera idles and long presses go out. */
    public EventBus getEventBus() {
        return eventBus;
    }

    public void setDelegate(WSIMapDelegate delegate) {
        this.delegate = delegate;
    }

    public void setMapType(WSIMapType type) {
        if (type != null) {
            mapType = type;
            view.refresh();
        }
    }

    public WSIMapType getMapType() {
        return mapType;
    }

    /** Moves the camera at once; the camera is then idle, which the event bus is told. */
    public void moveCamera(WCameraPosition position) {
        if (position != null) {
            cameraPosition = position;
            eventBus.post(new CameraIdledEvent());
        }
    }

    /** Redraws the overlays for the frame shown. */
    public void updateMapOverlaysVisibility(WSIMapView mapView) {
        mapView.refresh();
    }

    public WCameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public MapRegion getMapRegion() {
        return new MapRegion(WCameraPosition.getTarget(cameraPosition));
    }

    public void setAttributionGravityMargins(int gravity, int left, int top, int right, int bottom) {
    }

    public List<WSIMapRasterLayer> getAvailableRasterLayers() {
        return Collections.unmodifiableList(rasterLayers);
    }

    public List<WSIMapGeoOverlay> getAllGeoOverlays() {
        return Collections.unmodifiableList(geoOverlays);
    }

    public WSIMapRasterLayer getActiveRasterLayer() {
        return activeRasterLayer;
    }

    /** Makes the layer the active one and tells the delegate when it changed. */
    public void setActiveRasterLayer(WSIMapRasterLayer layer) {
        if (layer == activeRasterLayer) {
            return;
        }
        activeRasterLayer = layer;
        view.refresh();
        if (delegate != null) {
            delegate.onActiveRasterLayerChanged(layer);
        }
    }

    public void setActiveRasterLayerTransparency(WSIMapRasterLayer layer, int transparency) {
    }

    /** No time display mode is modelled: always null. */
    public WSIMapRasterLayerTimeDisplayMode getActiveRasterLayerTimeDisplayMode() {
        return null;
    }

    public void setTimeLimitsForLooping(long pastMillis, long futureMillis) {
        loopPastMillis = Math.max(0L, pastMillis);
        loopFutureMillis = Math.max(0L, futureMillis);
    }

    public void setFrameLimitForLooping(int limit) {
        frameLimit = limit;
    }

    public void setActiveRasterLayerDataDisplayMode(WSIMapRasterLayerDataDisplayMode mode) {
        if (mode == null || mode == dataDisplayMode) {
            return;
        }
        dataDisplayMode = mode;
        loop.removeCallbacksAndMessages(null);
        buildFrames();
        if (delegate != null) {
            delegate.onActiveRasterLayerDataDisplayModeChanged(mode);
            if (mode == WSIMapRasterLayerDataDisplayMode.LOOPING) {
                delegate.onActveRasterLayerLoopTimesChanged(loopTimes);
            }
        }
        showFrame(mode == WSIMapRasterLayerDataDisplayMode.LOOPING ? 0 : presentFrameIndex());
    }

    /** Shows frame {@code index} (clamped to the frames there are) and reports it if it changed. */
    public void setActiveRasterLayerTilesFrame(int index) {
        if (frameTimes.isEmpty()) {
            buildFrames();
        }
        int clamped = Math.max(0, Math.min(index, frameTimes.size() - 1));
        if (clamped != frameIndex) {
            showFrame(clamped);
        }
    }

    private void buildFrames() {
        frameTimes.clear();
        frameIndex = -1;
        long now = System.currentTimeMillis();
        long interval = controller.frameIntervalMillis();
        if (interval <= 0) {
            frameTimes.add(now);
        } else {
            long anchor = now - Math.floorMod(now, interval);
            for (long t = anchor - loopPastMillis; t <= anchor + loopFutureMillis; t += interval) {
                frameTimes.add(t);
            }
        }
        if (frameLimit > 0 && frameTimes.size() > frameLimit) {
            frameTimes.subList(0, frameTimes.size() - frameLimit).clear();
        }
        loopTimes = new WSIRasterLayerLoopTimes();
    }

    private int presentFrameIndex() {
        long now = System.currentTimeMillis();
        int index = 0;
        for (int i = 0; i < frameTimes.size(); i++) {
            if (frameTimes.get(i) <= now) {
                index = i;
            }
        }
        return index;
    }

    private void showFrame(int index) {
        frameIndex = index;
        long time = frameTimes.get(index);
        if (dataDisplayMode == WSIMapRasterLayerDataDisplayMode.LOOPING && controller.passMillis() > 0) {
            long step = controller.passMillis() / frameTimes.size();
            loop.removeCallbacksAndMessages(null);
            loop.postDelayed(() -> showFrame((frameIndex + 1) % frameTimes.size()),
                    index == frameTimes.size() - 1 ? step + controller.lastFrameHoldMillis() : step);
        }
        if (delegate != null) {
            // Time first: the frame callback may set another frame before it returns.
            delegate.onTimeChanged(activeRasterLayer == null ? null : activeRasterLayer.getName(), time);
            delegate.onActiveRasterLayerTilesFrameChanged(index, frameTimes.size(), time, time, loopTimes);
        }
    }

    /** Stops the loop for good: the view is destroyed. */
    void stopLoop() {
        loop.removeCallbacksAndMessages(null);
    }

    /** A tap on the map: see the class comment. */
    void tap(WSIMapViewDelegate viewDelegate) {
        if (viewDelegate == null) {
            return;
        }
        if (calloutOpen) {
            calloutOpen = false;
            viewDelegate.onDismissGeoCalloutView(openCallout, null);
            view.removeView(openCallout);
        }
        WLatLng point = WCameraPosition.getTarget(cameraPosition);
        double radius = 22 * 360.0 / (256 * Math.pow(2, cameraPosition.getZoom()));
        List<WSIMapCalloutInfoList.Info> hits = new ArrayList<>();
        for (WSIMapGeoOverlay overlay : geoOverlays) {
            overlay.featuresNear(point, radius, hits);
        }
        if (!hits.isEmpty()) {
            calloutOpen = true;
            openCallout = viewDelegate.onOpenGeoCalloutView(view, new WSIMapCalloutInfoList(hits), null);
            if (openCallout != null) {
                view.addView(openCallout);
            }
        }
    }
}
