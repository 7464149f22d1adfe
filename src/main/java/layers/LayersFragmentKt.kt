/*
 * Builds the Compose UI for a map layers panel, driven by the state that LayersViewModel exposes.
 * LayersRoute shows a spinner while the state is Idle and LayersScreen once it is Success; any
 * other state draws nothing. LayersScreen keeps a local tab selection and switches between a
 * three-column grid of layer and overlay buttons (LayersTab) and a scrolling settings column
 * (MoreTab). Every child reads its checked or highlighted look from the MapConfig passed down and
 * only reports taps upward through callbacks, so the display changes only after the view model or
 * caller publishes a new config.
 */
package layers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.weather.map.MapConfig
import app.weather.map.MapProjection
import app.weather.map.MapType
import app.weather.map.EnumValue
import app.ui.theme.AppColors

/**
 * Close, layer and overlay taps go out to the caller, while map type, transparency, legend and
 * radar background changes go straight to the view model's handlers.
 */
@Composable
fun LayersRoute(
    viewModel: LayersViewModel,
    onCloseClicked: () -> Unit,
    onLayerClicked: (MapProjection) -> Unit,
    onOverlayClicked: (EnumValue) -> Unit,
) {
    // Collecting the StateFlow as Compose state makes this composable recompose each time the view
    // model emits a new LayersUiState.
    val state by viewModel.uiState.collectAsState()

    // The explicit casts below are needed because state is a delegated property, which Kotlin
    // cannot smart cast even inside the matching branch.
    when (state) {
        is LayersUiState.Idle,
        ->
            LoadingScreen()

        is LayersUiState.Success -> {
            // Both config and isSubscriber come from the same Success snapshot, so one emission
            // updates the highlights and the trial badges together.
            LayersScreen(
                config = (state as LayersUiState.Success).config,
                onCloseClicked = onCloseClicked,
                onLayerClicked = onLayerClicked,
                onOverlayClicked = onOverlayClicked,
                onMapTypeClicked = viewModel::onMapTypeClicked,
                onLayerTransparencyChanged = viewModel::onLayerTransparencyChanged,
                onShowMapLegendChanged = viewModel::onShowMapLegendClicked,
                isSubscriber = (state as LayersUiState.Success).isSubscriber,
                onShowRadarBackgroundChanged = viewModel::onShowRadarBackgroundClicked,
            )
        }

        else -> {}
    }
}

/**
 * Owns only the selected tab; every other value shown below is read from config, so toggles in the
 * children look unchanged until a new config arrives.
 */
@Composable
fun LayersScreen(
    config: MapConfig,
    onCloseClicked: () -> Unit,
    onLayerClicked: (MapProjection) -> Unit,
    onOverlayClicked: (EnumValue) -> Unit,
    onMapTypeClicked: (MapType) -> Unit,
    onLayerTransparencyChanged: (Float) -> Unit,
    onShowMapLegendChanged: (Boolean) -> Unit,
    isSubscriber: Boolean,
    onShowRadarBackgroundChanged: (Boolean) -> Unit,
) {
    // The tab count and order follow the LayersPage enum declaration, and the when below relies on
    // ordinals 0 and 1 being the layers and settings pages.
    val pages = LayersPage.values()
    // The selection starts on LAYERS and lives in plain remember, so it resets to LAYERS whenever
    // this screen leaves and re-enters composition.
    val selectedPage = remember { mutableStateOf(LayersPage.LAYERS) }

    // The 300dp top padding keeps the panel's content below that band of the screen.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 300.dp),
    ) {
        // The tabs take all the width that the close button leaves, because the TabRow is given
        // weight 1.
        Row(
            modifier = Modifier.background(AppColors.selected).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The selected index is the enum ordinal, which matches the forEachIndexed index used
            // for each Tab below.
            TabRow(
                modifier = Modifier.weight(1f),
                selectedTabIndex = selectedPage.value.ordinal,
                containerColor = AppColors.selected,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = with(TabRowDefaults) {
                            // indexOf over LayersPage.values() returns the same number as the
                            // ordinal, so the indicator sits under the tab that is marked
                            // selected.
                            Modifier.tabIndicatorOffset(
                                currentTabPosition = tabPositions[LayersPage.values().indexOf(selectedPage.value)],
                            )
                        },
                        color = Color.White,
                    )
                },
            ) {
                // Each label is the enum constant's name as declared, not a string resource, and
                // tapping a tab only updates the local selectedPage.
                pages.forEachIndexed { index, page ->
                    Tab(
                        selectedContentColor = Color.White,
                        unselectedContentColor = Color.White,
                        selected = selectedPage.value.ordinal == index,
                        onClick = {
                            selectedPage.value = page
                        },
                        text = {
                            Text(text = page.name)
                        },
                    )
                }
            }
            // The close button is outside the TabRow, so it stays visible on both pages.
            IconButton(onClick = onCloseClicked) {
                // The close icon has no content description, so screen readers give it no label.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }

        // First page shows the layer grid, second page the map settings
        when (selectedPage.value.ordinal) {
            // The grid receives the whole config but reads only weatherLayer and
            // severeWeatherOverlays from it.
            0 -> LayersTab(
                config = config,
                onLayerClicked = onLayerClicked,
                onOverlayClicked = onOverlayClicked,
                isSubscriber = isSubscriber,
            )

            // The settings page never sees isSubscriber, so no trial badge appears there.
            1 -> MoreTab(
                config = config,
                onMapTypeClicked = onMapTypeClicked,
                onLayerTransparencyChanged = onLayerTransparencyChanged,
                onShowMapLegendChanged = onShowMapLegendChanged,
                onShowRadarBackgroundChanged = onShowRadarBackgroundChanged,
            )

            else -> {}
        }
    }
}

/**
 * Shown for the Idle state: a white full-size box with a centred spinner, which also hides
 * anything drawn behind the panel.
 */
@Composable
fun LoadingScreen() {
    // The white background makes the loading state opaque.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * Lays out every MapProjection and every EnumValue constant in a three-column grid, each group
 * under its own full-width header.
 */
@Composable
fun LayersTab(
    config: MapConfig,
    onLayerClicked: (MapProjection) -> Unit,
    onOverlayClicked: (EnumValue) -> Unit,
    isSubscriber: Boolean,
) {
    // Both spacings are in dp and are applied between cells, in addition to the 8dp content
    // padding around the whole grid.
    val verticalSpacing = 10
    val horizontalSpacing = 10

    // Fixed(3) splits the width into three equal columns whatever the screen size, so more values
    // only add rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing.dp),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp),
    ) {
        // Spanning maxLineSpan makes the header fill a whole row, so the first layer button starts
        // on a new row.
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The header text is a hard-coded literal rather than a string resource.
            Text(text = "Layers")
        }
        // A layer is selected only when it equals config.weatherLayer, so at most one is highlighted.
        // Overlays use contains, so any number can be selected at once.
        items(MapProjection.values()) { layer ->
            LayerButton(
                layer = layer,
                selected = config.weatherLayer == layer,
                onLayerClicked = onLayerClicked,
                isSubscriber = isSubscriber,
            )
        }
        // The second header again spans the full row, so overlays always begin on a fresh row even
        // when the last row of layers is only partly filled.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(text = "Overlays")
        }
        // The order of overlay buttons follows the declaration order of EnumValue.
        items(EnumValue.values()) { overlay ->
            OverlayButton(
                overlay = overlay,
                selected = config.severeWeatherOverlays.contains(overlay),
                onOverlayClicked = onOverlayClicked,
                isSubscriber = isSubscriber,
            )
        }
    }
}

/**
 * selected only sets the colours; the button keeps no state of its own and reports the tap through
 * onLayerClicked.
 */
@Composable
fun LayerButton(layer: MapProjection, selected: Boolean = false, onLayerClicked: (MapProjection) -> Unit, isSubscriber: Boolean) {
    // A selected cell is filled with AppColors.selected and shows white content, while an
    // unselected cell is white with AppColors.selected content.
    val selectedColor = if (selected) AppColors.selected else Color.White

    // Because clickable comes after padding in the chain, only the area inside the 8dp padding
    // responds to taps, while the rounded background covers the full cell.
    Box(
        modifier = Modifier
            .background(
                color = selectedColor,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp)
            .clickable { onLayerClicked(layer) },
    ) {
        // The icon is centred over a label that spans the full width, so labels of different
        // lengths stay centred within the cell.
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The icon tint is the opposite of the background colour so the icon stays visible in
            // both states.
            Icon(
                painter = painterResource(layer.iconRes),
                contentDescription = stringResource(R.string.alert_selected_arrow_content_description),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = if (selected) Color.White else AppColors.selected,
            )

            // The label colour mirrors the icon tint to match the selection state.
            Text(
                text = stringResource(layer.labelRes),
                modifier = Modifier.fillMaxWidth(),
                color = if (selected) Color.White else AppColors.selected,
                textAlign = TextAlign.Center,
            )
        }
        // The badge shows only for items flagged with showBadge, and only to non-subscribers. It is
        // declared after the Column so it draws on top of it, pinned to the top-end corner.
        if (layer.showBadge && !isSubscriber) {
            // The badge is fixed at 24 by 24 dp and aligned within the Box, so it does not change
            // the size of the cell.
            Image(
                painter = painterResource(id = R.drawable.start_trial_sash_single),
                contentDescription = stringResource(R.string.trial_badge_content_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(24.dp)
                    .height(24.dp),
            )
        }
    }
}

/**
 * Same layout and colour rules as LayerButton, but for an overlay, whose selection comes from
 * membership in severeWeatherOverlays.
 */
@Composable
fun OverlayButton(overlay: EnumValue, selected: Boolean = false, onOverlayClicked: (EnumValue) -> Unit, isSubscriber: Boolean) {
    // The fill colour swaps exactly as in LayerButton.
    val selectedColor = if (selected) AppColors.selected else Color.White

    // Taps are reported with the overlay value only; whether that adds or removes it from the set
    // is left to the receiver.
    Box(
        modifier = Modifier
            .background(
                color = selectedColor,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp)
            .clickable { onOverlayClicked(overlay) },
    ) {
        // The column holds the icon above its label, the same stacking as in LayerButton.
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The icon resource comes from the EnumValue constant itself.
            Icon(
                painter = painterResource(overlay.iconRes),
                contentDescription = stringResource(R.string.alert_selected_arrow_content_description),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = if (selected) Color.White else AppColors.selected,
            )

            // The label resource also comes from the constant and is centred across the full
            // width.
            Text(
                text = stringResource(overlay.labelRes),
                modifier = Modifier.fillMaxWidth(),
                color = if (selected) Color.White else AppColors.selected,
                textAlign = TextAlign.Center,
            )
        }

        // As in LayerButton, the badge needs both showBadge on the overlay and a non-subscriber,
        // and is declared last so it draws over the content.
        if (overlay.showBadge && !isSubscriber) {
            // The badge image is the same drawable used for layer buttons.
            Image(
                painter = painterResource(id = R.drawable.start_trial_sash_single),
                contentDescription = stringResource(R.string.trial_badge_content_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(24.dp)
                    .height(24.dp),
            )
        }
    }
}

/**
 * Shows the map type choices, the intensity slider and two display toggles; every control's value
 * comes from config and every change goes out through a callback.
 */
@Composable
fun MoreTab(
    config: MapConfig,
    onMapTypeClicked: (MapType) -> Unit,
    onLayerTransparencyChanged: (Float) -> Unit,
    onShowMapLegendChanged: (Boolean) -> Unit,
    onShowRadarBackgroundChanged: (Boolean) -> Unit,
) {
    // verticalScroll lets the column scroll when its rows are taller than the space left under the
    // tabs.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        // The section heading is made upper case at runtime from the string resource.
        Text(stringResource(R.string.map_type).uppercase(), color = Color.DarkGray, fontSize = 16.sp)
        // Each map type row works like a radio choice built from a text and a switch.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp), // Adds padding within the Row
            horizontalArrangement = Arrangement.SpaceEvenly, // Ensures space between texts
            verticalAlignment = Alignment.CenterVertically, // Aligns text and switch in the middle
        ) {
            // Tapping the label picks STANDARD directly, with no check of the current type.
            Text(
                text = stringResource(R.string.standard),
                color = Color.Black,
                fontSize = 18.sp,
                modifier = Modifier
                    .weight(1f) // Ensures text takes available space
                    .clickable { onMapTypeClicked(MapType.STANDARD) }, // Only clickable on text
            )

            // The switch ignores the new checked value and always sends STANDARD, so tapping an
            // already checked switch requests STANDARD again instead of turning it off; the
            // checked look only changes when config.mapType changes.
            Switch(
                checked = config.mapType == MapType.STANDARD,
                onCheckedChange = { onMapTypeClicked(MapType.STANDARD) }, // Switch click
            )
        }

        // Second Row (Satellite Map Type)
        Row(
            modifier = Modifier.padding(horizontal = 8.dp), // Adds padding within the Row
            horizontalArrangement = Arrangement.SpaceEvenly, // Same spacing logic
            verticalAlignment = Alignment.CenterVertically, // Aligns text and switch in the middle
        ) {
            // The label selects SATELLITE in the same way.
            Text(
                text = stringResource(R.string.satellite),
                color = Color.Black,
                fontSize = 18.sp,
                modifier = Modifier
                    .weight(1f) // Ensures text takes available space
                    .clickable { onMapTypeClicked(MapType.SATELLITE) }, // Only clickable on text
            )

            // At most one of the three switches is checked, since each one compares config.mapType
            // with a different constant.
            Switch(
                checked = config.mapType == MapType.SATELLITE,
                onCheckedChange = { onMapTypeClicked(MapType.SATELLITE) }, // Switch click
            )
        }

        // Third Row (Dark Map Type)
        Row(
            modifier = Modifier.padding(horizontal = 8.dp), // Adds padding within the Row
            horizontalArrangement = Arrangement.SpaceEvenly, // Same spacing logic
            verticalAlignment = Alignment.CenterVertically, // Aligns text and switch in the middle
        ) {
            // The label selects DARK in the same way.
            Text(
                text = stringResource(R.string.dark),
                color = Color.Black,
                fontSize = 18.sp,
                modifier = Modifier
                    .weight(1f) // Ensures text takes available space
                    .clickable { onMapTypeClicked(MapType.DARK) }, // Only clickable on text
            )

            // Like the other map type switches, this one sends its fixed type whatever the toggle
            // direction.
            Switch(
                checked = config.mapType == MapType.DARK,
                onCheckedChange = { onMapTypeClicked(MapType.DARK) }, // Switch click
            )
        }

        // The divider separates the map type choices from the display options.
        Divider()

        // The top padding adds space between the divider and the second heading.
        Text(
            stringResource(R.string.details_for_display).uppercase(),
            color = Color.DarkGray,
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 16.dp),
        )

        // The intensity row has no weight on its text, so the slider takes the space the label
        // leaves.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp), // Adds padding within the Row
            horizontalArrangement = Arrangement.SpaceEvenly, // Ensures space between texts
            verticalAlignment = Alignment.CenterVertically, // Aligns text and slider in the middle
        ) {
            // The label is plain, not clickable; only the slider changes the value.
            Text(
                text = stringResource(R.string.intensity),
                color = Color.Black,
                fontSize = 18.sp,
            )
            // With no valueRange given, Slider uses 0 to 1, and every drag step calls
            // onLayerTransparencyChanged; the thumb moves only as far as config.layerTransparency
            // is updated in return.
            Slider(
                value = config.layerTransparency,
                onValueChange = onLayerTransparencyChanged,
                modifier = Modifier.padding(start = 24.dp),
            )
        }

        // The legend row pairs a tappable label with a switch, both driving the same flag.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp), // Adds padding within the Row
            horizontalArrangement = Arrangement.SpaceEvenly, // Ensures space between texts
            verticalAlignment = Alignment.CenterVertically, // Aligns text and switch in the middle
        ) {
            // The label sends the opposite of the current config value, so each tap asks for a
            // toggle based on what is shown now.
            Text(
                text = stringResource(R.string.show_map_legend),
                modifier = Modifier
                    .weight(1f) // Ensures text takes available space
                    .clickable { onShowMapLegendChanged(!config.showMapLegend) }, // Only clickable on text
                color = Color.Black,
                fontSize = 18.sp,
            )

            // The switch passes its requested checked value straight through.
            Switch(
                checked = config.showMapLegend,
                onCheckedChange = { onShowMapLegendChanged(it) }, // Switch click
            )
        }

        // The radar background row uses the same label and switch pattern as the legend row.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp), // Adds padding within the Row
            horizontalArrangement = Arrangement.SpaceEvenly, // Ensures space between texts
            verticalAlignment = Alignment.CenterVertically, // Aligns text and switch in the middle
        ) {
            // As with the legend, the label negates config.showRadarLegendBackground before
            // sending it.
            Text(
                text = stringResource(R.string.show_radar_legend_background),
                modifier = Modifier
                    .weight(1f) // Ensures text takes available space
                    .clickable { onShowRadarBackgroundChanged(!config.showRadarLegendBackground) }, // Only clickable on text
                color = Color.Black,
                fontSize = 18.sp,
            )

            // The checked state shows config.showRadarLegendBackground, and the requested value is
            // forwarded unchanged.
            Switch(
                checked = config.showRadarLegendBackground,
                onCheckedChange = { onShowRadarBackgroundChanged(it) }, // Switch click
            )
        }
    }
}
