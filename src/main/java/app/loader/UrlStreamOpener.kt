package app.loader

import com.ironsource.sdk.utils.loaders.a_2
import java.io.InputStream
import java.net.URL

/** Opens a stream for the given URL. */
object UrlStreamOpener : a_2 {
    /**
     * The caller owns the returned stream and must close it. A malformed URL throws
     * MalformedURLException.
     */
    override fun a(url: String): InputStream = URL(url).openStream()
}
