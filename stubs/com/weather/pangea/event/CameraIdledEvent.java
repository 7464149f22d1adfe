/*
 * Stand-in for the map renderer's camera-idle event (the renderer SDK can't be had here). The
 * map stand-in posts it on the map's event bus when the camera stops moving.
 */
package com.weather.pangea.event;

public final class CameraIdledEvent {
}
