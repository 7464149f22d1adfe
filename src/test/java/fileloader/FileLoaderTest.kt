package fileloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileLoaderTest {

    @Test
    fun glideHandsBackALocalFileThroughTheFileDecoder() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = File(context.cacheDir, "promo.json").apply { writeText("{}") }
        Glide.get(context).registry.prepend(File::class.java, File::class.java, FileLoaderFactory())
        var loaded: File? = null
        Glide.with(context).`as`(File::class.java).load(file).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                loaded = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        // Glide decodes on its own threads and answers on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(file, loaded)
    }
}
