/*
 * Stand-in for the map SDK's choropleth boundary rule (the SDK can't be had here): which
 * administrative level's outlines are drawn, in which style, over which zoom range.
 */
package com.weather.pangea.layer.choropleth;

public final class BoundaryRule {
    private final BoundaryStyle boundaryStyle;
    private final AdministrationLevel administrationLevel;
    private final double minZoom;
    private final double maxZoom;

    BoundaryRule(BoundaryStyle boundaryStyle, AdministrationLevel administrationLevel, double minZoom, double maxZoom) {
        this.boundaryStyle = boundaryStyle;
        this.administrationLevel = administrationLevel;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public BoundaryStyle getBoundaryStyle() {
        return boundaryStyle;
    }

    public AdministrationLevel getAdministrationLevel() {
        return administrationLevel;
    }
}
