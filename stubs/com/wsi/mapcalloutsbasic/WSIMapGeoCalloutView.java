// Stand-in for the map callout library (part of the map SDK, a renderer) that can't be had here:
// only what the app calls.
package com.wsi.mapcalloutsbasic;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wsi.mapsdk.map.WSIMapCalloutInfoList;
import com.wsi.mapsdk.map.WSIMapView;

import java.util.TimeZone;

/** A callout for the features in a list: one line of text for each feature's title, on white. */
public class WSIMapGeoCalloutView extends LinearLayout {
    public WSIMapGeoCalloutView(WSIMapView mapView, WSIMapCalloutInfoList calloutInfoList, TimeZone timeZone) {
        super(mapView.getContext());
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < calloutInfoList.size(); i++) {
            TextView line = new TextView(getContext());
            line.setTextColor(Color.BLACK);
            line.setText(calloutInfoList.title(i));
            addView(line);
        }
    }
}
