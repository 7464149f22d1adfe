/*
 * Stand-in for the map SDK's ordered layer tree (the SDK can't be had here): children drawn in
 * the order added; adding a node moves it to the end, out of any other group.
 */
package com.weather.pangea.mapbox;

import java.util.ArrayList;
import java.util.List;

public final class LayerGroup extends LayerGroupNode {
    final List<LayerGroupNode> children = new ArrayList<>();

    public void add(LayerGroupNode node) {
        node.remove();
        children.add(node);
        node.parent = this;
    }

    public void clearChildren() {
        for (LayerGroupNode child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** Forgets the style the layers were in; the tree is kept for the next style. */
    public void invalidate() {
    }
}
