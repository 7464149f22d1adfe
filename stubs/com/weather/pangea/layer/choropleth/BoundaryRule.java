/*
 * Stand-in for the map SDK's choropleth boundary rule (the SDK can't be had here): which
 * administrative level's outlines are drawn, in which style, over which zoom range. Nothing
 * draws them here, so none of it is kept.
 */
package com.weather.pangea.layer.choropleth;

public final class BoundaryRule {
    BoundaryRule(BoundaryStyle boundaryStyle, AdministrationLevel administrationLevel, double minZoom, double maxZoom) {
    }
}
