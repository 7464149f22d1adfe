/*
 * Looks up a Hilt entry point on the Application reached from any context, reads its set of
 * Boolean flags, and reduces that set to one enable decision.
 */
package app.fragment

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.Preconditions

object FragmentContextFix {

    /**
     * Returns the single bound flag value, or true when no flag is bound.
     */
    @JvmStatic
    fun isFragmentContextFixEnabled(context: Context): Boolean {
        val flags = EntryPoints.get(
            Contexts.getApplication(context.applicationContext),
            FragmentContextEntryPoint::class.java
        ).getFlags()

        // A set holding both true and false has size two and throws here, so first() only ever
        // sees zero or one value.
        Preconditions.checkState(
            flags.size <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once."
        )

        return if (flags.isEmpty()) {
            true
        } else {
            flags.first()
        }
    }

    interface FragmentContextEntryPoint {
        fun getFlags(): @JvmSuppressWildcards Set<Boolean>
    }

}
