package app.ui

import ej.s_2
import gj.b
import zi.c2_2
import zi.x0

object ScopeDefaults {
    /**
     * Both values are read once and the same instances are returned on every call.
     */
    val DEFAULT: ScopeProvider = object : ScopeProvider {
        val dispatcher: b = x0.b_3
        val scope: c2_2 = s_2.a

        override fun getScope(): c2_2 = scope

        override fun getDispatcher(): b = dispatcher
    }
}
