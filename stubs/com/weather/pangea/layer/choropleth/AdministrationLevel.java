/*
 * Stand-in for the map SDK's administrative levels (the SDK can't be had here): countries,
 * states, counties.
 */
package com.weather.pangea.layer.choropleth;

public enum AdministrationLevel {
    LEVEL_0,
    LEVEL_1,
    LEVEL_2
}
