/*
 * Stand-in for the map SDK's layer-loaded event (the SDK can't be had here).
 */
package com.weather.pangea.event;

public final class LayerLoadedEvent {
}
