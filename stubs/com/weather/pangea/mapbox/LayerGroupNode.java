/*
 * Stand-in for the map SDK's node of the ordered layer tree (the SDK can't be had here).
 */
package com.weather.pangea.mapbox;

public abstract class LayerGroupNode {
    LayerGroup parent;

    public LayerGroup getParent() {
        return parent;
    }

    /** Takes this node (and its layers) out of its group. */
    public void remove() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }
}
