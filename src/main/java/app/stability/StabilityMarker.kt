/*
 * Empty class with no state, marked with Compose's inferred stability annotation.
 */
package app.stability

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StabilityMarker
