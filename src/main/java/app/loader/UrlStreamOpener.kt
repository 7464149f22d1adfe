package app.loader

import java.io.InputStream
import java.net.URL

/** Opens a stream for the given URL. */
object UrlStreamOpener : com.ironsource.sdk.utils.loaders.UrlStreamOpener {
    /**
     * The caller owns the returned stream and must close it. A malformed URL throws
     * MalformedURLException.
     */
    override fun openStream(url: String): InputStream = URL(url).openStream()
}
