/*
 * Gives generic code the platform's implementations through one shared instance.
 */
package platform

import random.RandomBase
import random.ThreadRandom

/**
 * What the running platform supplies to the generic code.
 */
object Platform {
    val implementations = PlatformImplementations()
}

/**
 * Each mathRandom call creates a new ThreadRandom.
 */
open class PlatformImplementations {
    /**
     * The generator behind [RandomBase.DefaultRandom]: one java.util.Random per thread.
     */
    open fun mathRandom(): RandomBase = ThreadRandom()
}
