/*
 * Tests SearchLocationViewModel over a real LocationRepository built on the test's Android
 * context. Each test drives it through onSearchClicked and onDialogDismissedAction and reads
 * uiState once settle() has let the lookup finish. The input checks need no geocoder, while the
 * ZIP test installs PlaceTableGeocoder so that lookups answer from its fixed places.
 */
package locations.search

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.domain.usecase.SearchByCityAndState
import app.domain.usecase.SearchLocationByZip
import app.geocode.GeocoderDataProvider
import app.geocode.GpsDataProvider
import app.prefs.SharedPrefsDataProvider
import app.repository.LocationRepository
import app.strings.StringsDataProvider
import app.ui.ScopeDefaults
import app.weather.map.Location
import app.weather.map.LocationData
import com.squareup.moshi.Moshi
import host.PlaceTableGeocoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search form's rules: a blank form, or a city or state without the other, is an input error;
 * a ZIP code is looked up before a city, and a lookup with no match is not found.
 */
@RunWith(RobolectricTestRunner::class)
class SearchLocationViewModelTest {

    /**
     * Builds a fresh view model and repository on each call, so no state from an earlier search is
     * shared.
     */
    private fun viewModel(): SearchLocationViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val repository = LocationRepository(
            GpsDataProvider(context),
            GeocoderDataProvider(context, ScopeDefaults.DEFAULT),
            SharedPrefsDataProvider(context, Moshi.Builder().build(), ScopeDefaults.DEFAULT),
            StringsDataProvider(context),
        )
        return SearchLocationViewModel(SearchLocationByZip(repository), SearchByCityAndState(repository))
    }

    private fun SearchLocationViewModel.settle(): SearchState {
        // A lookup runs on the io dispatcher and reports back on the main looper.
        repeat(100) {
            // Only while the state is Invalid does it wait 10 ms of real time for the io work; any
            // other state just idles the looper. Over 100 rounds that is at most about a second,
            // after which the current state is returned as it is.
            if (uiState.value == SearchState.Invalid) Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return uiState.value
    }

    @Test
    fun blankOrIncompleteInputIsAnInputError() {
        val vm = viewModel()
        // A new view model starts Idle before any search.
        assertEquals(SearchState.Idle, vm.uiState.value)
        vm.onSearchClicked(SearchQuery("", "", ""))
        assertEquals(SearchState.Empty, vm.settle())
        // Dismissing the error dialog returns the form to Idle.
        vm.onDialogDismissedAction()
        assertEquals(SearchState.Idle, vm.settle())
        // The query gives ZIP, city and state in that order; a city without a state is incomplete.
        vm.onSearchClicked(SearchQuery("", "Austin", ""))
        assertEquals(SearchState.Empty, vm.settle())
        // A null ZIP counts as blank, and a state without a city is just as incomplete.
        vm.onSearchClicked(SearchQuery(null, "", "TX"))
        assertEquals(SearchState.Empty, vm.settle())
    }

    @Test
    @Config(shadows = [PlaceTableGeocoder::class])
    fun aZipWinsOverTheCityAndNoMatchIsNotFound() {
        val vm = viewModel()
        // A complete city and state are given as well, but the ZIP is looked up and wins, so
        // Austin comes back, named from the table's city and full state name.
        vm.onSearchClicked(SearchQuery("78701", "Anchorage", "AK"))
        assertEquals(SearchState.LocationFound(LocationData("Austin, Texas", Location(30.27, -97.74))), vm.settle())
        // Four digits match no ZIP in the table, and with no city to fall back on, the result is
        // NotFound.
        vm.onSearchClicked(SearchQuery("7870", "", ""))
        assertEquals(SearchState.NotFound, vm.settle())
    }
}
