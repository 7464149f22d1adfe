/*
 * Stand-in for the map SDK's ordered layer tree (the SDK can't be had here): children drawn in
 * the order added; adding a node moves it to the end, out of any other group. The map attaches
 * the root of its tree to the style: from then on the tree's layers are in the style, and adding
 * or removing a node adds or removes its layers there (an added node goes on top).
 */
package com.weather.pangea.mapbox;

import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

public final class LayerGroup extends LayerGroupNode {
    final List<LayerGroupNode> children = new ArrayList<>();
    private Style style;

    /** Puts this tree's layers into the style, and keeps the style in step with the tree. */
    public void attach(Style style) {
        this.style = style;
        addTo(style);
    }

    public void add(LayerGroupNode node) {
        node.remove();
        children.add(node);
        node.parent = this;
        Style style = style();
        if (style != null) {
            node.addTo(style);
        }
    }

    public void clearChildren() {
        Style style = style();
        for (LayerGroupNode child : children) {
            child.parent = null;
            if (style != null) {
                child.removeFrom(style);
            }
        }
        children.clear();
    }

    /**
     * Forgets the style the layers were in, which is gone with them: the children are dropped
     * without touching it, and the next style gets the layers made for it.
     */
    public void invalidate() {
        for (LayerGroupNode child : children) {
            child.parent = null;
        }
        children.clear();
        style = null;
    }

    /** The style this tree is attached to, or null. */
    Style style() {
        return parent != null ? parent.style() : style;
    }

    @Override
    void addTo(Style style) {
        for (LayerGroupNode child : children) {
            child.addTo(style);
        }
    }

    @Override
    void removeFrom(Style style) {
        for (LayerGroupNode child : children) {
            child.removeFrom(style);
        }
    }
}
