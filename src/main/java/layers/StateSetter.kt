/*
 * A no-argument callback that writes the same fixed value into a MutableState each time it runs.
 */
package layers

import androidx.compose.runtime.MutableState

internal class StateSetter<T>(
    private val state: MutableState<T>,
    private val newValue: T,
) : () -> Unit {
    override fun invoke() {
        state.value = newValue
    }
}
