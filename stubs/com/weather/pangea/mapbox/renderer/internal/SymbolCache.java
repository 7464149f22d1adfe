/*
 * Stand-in for the map SDK's image cache (the SDK can't be had here): gives each icon an image id
 * and adds its bitmap to the style the first time it is asked for there.
 */
package com.weather.pangea.mapbox.renderer.internal;

import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.model.overlay.Icon;

import java.util.IdentityHashMap;
import java.util.Map;

public final class SymbolCache {
    private final Map<Icon, String> ids = new IdentityHashMap<>();

    public String getImage(Icon icon, Style style) {
        String id = ids.get(icon);
        if (id == null) {
            id = "pangea-icon-" + ids.size();
            ids.put(icon, id);
        }
        if (style.getImage(id) == null) {
            style.addImage(id, icon.getBitmap());
        }
        return id;
    }

    public void reset() {
        ids.clear();
    }
}
