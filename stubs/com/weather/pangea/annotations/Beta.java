/*
 * Stand-in for the map SDK's marker of API still in beta (the SDK can't be had here).
 */
package com.weather.pangea.annotations;

import java.lang.annotation.Documented;

@Documented
public @interface Beta {
}
