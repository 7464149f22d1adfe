// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

import com.weather.pangea.event.MapLongTouchEvent;
import com.weather.pangea.geom.LatLng;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.wsi.mapsdk.utils.WLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map view: a plain FrameLayout painted in the base map type's colour, with the active raster
 * layer's name as text. The lifecycle calls do nothing but get recorded.
 */
public class WSIMapView extends FrameLayout {
    private static String apiKey;

    private final WSIMapViewController controller = new WSIMapViewController();
    private final WSIMap map;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> lifecycleCalls = new ArrayList<>();
    private WSIMapViewDelegate delegate;
    private boolean ready;
    private boolean destroyed;

    public WSIMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16f * context.getResources().getDisplayMetrics().density);
        map = new WSIMap(this, controller);
        refresh();
        // A long press reports the point held; with no projection here, that is the map's centre.
        setOnLongClickListener(v -> {
            WLatLng center = map.getMapRegion().getCenter();
            map.getEventBus().post(new MapLongTouchEvent(new LatLng(center.getLatitude(), center.getLongitude())));
            return true;
        });
        // A tap likewise hits the map's centre: it opens the callout of the features there.
        setOnClickListener(v -> map.tap(delegate));
    }

    public static void setApiKey(Context context, String key) {
        apiKey = key;
    }

    public static void initBeforeCreate(Context context) {
    }

    /** True once a non-empty api key has been set. */
    public static boolean isAuthorized() {
        return apiKey != null && !apiKey.isEmpty();
    }

    public static void setLightningLocation(double latitude, double longitude) {
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycleCalls.add("onCreate");
    }

    public void onStart() {
        lifecycleCalls.add("onStart");
    }

    public void onResume() {
        lifecycleCalls.add("onResume");
    }

    public void onPause() {
        lifecycleCalls.add("onPause");
    }

    public void onStop() {
        lifecycleCalls.add("onStop");
    }

    public void onDestroy() {
        lifecycleCalls.add("onDestroy");
        destroyed = true;
        map.stopLoop();
    }

    public void onLowMemory() {
        lifecycleCalls.add("onLowMemory");
    }

    public void onSaveInstanceState(Bundle outState) {
        lifecycleCalls.add("onSaveInstanceState");
    }

    public void setDelegate(WSIMapViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void setCalloutPresentation(Object presentation) {
    }

    /** Posts on the main looper: the view becomes ready, then the callback is told (not after onDestroy). */
    public void setOnMapReadyCallback(OnWSIMapViewReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || callback == null) {
                return;
            }
            ready = true;
            callback.onMapReady(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public WSIMap getWSIMap() {
        return map;
    }

    public WSIMapViewController getWSIMapViewController() {
        return controller;
    }

    void refresh() {
        setBackgroundColor(map.getMapType().backgroundColor);
        textPaint.setColor(map.getMapType().textColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        WSIMapRasterLayer layer = map.getActiveRasterLayer();
        if (layer != null) {
            canvas.drawText(layer.getName(), getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }
}
