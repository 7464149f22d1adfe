/*
 * Stand-in for the map SDK's renderer layer (the SDK can't be had here). The app only passes it along.
 */
package com.weather.pangea.renderer.v2;

public class Layer {
}
