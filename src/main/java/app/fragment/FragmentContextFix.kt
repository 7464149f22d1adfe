package app.fragment

import android.content.Context
import checks.StateCheck
import com.google.gson.internal.c
import com.google.gson.internal.f_2

object FragmentContextFix {

    /**
     * Returns the single bound flag value, or true when no flag is bound.
     */
    @JvmStatic
    fun isFragmentContextFixEnabled(context: Context): Boolean {
        // Reads every bound flag for the application context.
        val flags = (c.h(
            FragmentContextEntryPoint::class.java,
            f_2.g(context.applicationContext)
        ) as FragmentContextEntryPoint).getFlags()

        // More than one bound flag fails this check, so at most one value is returned.
        StateCheck.checkState(
            flags.size <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once."
        )

        return if (flags.isEmpty()) {
            return true
        } else {
            return flags.first()
        }
    }

    interface FragmentContextEntryPoint {
        fun getFlags(): @JvmSuppressWildcards Set<Boolean>
    }

}
