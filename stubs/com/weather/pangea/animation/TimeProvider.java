/*
 * Stand-in for the map SDK's clock of the animation (the SDK can't be had here).
 */
package com.weather.pangea.animation;

public interface TimeProvider {
    long getCurrentTimeMillis();
}
