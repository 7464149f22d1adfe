// Stand-in for the map SDK's windstream grid (com.weather.pangea), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.weather.pangea.render.graphics;

public class WindData {
}
