/*
 * Stand-in for the map SDK's choropleth renderer interface (the SDK can't be had here).
 */
package com.weather.pangea.render.choropleth;

public interface ChoroplethRenderer {
}
