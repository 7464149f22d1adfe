/*
 * Builds a ComposeView for a fragment whose composition is disposed when the fragment's view
 * lifecycle is destroyed, not when the fragment itself is.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView {
    // This reads viewLifecycleOwner, so it must be called while the fragment's view lifecycle
    // exists, for example in onCreateView.
    val owner = viewLifecycleOwner
    return ComposeView(requireContext()).apply {
        val strategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner)
        setViewCompositionStrategy(strategy)
        setContent(content)
    }
}

/** The same helper in the call form `ComposeViews.createComposeView(fragment) { ... }`. */
object ComposeViews {
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit) = fragment.createComposeView(content)
}
