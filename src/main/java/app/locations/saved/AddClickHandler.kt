/*
 * Closes the saved-locations screen, then runs its add callback.
 */
package app.locations.saved

internal class AddClickHandler(private val fragment: SavedLocationsFragment) : () -> Unit {
  override fun invoke() {
    fragment.parentFragmentManager.popBackStack()
    fragment.onAddCallback()
  }
}
