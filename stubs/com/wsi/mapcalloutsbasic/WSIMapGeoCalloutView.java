// Stand-in for the map callout library (part of the map SDK, a renderer) that can't be had here:
// only what the app calls.
package com.wsi.mapcalloutsbasic;

import android.widget.FrameLayout;

import com.wsi.mapsdk.map.WSIMapCalloutInfoList;
import com.wsi.mapsdk.map.WSIMapView;

import java.util.TimeZone;

/**
 * A callout for the features in a list. The stand-in's lists hold nothing, so it has no children.
 * A FrameLayout rather than a View because the app reads its child count.
 */
public class WSIMapGeoCalloutView extends FrameLayout {
    public WSIMapGeoCalloutView(WSIMapView mapView, WSIMapCalloutInfoList calloutInfoList, TimeZone timeZone) {
        super(mapView.getContext());
    }
}
