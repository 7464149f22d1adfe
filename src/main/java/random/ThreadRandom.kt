package random

import java.util.Random

/**
 * A generator backed by a separate [Random] instance for each thread.
 */
public class ThreadRandom : AbstractRandom() {


    /**
     * Each thread lazily gets its own Random, so threads never share one instance.
     */
    private class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
    private val randomHolder = RandomHolder()
    override fun currentRandom(): Random = randomHolder.get()
}
