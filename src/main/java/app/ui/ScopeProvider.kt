package app.ui

import gj.b
import zi.c2_2

/**
 * Implementations supply the scope and dispatcher; ScopeDefaults.DEFAULT is one shared instance.
 */
interface ScopeProvider {
    fun getScope(): c2_2
    fun getDispatcher(): b
}
