/*
 * Stand-in for the map SDK's node of the ordered layer tree (the SDK can't be had here). While
 * the tree is attached to a style, a node's style layers are in that style.
 */
package com.weather.pangea.mapbox;

import com.mapbox.mapboxsdk.maps.Style;

public abstract class LayerGroupNode {
    LayerGroup parent;

    public LayerGroup getParent() {
        return parent;
    }

    /** Takes this node (and its layers) out of its group, and out of the style the tree is in. */
    public void remove() {
        if (parent != null) {
            Style style = parent.style();
            parent.children.remove(this);
            parent = null;
            if (style != null) {
                removeFrom(style);
            }
        }
    }

    abstract void addTo(Style style);

    abstract void removeFrom(Style style);
}
