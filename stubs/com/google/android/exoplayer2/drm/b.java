// Stand-in for ExoPlayer's default DRM session manager as the app's build named it (ExoPlayer is
// served, but there the parts used here are private, so they can't be reached): the prepare count
// (p), the playback looper (t), the pre-acquired session references (n) and the session acquiring
// step (e); the reference (d_2) keeps its manager, event dispatcher, session and released flag.
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

import java.util.HashSet;
import java.util.Set;

public class b {
    public int p;
    public Looper t;
    public final Set<d_2> n = new HashSet<>();

    /**
     * Acquires a session for the format's DRM data; no DRM scheme is supported here, so a format
     * gets none.
     */
    public DrmSession e(Looper looper, DrmSessionEventListener.EventDispatcher dispatcher, Format format,
            boolean placeholder) {
        return null;
    }

    /** A session acquired ahead of playback for one format. */
    public static class d_2 {
        public final b this$0;
        public final DrmSessionEventListener.EventDispatcher b;
        public DrmSession c;
        public boolean d;

        public d_2(b manager, DrmSessionEventListener.EventDispatcher dispatcher) {
            this.this$0 = manager;
            this.b = dispatcher;
        }
    }
}
