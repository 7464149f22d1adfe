package app.map

import locations.search.SearchLocationFragment

class SearchLocationShower(private val mapFragment: MapFragment) : Function0<Unit> {
  override fun invoke() {
    val f = mapFragment
    val parentFragmentManager = f.parentFragmentManager
    val onLocationFound = LocationDataHandler(f)
    val beginTransaction = parentFragmentManager.beginTransaction()
    val customAnimations = beginTransaction.setCustomAnimations(
      2130772018, 2130772025, 2130772021, 2130772022
    )
    val searchLocationFragment = SearchLocationFragment()
    // The callback is set before the commit, so a selection reaches LocationDataHandler.
    searchLocationFragment.onLocationSelected = onLocationFound
    val addToBackStack = customAnimations.add(
      2131362301, searchLocationFragment, "SearchLocationFragment"
    )
    // On the back stack, so Back removes the search screen.
    addToBackStack.addToBackStack("SearchLocationFragment")
    // Commits even after state is saved, without throwing, but the transaction may be lost.
    addToBackStack.commitAllowingStateLoss()
  }

}
