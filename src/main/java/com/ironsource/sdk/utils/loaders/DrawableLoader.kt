/*
 * Loads a Drawable for ImageLoader callers. HTTPS addresses are read through the injected stream
 * opener, and anything else is treated as a local file path. Every exception is returned as a
 * failed Result rather than thrown.
 */
package com.ironsource.sdk.utils.loaders

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import app.loader.UrlStreamOpener as DefaultUrlStreamOpener
import java.io.File

class DrawableLoader(
    private val connectionFactory: UrlStreamOpener = DefaultUrlStreamOpener
) : ImageLoader {
    override fun load(url: String): Result<Any> {
        return try {
            // Only https counts as remote; an http address is looked up as a file path.
            if (URLUtil.isHttpsUrl(url)) loadFromStream(url) else loadFromFile(url)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun loadFromFile(src: String): Result<Any> {
        val file = File(src)
        if (!file.exists()) return Result.failure(Exception("file does not exists"))

        val drawable = Drawable.createFromPath(file.path)
                ?: return Result.failure(Exception("failed to create a drawable"))

        return Result.success(drawable)
    }

    private fun loadFromStream(src: String): Result<Any> {
        // use closes the stream even when decoding returns null and the early return fires. The
        // last path segment of the address is passed as the drawable's source name.
        connectionFactory.openStream(src).use { stream ->
            val drawable = Drawable.createFromStream(stream, File(src).name)
                    ?: return Result.failure(Exception("failed to create a drawable"))

            return Result.success(drawable)
        }
    }

}
