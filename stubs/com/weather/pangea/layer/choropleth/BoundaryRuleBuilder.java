/*
 * Stand-in for the map SDK's choropleth boundary rule builder (the SDK can't be had here).
 * Defaults: country outlines at every zoom.
 */
package com.weather.pangea.layer.choropleth;

public final class BoundaryRuleBuilder {
    private BoundaryStyle boundaryStyle = new BoundaryStyleBuilder().build();
    private AdministrationLevel administrationLevel = AdministrationLevel.LEVEL_0;
    private double minZoom = 0;
    private double maxZoom = Double.MAX_VALUE;

    public BoundaryRuleBuilder setBoundaryStyle(BoundaryStyle boundaryStyle) {
        this.boundaryStyle = boundaryStyle;
        return this;
    }

    public BoundaryRuleBuilder setAdministrationLevel(AdministrationLevel administrationLevel) {
        this.administrationLevel = administrationLevel;
        return this;
    }

    public BoundaryRuleBuilder modifyZoomRange(double minZoom, double maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        return this;
    }

    public BoundaryRule build() {
        return new BoundaryRule(boundaryStyle, administrationLevel, minZoom, maxZoom);
    }
}
