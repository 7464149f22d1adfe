// Stand-in for the opener of URL streams of the ironSource ad SDK (com.ironsource), which can't be
// had here: opens the stream of a URL for the image loader.
package com.ironsource.sdk.utils.loaders

import java.io.InputStream

interface UrlStreamOpener {
    fun openStream(url: String): InputStream
}
