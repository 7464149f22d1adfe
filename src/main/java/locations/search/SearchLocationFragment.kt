package locations.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.locations.saved.HiltFragment
import app.ui.createComposeView
import app.weather.map.LocationData

class SearchLocationFragment : HiltFragment() {

    private val viewModel: SearchLocationViewModel by viewModels()

    /**
     * Defaults to a no-op, so a selection before the host sets this is dropped. It is a plain
     * field, so a recreated fragment starts with the no-op again.
     */
    var onLocationSelected: (LocationData) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        createComposeView {
            // A selection pops this screen before the callback runs, so a screen the host opens
            // for the location stays; the pop is queued, so the fragment is still attached.
            SearchLocationRoute(
                viewModel = viewModel,
                onSearchClicked = { query -> viewModel.onSearchClicked(query) },
                onCloseClicked = { parentFragmentManager.popBackStack() },
                onLocationFound = { location ->
                    parentFragmentManager.popBackStack()
                    onLocationSelected(location)
                },
            )
        }
}
