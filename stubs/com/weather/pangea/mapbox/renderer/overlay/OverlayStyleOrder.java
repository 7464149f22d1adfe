/*
 * Stand-in for the map SDK's overlay drawing order (the SDK can't be had here): the kinds from
 * bottom to top, and a listener told when the order changes.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import java.util.ArrayList;
import java.util.List;

public final class OverlayStyleOrder {
    public interface ChangeListener {
        void onOrderChanged();
    }

    private List<OverlayStyleType> order;
    private ChangeListener changeListener;

    public OverlayStyleOrder(List<OverlayStyleType> order) {
        this.order = new ArrayList<>(order);
    }

    public List<OverlayStyleType> getOrder() {
        return order;
    }

    /** Sets the drawing order, telling the listener when it differs from the one before. */
    public void setOrder(List<OverlayStyleType> order) {
        if (!this.order.equals(order)) {
            this.order = new ArrayList<>(order);
            if (changeListener != null) {
                changeListener.onOrderChanged();
            }
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
