// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

import com.wsi.mapsdk.utils.WLatLng;

import java.util.List;

/** The overlay features under a tap (see WSIMap.tap). */
public class WSIMapCalloutInfoList {
    /** One feature: its title and where it is. */
    static final class Info {
        final String title;
        final WLatLng position;

        Info(String title, WLatLng position) {
            this.title = title;
            this.position = position;
        }
    }

    final List<Info> infos;

    WSIMapCalloutInfoList(List<Info> infos) {
        this.infos = infos;
    }

    public boolean isEmpty() {
        return infos.isEmpty();
    }

    /** The features' titles, in the order they were hit. */
    public String title(int index) {
        return infos.get(index).title;
    }

    public int size() {
        return infos.size();
    }
}
