package app.locations.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.ComposeViews
import app.weather.map.Location

class SavedLocationsFragment : HiltFragment() {
  internal val viewModel: SavedLocationsViewModel by viewModels()

  /**
   * Both callbacks do nothing by default. The host must assign them, or selecting and adding have
   * no effect beyond closing.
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
    ComposeViews.createComposeView(this) {
      SavedLocationsContent(fragment = this@SavedLocationsFragment)
    }
}
