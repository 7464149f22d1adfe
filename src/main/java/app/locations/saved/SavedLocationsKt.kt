/*
 * Shows the saved-locations screen from a view model's state flow. SavedLocationsRoute collects
 * the state and picks a loading, empty or list screen. Every screen puts SavedLocationsHeader on
 * top, wired to the same add and close callbacks. In the list state, each row hands its own
 * LocationUiData to the tap or long-press callback, so the caller decides what those gestures do.
 */
package app.locations.saved

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.theme.AppColors

/**
 * Entry point that turns the current state into a screen and passes the four callbacks down
 * unchanged.
 */
@Composable
fun SavedLocationsRoute(
    viewModel: SavedLocationsViewModel,
    onAddClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onLocationClicked: (LocationUiData) -> Unit,
    onLocationLongClick: (LocationUiData) -> Unit
) {
    // collectAsState recomposes this function on every new emission, so switching from Loading to
    // Success swaps the whole screen.
    val state by viewModel.stateFlow.collectAsState()

    // Only Loading, Empty and Success draw anything; any other state makes this branch emit no UI
    // at all.
    when (state) {
        is SavedLocationsState.Loading -> {
            LoadingScreen(onAddClicked, onCloseClicked)
        }
        is SavedLocationsState.Empty -> {
            EmptyScreen(onAddClicked, onCloseClicked)
        }
        is SavedLocationsState.Success -> {
            // The explicit cast is needed because Kotlin cannot smart-cast a property read through
            // a `by` delegate, even inside the matching `is` branch.
            SavedLocationsScreen(
                locations = (state as SavedLocationsState.Success).data,
                onAddClicked,
                onCloseClicked,
                onLocationClicked,
                onLocationLongClick
            )
        }

        else -> {}
    }
}

/**
 * Stacks the header above the scrolling list; the list fills the height left under the header.
 */
@Composable
fun SavedLocationsScreen(
    locations: List<LocationUiData>,
    onAddClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onLocationClicked: (LocationUiData) -> Unit,
    onLocationLongClick: (LocationUiData) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        SavedLocationsHeader(onAddClicked, onCloseClicked)

        SavedLocationsList(
            locations = locations,
            onLocationClicked,
            onLocationLongClick
        )
    }
}

@Composable
fun SavedLocationsList(
    locations: List<LocationUiData>,
    onLocationClicked: (LocationUiData) -> Unit,
    onLocationLongClick: (LocationUiData) -> Unit
) {
    // The background and full-size modifiers make the screen colour cover the whole area even when
    // there are few rows.
    LazyColumn(
        modifier = Modifier
            .background(AppColors.background)
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {
        // Each location becomes its own lazy item, so only rows on screen are composed; an empty
        // list leaves only the trailing spacer.
        locations.forEach { savedLocation ->
            item {
                SavedLocationItem(
                    savedLocation,
                    onLocationClicked,
                    onLocationLongClick
                )
            }
        }
        
        // Adds 64dp of blank scrollable space after the last row.
        item {
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SavedLocationItem(
    location: LocationUiData,
    onLocationClicked: (LocationUiData) -> Unit,
    onLocationLongClick: (LocationUiData) -> Unit
) {

    // Modifier order matters here: padding comes before combinedClickable, so the 16dp horizontal
    // and 8dp vertical margins are outside the touch target. The 60dp height then applies to the
    // clickable area inside that padding.
    Row(
        modifier = Modifier
            .padding(16.dp, 8.dp)
            .combinedClickable(onLongClick = {
                onLocationLongClick(location)
            }, onClick = {
                onLocationClicked(location)
            })
            .height(60.dp),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.7 and 0.3 split the row's width 7:3 between the name column and the
        // temperature column.
        Column(
            modifier = Modifier.weight(7 / 10f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = location.timeAtLocation,
                color = Color.White,
                fontSize = 12.sp
            )

            Text(
                text = location.name,
                color = Color.White,
                fontSize = 18.sp
            )
        }

        Column(
            modifier = Modifier.weight(3 / 10f),
            verticalArrangement = Arrangement.Top
        ) {
            // The apparent temperature string is substituted into the feels_like resource as its
            // format argument, so the resource text controls the wording around it.
            Text(
                text = stringResource(
                    R.string.feels_like,
                    location.apparentTemperature
                ),
                color = Color.White,
                fontSize = 12.sp
            )
            Text(
                text = location.currentTemperature,
                color = Color.White,
                fontSize = 24.sp
            )
        }
    }
}

/**
 * Shared top bar used by all three screen states, with add on the left and close on the right.
 */
@Composable
fun SavedLocationsHeader(
    onAddClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(AppColors.background)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically

    ) {
        IconButton(
            onClick = onAddClicked,
        ) {
            Icon(
                Icons.Filled.Add,
                contentDescription = null,
                tint = Color.White
            )
        }
        // Weight 1f makes the title take all width between the two icon buttons, so SpaceEvenly
        // has no spare space to share out and the centred text sits midway.
        Text(
            text = stringResource(R.string.tab_saved_locations),
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        IconButton(
            onClick = onCloseClicked,
        ) {
            Icon(
                Icons.Filled.Close,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

@Composable
@Preview
fun LoadingScreen(
    onAddLocationClicked: () -> Unit = {},
    onBackPressed: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        SavedLocationsHeader(onAddLocationClicked, onBackPressed)
        // Fills the space under the header so the spinner is centred in the remaining area rather
        // than on the whole screen.
        Box(
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(24.dp),
                color = Color.White
            )
        }
    }
}

/**
 * Same layout as LoadingScreen but shows a warning text instead of the spinner, with the same
 * no-op defaults for preview.
 */
@Composable
@Preview
fun EmptyScreen(
    onAddLocationClicked: () -> Unit = {},
    onBackPressed: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        SavedLocationsHeader(onAddLocationClicked, onBackPressed)

        Box(
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.empty_weather_list_warning),
                color = Color.White,
                fontSize = 20.sp
            )
        }
    }
}
