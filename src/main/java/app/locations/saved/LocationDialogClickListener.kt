/*
 * OK-button listener for the delete confirmation dialog, bound to one location.
 */
package app.locations.saved

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LocationDialogClickListener(
  private val fragment: SavedLocationsFragment,
  private val locationData: LocationUiData
) :
  DialogInterface.OnClickListener {
  override fun onClick(
    dialog: DialogInterface?,
    which: Int
  ) {
    val viewModel = fragment.viewModel
    // Launched in viewModelScope, the delete continues after the dialog closes and is cancelled
    // only when the view model is cleared.
    viewModel.viewModelScope.launch { viewModel.deleteLocation(locationData) }
  }
}
