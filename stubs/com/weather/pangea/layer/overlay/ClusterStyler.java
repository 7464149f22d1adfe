/*
 * Stand-in for the map SDK's cluster styling interface (the SDK can't be had here); nothing here
 * calls it.
 */
package com.weather.pangea.layer.overlay;

public interface ClusterStyler {
}
