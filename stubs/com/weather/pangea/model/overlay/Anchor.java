/*
 * Stand-in for the map SDK's anchor positions (the SDK can't be had here).
 */
package com.weather.pangea.model.overlay;

public enum Anchor {
    CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
