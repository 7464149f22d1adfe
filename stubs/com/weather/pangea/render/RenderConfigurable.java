/*
 * Stand-in for the map SDK's marker of things a render result is delivered to (the SDK can't be
 * had here).
 */
package com.weather.pangea.render;

public interface RenderConfigurable {
}
