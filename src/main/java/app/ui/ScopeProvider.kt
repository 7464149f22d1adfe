package app.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Implementations supply the main and IO dispatchers; ScopeDefaults.DEFAULT is one shared instance.
 */
interface ScopeProvider {
    fun main(): MainCoroutineDispatcher
    fun io(): CoroutineDispatcher
}
