// Stand-in for Glide's Resource (com.bumptech.glide), which can't be had here: a decoded value
// with its class and size, released by recycle.
package com.bumptech.glide.load.engine;

import androidx.annotation.NonNull;

public interface Resource<Z> {
    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
