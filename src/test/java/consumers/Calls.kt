/*
 * Builds receivers that log each call into one ordered list, so a test can check a whole call
 * sequence with a single equality assertion.
 */
package consumers

import com.smaato.sdk.video.vast.vastplayer.VideoPlayer
import java.lang.reflect.Proxy

/** Records the members reached on stand-in receivers: each as its name and its String arguments. */
class Calls : ArrayList<String>() {
    /** A receiver for an SDK interface that records every member called on it. */
    inline fun <reified T> of(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, member, args ->
        add((listOf(member.name) + (args ?: emptyArray()).filterIsInstance<String>()).joinToString(" "))
        // Every member called through the proxy returns null, so it fits only members whose
        // callers accept a null or void result.
        null
    } as T

    /** A video player at the given volume that records stop and release. */
    fun player(volume: Float) = object : VideoPlayer {
        // Starts at the given volume and follows setVolume, so getCurrentVolume reports the last
        // value set.
        var level = volume
        override fun getCurrentVolume() = level
        override fun setVolume(volume: Float) { level = volume; add("setVolume $volume") }
        override fun stop() { add("stop") }
        override fun release() { add("release") }
    }
}
