/*
 * Stand-in for the map SDK's renderer command queue (the SDK can't be had here). No members are
 * called on it.
 */
package com.weather.pangea.renderer.v2;

public class RendererCommandQueue {
}
