/*
 * Opens the location search screen over the map. It adds a SearchLocationFragment in the parent
 * manager's container with slide animations and a back stack entry, and sends the picked place to
 * LocationDataHandler. commitAllowingStateLoss commits even after state is saved.
 */
package app.map

import com.ixteren.R
import locations.search.SearchLocationFragment

class SearchLocationShower(private val mapFragment: MapFragment) : Function0<Unit> {
  override fun invoke() {
    val onLocationFound = LocationDataHandler(mapFragment)
    val transaction = mapFragment.parentFragmentManager.beginTransaction()
    transaction.setCustomAnimations(
      R.anim.slide_in_down_back, R.anim.slide_out_up_back, R.anim.slide_in_up_modal, R.anim.slide_out_down_modal
    )
    val searchLocationFragment = SearchLocationFragment()
    searchLocationFragment.onLocationSelected = onLocationFound
    transaction.add(
      2131362301, searchLocationFragment, "SearchLocationFragment"
    )
    transaction.addToBackStack("SearchLocationFragment")
    transaction.commitAllowingStateLoss()
  }

}
