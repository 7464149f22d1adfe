/*
 * Stand-in for the map SDK's function interface whose result may be null (the SDK can't be had
 * here).
 */
package com.weather.pangea.util;

public interface NullableFunction<InputT, OutputT> {
    OutputT apply(InputT input);
}
