/*
 * Stand-in for the map SDK's geo-referenced image (the SDK can't be had here).
 */
package com.weather.pangea.model.image;

public final class GeoImage {
}
