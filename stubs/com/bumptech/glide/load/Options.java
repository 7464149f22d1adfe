// Stand-in for Glide's Options (com.bumptech.glide), which can't be had here: the load options
// handed to decoders. No option is read, so it holds none.
package com.bumptech.glide.load;

public final class Options {
}
