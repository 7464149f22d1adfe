// Stand-in for the Quack JavaScript bridge (com.koushikdutta.quack), which can't be had here: only
// the members the app's merged callbacks call.
package com.koushikdutta.quack;

/** Works out a value once, for the bridge to keep. */
public interface MemoizeFunc {
    Object process();
}
