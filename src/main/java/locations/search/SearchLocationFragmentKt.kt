/*
 * Builds the location search screen in Compose: a form for a zip code, or for a city plus a US
 * state with abbreviation suggestions, and a submit button that passes a SearchQuery to the
 * caller. SearchLocationRoute draws that form and reacts to the view model's uiState on top of it.
 * A found location goes out through onLocationFound, while the Empty and NotFound states each show
 * a dialog whose dismiss action reports back to the view model. The typed text lives only in
 * remembered state inside SearchLocationScreen, so the route sees it only when submit builds a
 * query.
 */
package locations.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.theme.AppColors
import app.weather.map.LocationData
import ui.LocationDropdown

/**
 * Used for the Empty state. The dismiss button and onDismissRequest both call the same onDismiss,
 * so the caller has one path to handle however the user closes the dialog.
 */
@Composable
fun ErrorDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.dismiss))
            }
        },
        title = { Text(text = stringResource(id = R.string.error)) },
        text = { Text(text = stringResource(id = R.string.network_error_message)) }
    )
}

/**
 * Same layout as ErrorDialog, differing only in its title and message strings; used for the
 * NotFound state.
 */
@Composable
fun NoLocationFoundDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.dismiss))
            }
        },
        title = { Text(text = stringResource(id = R.string.lbl_invalid_location)) },
        text = { Text(text = stringResource(id = R.string.invalid_location_message)) }
    )
}

@Composable
fun SearchLocationRoute(
    viewModel: SearchLocationViewModel,
    onSearchClicked: (SearchQuery) -> Unit,
    onCloseClicked: () -> Unit,
    onLocationFound: (LocationData) -> Unit
) {
    // collectAsState turns the view model's state flow into Compose State, so each new emission
    // recomposes this route and reruns the when below.
    val uiState = viewModel.uiState.collectAsState()
    // The form is drawn whatever the state is, so dialogs appear over it and the fields keep their
    // typed text while a dialog is up.
    SearchLocationScreen(onCloseClicked, onSearchClicked)
    when (uiState.value) {
        is SearchState.LocationFound -> {
            // Hands the found location to the caller, which also closes the screen: once for each
            // found state, not again on each recomposition.
            val found = uiState.value as SearchState.LocationFound
            LaunchedEffect(found) { onLocationFound(found.location) }
        }

        is SearchState.Empty -> {
            // This dialog shows for as long as uiState is Empty. Dismissing only informs the view
            // model, so the dialog goes away only when it emits a different state.
            ErrorDialog(
                onDismiss = { viewModel.onDialogDismissedAction() }
            )
        }

        is SearchState.NotFound -> {
            // Same as the error dialog: it stays up until the view model emits a state other than
            // NotFound.
            NoLocationFoundDialog(
                onDismiss = { viewModel.onDialogDismissedAction() }
            )
        }

        else -> {}
    }
}

@Composable
fun SearchLocationScreen(
    onCloseClicked: () -> Unit,
    onSearchClicked: (SearchQuery) -> Unit,
) {
    // Each field's text is remembered here, so it survives recomposition but is reset if the
    // screen leaves composition; nothing checks the values before submit.
    val zip = remember { mutableStateOf(TextFieldValue()) }
    val city = remember { mutableStateOf(TextFieldValue()) }
    val state = remember { mutableStateOf(TextFieldValue())}
    // Both values change only through the state field's callbacks below: typing fills and opens
    // the list, and dismissing closes it.
    val stateSuggestions = remember { mutableStateOf<List<String>>(emptyList())}
    val showDropdown = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .background(AppColors.headerBackground),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The unequal weights split the free space 1.3 to 1 around the title. With 100 dp
            // free, 56.5 dp goes before the title and 43.5 dp after it, before the close button,
            // so the wider left gap partly offsets that button's width.
            Spacer(modifier = Modifier.weight(1.3f))
            Text(
                text = stringResource(id = R.string.location_selection),
                color = Color.White,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = onCloseClicked) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = "Close"
                )
            }
        }
        Text(
            text = stringResource(id = R.string.search_by_zip),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        OutlinedTextField(
            value = zip.value,
            onValueChange = { zip.value = it },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.zip_code)) },
        )
        Text(
            text = stringResource(id = R.string.or),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // fillMaxWidth(0.7f) gives the city field 70% of the row's width, and the dropdown's
            // fillMaxWidth then takes what is left.
            OutlinedTextField(
                value = city.value,
                onValueChange = { city.value = it },
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp, top = 8.dp)
                    .fillMaxWidth(0.7f),
                label = { Text(text = stringResource(id = R.string.city)) }
            )
            // Every change of the state text reopens the dropdown and recomputes its suggestions.
            // The contains check ignores case, but the exact-match exclusion does not: typing
            // "Ohio" leaves Ohio out, while "ohio" still suggests OH. Clearing the field matches
            // every name, because any string contains the empty string, so the first three entries
            // of UsStates.states are offered.
            LocationDropdown(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 16.dp),
                value = state.value,
                onValueChanged = {
                    showDropdown.value = true
                    state.value = it
                    // Up to three abbreviations of states whose name contains the typed text
                    val suggestions = UsStates.states
                        .filter { state -> state.name.uppercase().contains(it.text.uppercase()) && state.name != it.text}
                        .map { state -> state.abbreviation }
                        .take(3)
                    stateSuggestions.value = suggestions
                },
                onDropdownDismissRequest = { showDropdown.value = false },
                expanded = showDropdown.value,
                suggestions = stateSuggestions.value,
                label = stringResource(id = R.string.us_state),
            )
        }
        // The query carries all three fields exactly as typed, including blank ones, and nothing
        // here decides between a zip search and a city and state search.
        Button(
            onClick = {
                onSearchClicked(
                    SearchQuery(
                        zipCode = zip.value.text,
                        city = city.value.text,
                        state = state.value.text,
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground)
        ) {
            Text(text = stringResource(id = R.string.submit))
        }
        // fillMaxSize takes the column's remaining height, so the BottomCenter alignment puts the
        // text at the bottom of the screen rather than right under the button.
        Box(modifier = Modifier
            .fillMaxSize()
        ) {
            Text(
                text = stringResource(id = R.string.follow_weather_app),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
