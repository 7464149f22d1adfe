/*
 * Closes the saved-locations screen by popping the parent back stack.
 */
package app.locations.saved

internal class CloseClickHandler(private val fragment: SavedLocationsFragment) : () -> Unit {
  override fun invoke() {
    fragment.parentFragmentManager.popBackStack()
  }
}
