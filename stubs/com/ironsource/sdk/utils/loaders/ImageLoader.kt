// Stand-in for the image loader of the ironSource ad SDK (com.ironsource), which can't be had here:
// loads an image from a URL or a file path.
package com.ironsource.sdk.utils.loaders

interface ImageLoader {
    fun load(url: String): Result<Any>
}
