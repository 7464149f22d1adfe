/*
 * Holds one shared ScopeProvider backed by Dispatchers.Main and Dispatchers.IO, returning the same
 * dispatcher instances on every call.
 */
package app.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object ScopeDefaults {
    val DEFAULT: ScopeProvider = object : ScopeProvider {
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main

        override fun main(): MainCoroutineDispatcher = mainDispatcher

        override fun io(): CoroutineDispatcher = ioDispatcher
    }
}
