/*
 * Checks the drawable loader, the privacy icon factory, the service hub wiring and the script
 * injector against Robolectric views and real PNG bytes. The loader's stream opener is replaced so
 * that each URL has a fixed outcome, and local images are first written to the cache directory.
 */
package com.ironsource.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.webview.JsInjector
import com.ironsource.sdk.nativeAd.PrivacyIconFactory
import com.ironsource.sdk.utils.loaders.DrawableLoader
import com.ironsource.sdk.utils.loaders.ImageLoader
import com.ironsource.sdk.utils.loaders.UrlStreamOpener
import com.ironsource.services.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/** The ironSource fragments: image loading, the privacy icon, the service hub and the script injection. */
@RunWith(RobolectricTestRunner::class)
class IronSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A 2-by-2 bitmap compressed to PNG, so every load decodes a real image rather than an empty
     * stream.
     */
    private val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun drawableLoaderReadsHttpsThroughItsOpenerAndAnythingElseAsAFile() {
        val opened = mutableListOf<String>()
        val loader = DrawableLoader(object : UrlStreamOpener {
            // Only URLs ending in ok.png open, and each opened URL is recorded; any other URL
            // fails with an IOException whose message is offline.
            override fun openStream(url: String) = if (url.endsWith("ok.png")) png.inputStream().also { opened += url } else throw IOException("offline")
        })
        val file = File(context.cacheDir, "icon.png").apply { writeBytes(png) }

        assertTrue(loader.load("https://example.com/ok.png").getOrNull() is Drawable)
        assertTrue(loader.load(file.path).getOrNull() is Drawable)
        // A plain http URL never reaches the opener but is read as a file path, so it fails with
        // the loader's missing-file message and the opened list keeps one entry.
        assertEquals("file does not exists", loader.load("http://example.com/ok.png").exceptionOrNull()!!.message)
        assertEquals("offline", loader.load("https://example.com/down.png").exceptionOrNull()!!.message)
        assertEquals(listOf("https://example.com/ok.png"), opened)
    }

    @Test
    fun privacyIconIsTheLoadedImageElseThePlaceholder() {
        val image = DrawableLoader().load(File(context.cacheDir, "i.png").apply { writeBytes(png) }.path)
        val loader = object : ImageLoader {
            // Only the url good yields the decoded image; any other url gives a failed Result.
            override fun load(url: String) = if (url == "good") image else Result.failure(IOException())
        }
        assertTrue(PrivacyIconFactory.createPrivacyIcon(context, "good", loader) is ImageView)
        assertEquals("i", (PrivacyIconFactory.createPrivacyIcon(context, "bad", loader) as TextView).text)
        // A failed load and a null url both fall back to the TextView placeholder showing i.
        assertEquals("i", (PrivacyIconFactory.createPrivacyIcon(context, null, loader) as TextView).text)
        assertSame(ServiceManager.serviceHub.serviceState, ServiceManager.instance.stateListener)
    }

    @Test
    fun jsInjectorEvaluatesTheScriptInTheAdsWebViewAndLogsAFailure() {
        val webView = WebView(context)
        // The injector evaluates its script in the wrapped WebView, and Robolectric's shadow keeps
        // the last script evaluated.
        JsInjector(ISNAdView.c(webView, "ISNAdView"), "window.ad = 1", "unit").run()
        assertEquals("window.ad = 1", shadowOf(webView).lastEvaluatedJavascript)
        // With no WebView wrapped, the same run must only not throw.
        JsInjector(ISNAdView.c(null, "ISNAdView"), "window.ad = 1", "unit").run()
    }
}
