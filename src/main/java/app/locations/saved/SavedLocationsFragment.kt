/*
 * Fragment that hosts the Compose saved-locations screen. Its click handlers pop it off the back
 * stack and report results through two callback properties, which the host assigns. Deleting a
 * location first shows a confirmation dialog, and only its OK button calls the view model's
 * delete.
 */
package app.locations.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.R
import app.ui.createComposeView
import app.weather.map.Location

class SavedLocationsFragment : HiltFragment() {
  internal val viewModel: SavedLocationsViewModel by viewModels()

  /**
   * The defaults do nothing, so if the host never assigns them, selections and add requests are
   * silently dropped.
   */
  internal var onLocationSelected: (Location) -> Unit = {
  }
  internal var onAddCallback = {
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? =
    createComposeView {
      // SavedLocationsContent is built from this fragment and then invoked to emit the UI.
      SavedLocationsContent(fragment = this@SavedLocationsFragment)()
    }

  /**
   * Asks before deleting: only the confirming button deletes the location.
   */
  fun onDeleteClicked(location: LocationUiData) {
    AlertDialog.Builder(requireActivity())
      .setTitle(R.string.delete_location)
      .setMessage(getString(R.string.delete_location_message, location.name))
      .setPositiveButton(android.R.string.ok, LocationDialogClickListener(this, location))
      .setNegativeButton(android.R.string.cancel, null)
      .show()
  }
}
