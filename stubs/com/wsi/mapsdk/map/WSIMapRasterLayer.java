// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

import java.util.Locale;

/** A raster layer of the map's fixed catalogue (see WSIMap). */
public class WSIMapRasterLayer {
    private final String name;

    WSIMapRasterLayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The name of the legend drawable: "legend_" and the lower-cased layer name, e.g.
     * "legend_temperature". The stand-in ignores both arguments.
     */
    public String getLegendName(WSIMapRasterLayerTimeDisplayMode timeDisplayMode, boolean option) {
        return "legend_" + name.toLowerCase(Locale.ROOT);
    }
}
