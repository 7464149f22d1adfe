/*
 * Starts the app once in Robolectric the way a person would and records the result. The weather
 * server and a simulated GPS fix are prepared first, then the launcher activity is driven through
 * its lifecycle, with run() after each step so the main looper and background work catch up.
 * Onboarding, the permission request and any upgrade prompt are answered in turn. The view tree
 * and the Compose semantics trees are walked to find the Start control and to print texts, and the
 * window is drawn into a PNG at the configured phone size in native graphics mode.
 */
package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import weather.server.WeatherServer

/**
 * The host's part of starting the app: points it at the weather server stand-in, starts the
 * manifest's launcher activity as Android would, lets the main looper run, prints the texts on
 * the window and saves a picture of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        val server = WeatherServer.start(0)
        // Set before the activity is built, so it is already in place when the app starts up.
        System.setProperty("weather.api.url", server.baseUrl())
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The device's position, as its location provider reports it.
        shadowOf(context.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.71; longitude = -74.0; time = System.currentTimeMillis() })
        // The launch intent comes from the manifest's launcher entry, so the activity class is
        // found by name rather than written into the test.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // create through visible follows the order Android runs on a launch, and visible()
        // attaches the window so the decor view is laid out and can be drawn.
        val activity = Robolectric.buildActivity(launcher, launch).create().start().postCreate(null).resume().visible().get()
        run()
        val root = activity.window.decorView
        // A fresh install opens with onboarding over the map: the host takes its Start, as the
        // person would, and then looks at the map screen.
        nodes(root).firstOrNull { SemanticsProperties.Text in it.config && it.config[SemanticsProperties.Text].any { t -> t.text == "Start" } }
            ?.let { start ->
                (generateSequence(start) { it.parent }.first { SemanticsActions.OnClick in it.config })
                    .config[SemanticsActions.OnClick].action!!()
                // The click handler is looked up from the Start text node upward through its
                // parents, because the text node need not carry OnClick itself; the first node
                // with OnClick is invoked, and the looper runs again so the next screen settles.
                run()
            }
        // The person allows the location access the app then asks for.
        shadowOf(activity).lastRequestedPermission?.let { asked ->
            shadowOf(context).grantPermissions(*asked.requestedPermissions)
            // Zeros in the result array mean PERMISSION_GRANTED for every permission asked for,
            // matching the grant just made on the shadow context.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            run()
            // The upgrade prompt that follows on a first open is closed with Back.
            if ((activity as FragmentActivity).supportFragmentManager.backStackEntryCount > 0) {
                // Pressed only when a fragment is on the back stack, so Back pops that entry
                // rather than leaving the activity.
                activity.onBackPressedDispatcher.onBackPressed()
                run()
            }
        }
        texts(root).forEach { println("text: $it") }
        // The bitmap takes the decor view's laid-out size, which comes from the w411dp-h891dp
        // qualifiers; a zero width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target folder must already exist
        // for the stream to open; PNG ignores the quality argument.
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/app-start.png")
        server.stop()
    }

    /**
     * Each of the forty rounds advances the main looper's clock by 100 ms and runs whatever falls
     * due, then sleeps 25 ms of real time so work on other threads can post its results; in total
     * that is about 4 s of looper time and 1 s of real time.
     */
    private fun run() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(25)
    }

    private fun nodes(view: View): List<SemanticsNode> = when {
        // The ComposeView's first child is cast to RootForTest to reach its semantics tree; a
        // ComposeView with no child falls through to the ViewGroup branch and yields nothing.
        view is ComposeView && view.childCount > 0 -> allNodes((view.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order, with each node before its children, so the first match found in nodes() is the
     * highest and earliest one in the tree.
     */
    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    private fun texts(view: View): List<String> = when {
        // An invisible or gone view is skipped together with all its children, unlike in nodes(),
        // which ignores visibility.
        view.visibility != View.VISIBLE -> emptyList()
        view is ComposeView && view.childCount > 0 ->
            nodeTexts((view.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node may hold several text pieces; they are listed before those of its children, in tree
     * order.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
