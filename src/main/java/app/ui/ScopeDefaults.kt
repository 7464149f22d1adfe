package app.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object ScopeDefaults {
    /**
     * Both values are read once and the same instances are returned on every call.
     */
    val DEFAULT: ScopeProvider = object : ScopeProvider {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        val scope: MainCoroutineDispatcher = Dispatchers.Main

        override fun main(): MainCoroutineDispatcher = scope

        override fun io(): CoroutineDispatcher = dispatcher
    }
}
