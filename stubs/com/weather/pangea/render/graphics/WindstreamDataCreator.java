/*
 * Stand-in for the map SDK's windstream data builder (the SDK can't be had here): its wind format and
 * the per-layer tile data the app's merged mapper joins into one grid.
 */
package com.weather.pangea.render.graphics;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class WindstreamDataCreator {
    /** The wind data's format, handed on as is. */
    public Object d;

    /**
     * One layer's tiles: a tiles across, b by c points a tile, d the tiles' vectors (three floats a
     * point, null for a missing tile), e the joined grid, f by g points in all, h whether it is
     * still to be built.
     */
    public static final class d_2 {
        public int a;
        public int b;
        public int c;
        public FloatBuffer[] d;
        public ByteBuffer e;
        public int f;
        public int g;
        public boolean h;
    }
}
