// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/**
 * The map's delegate. The stand-in calls onActiveRasterLayerChanged,
 * onActiveRasterLayerDataDisplayModeChanged, onActveRasterLayerLoopTimesChanged, onTimeChanged and
 * onActiveRasterLayerTilesFrameChanged (see WSIMap); it loads no data, so it never calls the rest.
 */
public interface WSIMapDelegate {
    void onDataStartLoading();

    void onDataFailed(String message);

    void onDataCompleted();

    void onActiveRasterLayerDataDisplayModeChanged(WSIMapRasterLayerDataDisplayMode mode);

    void onActiveRasterLayerTilesFrameChanged(int playIdx, int totalPlaySteps, long playTimeMilli,
            long imageTimeMilli, WSIRasterLayerLoopTimes loopTimes);

    void onActiveRasterLayerTilesUpdateFailed(String message);

    void onActveRasterLayerLoopTimesChanged(WSIRasterLayerLoopTimes loopTimes);

    void onActiveRasterLayerChanged(WSIMapRasterLayer layer);

    void onActiveRasterLayerTimeDisplayModeChanged(WSIMapRasterLayerTimeDisplayMode mode);

    void onGeoOverlayUpdated(WSIMapGeoOverlay overlay);

    void onGeoOverlayUpdateFailed(WSIMapGeoOverlay overlay);

    void onTimeChanged(String layerName, long timeMillis);
}
