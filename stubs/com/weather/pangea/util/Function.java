/*
 * Stand-in for the map SDK's function interface (the SDK can't be had here).
 */
package com.weather.pangea.util;

public interface Function<InputT, OutputT> {
    OutputT apply(InputT input);
}
