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
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search form's input rules: a blank form, or a city or state without the other, is an input error. */
@RunWith(RobolectricTestRunner::class)
class SearchLocationViewModelTest {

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
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value
    }

    @Test
    fun blankOrIncompleteInputIsAnInputError() {
        val vm = viewModel()
        assertEquals(SearchState.Idle, vm.uiState.value)
        vm.onSearchClicked(SearchQuery("", "", ""))
        assertEquals(SearchState.Empty, vm.settle())
        vm.onDialogDismissedAction()
        assertEquals(SearchState.Idle, vm.settle())
        vm.onSearchClicked(SearchQuery("", "Austin", ""))
        assertEquals(SearchState.Empty, vm.settle())
        vm.onSearchClicked(SearchQuery(null, "", "TX"))
        assertEquals(SearchState.Empty, vm.settle())
    }
}
