/*
 * Callback that reloads the map config by running RefreshMapConfigSuspend in the view model's
 * scope.
 */
package app.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelLaunchAction(private val mapFragment: MapFragment) : Function0<Unit> {
  override fun invoke() {
    val viewModel = mapFragment.viewModel
    viewModel.viewModelScope.launch { RefreshMapConfigSuspend(viewModel)() }
  }

}
