/*
 * Builds the settings screen in Jetpack Compose from a view-model state flow and routes each user
 * action back out as a callback. SettingsRoute collects SettingsViewModel.uiStateFlow and shows a
 * spinner while the state is Idle. On Success it hands the state, with view-model methods and
 * navigation callbacks, to SettingsScreen. SettingsScreen lays out a header and a scrolling list
 * built from the small row composables below. Those rows hold no state of their own: checked
 * values come from the state passed in, and taps only invoke callbacks, so each change shows up
 * only after the view model emits a new state.
 */
package app.settings.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.weather.map.MeasurementSystem
import app.weather.map.TimeFormat
import com.ixteren.R
import com.torverel.ivorysdk.core.Ivory_Java

/**
 * Row with a label and a switch, used as one option of a single-choice group. Both the label and
 * the switch call the same no-argument onClick. Tapping an option that is already on therefore
 * re-sends that option, so the switch cannot turn itself off.
 */
@Composable
fun CheckboxField(
    name: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    Row(
        Modifier.padding(horizontal = 8.dp),
        Arrangement.SpaceEvenly,
        Alignment.CenterVertically
    ) {
        Text(
            name,
            Modifier
                .weight(1f)
                .clickable(onClick = onClick),
            color = Color.Black,
            fontSize = 18.sp
        )

        // The new switch value is discarded because the caller already knows which option this row
        // stands for.
        Switch(
            checked,
            onCheckedChange = { _ ->
                onClick()
            },
        )
    }
}

/**
 * Clickable row with a 30dp icon and a label. The icon's content description reuses the label
 * text.
 */
@Composable
fun IconTextField(
    name: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    Row(
        Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        Arrangement.Start,
        Alignment.Top,
    ) {
        // The end padding is applied inside the 30dp width, so the drawn image is 22dp wide and
        // the last 8dp act as the gap before the text.
        Image(
            painter = painterResource(iconRes),
            contentDescription = name,
            modifier = Modifier
                .width(30.dp)
                .height(30.dp)
                .padding(end = 8.dp)
                .align(Alignment.CenterVertically),
        )
        Text(
            name,
            Modifier.align(Alignment.CenterVertically),
            color = Color.Black,
            fontSize = 18.sp
        )
    }
}

/**
 * Shown only while the settings state is Idle; it has no modifier, so it sits at the top-left of
 * whatever contains it.
 */
@Composable
fun LoadingScreen(
) {
    CircularProgressIndicator()
}

/**
 * Section heading, upper-cased with String.uppercase(), which uses the invariant locale; for
 * example "Support" becomes "SUPPORT".
 */
@Composable
fun Section(name: String) {
    Text(
        name.uppercase(),
        Modifier.padding(top = 16.dp),
        color = Color.DarkGray,
        fontSize = 16.sp
    )
}

/**
 * Connects SettingsViewModel to SettingsScreen. Preference changes go to view-model methods, while
 * navigation and external actions go to the callbacks supplied by the caller.
 */
@Composable
fun SettingsRoute(
    viewModel: SettingsViewModel,
    onCloseClicked: () -> Unit,
    onFaqClicked: () -> Unit,
    onRateClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    onPrivacyCenterClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    onAppBundlesClicked: () -> Unit,
    onManageSubscriptionsClicked: () -> Unit,
) {
    // collectAsState recomposes this function every time the flow emits, so the screen always
    // reflects the latest state.
    val uiState: SettingsUiState by viewModel.uiStateFlow.collectAsState()
    // The state is copied into a local val so the smart cast to Success holds for the delegated
    // property.
    when (val state = uiState) {
        is SettingsUiState.Idle -> LoadingScreen()
        is SettingsUiState.Success -> {
            SettingsScreen(
                state,
                onCloseClicked = onCloseClicked,
                onMeasurementSystemClicked = viewModel::onMeasurementSystemSelected,
                onAutoSleepChanged = viewModel::onAutoSleepChanged,
                onTimeFormatClicked = viewModel::onTimeFormatSelected,
                onFaqClicked = onFaqClicked,
                onRateClicked = onRateClicked,
                onTermsClicked = onTermsClicked,
                onPrivacyClicked = onPrivacyClicked,
                onPrivacyCenterClicked = onPrivacyCenterClicked,
                onContactSupportClicked = onContactSupportClicked,
                onManageSubscriptionsClicked = onManageSubscriptionsClicked,
                onAppBundlesClicked = onAppBundlesClicked,
            )
        }
    }
}

/**
 * Stateless settings layout. Every visible value is read from state, and every interaction calls
 * one of the callbacks.
 */
@Composable
fun SettingsScreen(
    state: SettingsUiState.Success,
    onCloseClicked: () -> Unit,
    onMeasurementSystemClicked: (MeasurementSystem) -> Unit,
    onAutoSleepChanged: (Boolean) -> Unit,
    onTimeFormatClicked: (TimeFormat) -> Unit,
    onFaqClicked: () -> Unit,
    onRateClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    onPrivacyCenterClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    onManageSubscriptionsClicked: () -> Unit,
    onAppBundlesClicked: () -> Unit,
) {
    val preferences = state.preferences
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // Fixed 48dp header bar holding the title and the close button.
        Row(
            Modifier
                .height(48.dp)
                .fillMaxWidth()
                .background(AppColors.headerBackground),
            Arrangement.Center,
            Alignment.CenterVertically,
        ) {
            // The free width is split 1.3 : 1 between the two spacers, so about 57% of it falls
            // left of the title. This pushes the title right to offset the close button's width.
            Spacer(Modifier.weight(1.3f))
            Text(
                stringResource(id = R.string.settings),
                color = Color.White,
                fontSize = 16.sp,
            )
            Spacer(Modifier.weight(1f))
            IconButton(
                onClick = onCloseClicked,
                content = SettingsComposables.closeIcon
            )
        }
        // verticalScroll comes before padding, so the 16dp padding lies inside the scrolled
        // content and scrolls with it.
        Column(
            Modifier
                .background(Color.White)
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Section(stringResource(R.string.unit))
            // Imperial and metric form a pair where at most one row is on. Each row is checked
            // only when preferences.measurementSystem equals its own value.
            CheckboxField(
                name = stringResource(R.string.imperial),
                checked = preferences.measurementSystem == MeasurementSystem.IMPERIAL,
                onClick = { onMeasurementSystemClicked(MeasurementSystem.IMPERIAL) }
            )
            CheckboxField(
                name = stringResource(R.string.metric),
                checked = preferences.measurementSystem == MeasurementSystem.METRIC,
                onClick = { onMeasurementSystemClicked(MeasurementSystem.METRIC) }
            )
            Divider()
            Section(stringResource(R.string.power))
            // A true on/off preference, so it uses SwitchField, which passes the new Boolean
            // straight to onAutoSleepChanged.
            SwitchField(
                name = stringResource(R.string.device_automatically_go_to_sleep),
                checked = preferences.autoSleep,
                onClick = onAutoSleepChanged
            )
            Divider()
            Section(stringResource(R.string.time_format))
            CheckboxField(
                name = stringResource(R.string.twelve_hours),
                checked = preferences.timeFormat == TimeFormat.F_12_HOURS,
                onClick = { onTimeFormatClicked(TimeFormat.F_12_HOURS) }
            )
            CheckboxField(
                name = stringResource(R.string.twenty_four_hours),
                checked = preferences.timeFormat == TimeFormat.F_24_HOURS,
                onClick = { onTimeFormatClicked(TimeFormat.F_24_HOURS) }
            )
            // The heading appears when either row below will. For example, with isSubscriber false
            // and appBundlesEnabled true, only the heading and the bundles row are drawn.
            if (state.isSubscriber || state.appBundlesEnabled) {
                Divider()
                Section(stringResource(id = R.string.subscriptions))
            }
            if (state.isSubscriber) {
                TextField(
                    name = stringResource(id = R.string.manage_purchases),
                    onClick = onManageSubscriptionsClicked
                )
            }
            // The label comes from state.appBundlesText, a string resource id, so the view model
            // chooses the wording while the icon stays fixed.
            if (state.appBundlesEnabled) {
                IconTextField(
                    name = stringResource(state.appBundlesText),
                    iconRes = R.drawable.ic_play_store,
                    onClick = onAppBundlesClicked,
                )
            }
            Divider()
            Section(stringResource(R.string.support))
            TextField(
                name = stringResource(id = R.string.faq),
                onClick = onFaqClicked
            )
            TextField(name = stringResource(id = R.string.rate_us), onClick = onRateClicked)
            TextField(
                name = stringResource(R.string.terms_amp_conditions),
                onClick = onTermsClicked
            )
            TextField(name = stringResource(R.string.privacy_policy), onClick = onPrivacyClicked)
            // This label comes from the consent helper at run time instead of a string resource.
            TextField(
                name = Ivory_Java.ConsentHelper.GetPrivacyCenterText(),
                onClick = onPrivacyCenterClicked
            )
            TextField(
                name = stringResource(R.string.support),
                onClick = onContactSupportClicked
            )
            // Footer line made from the localized app name followed by a fixed literal suffix.
            Text(
                stringResource(id = R.string.app_name) + " 1.5.0(27)",
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                color = Color.DarkGray,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            Text(
                stringResource(id = R.string.all_rights_reserved),
                Modifier
                    .fillMaxWidth(),
                color = Color.DarkGray,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Row with a label and a switch for a Boolean setting. Tapping either part reports the value the
 * setting should take next.
 */
@Composable
fun SwitchField(
    name: String,
    checked: Boolean,
    onClick: (Boolean) -> Unit
) {
    Row(
        Modifier.padding(horizontal = 8.dp),
        Arrangement.SpaceEvenly,
        Alignment.CenterVertically
    ) {
        // Tapping the label reports the opposite of the current value. For example, checked =
        // false sends onClick(true), matching what a tap on the switch would send.
        Text(
            name,
            Modifier
                .weight(1f)
                .clickable(onClick = { onClick(!checked) }),
            color = Color.Black,
            fontSize = 18.sp
        )

        // Switch passes its new value to onClick directly. The display only changes when the
        // caller passes a new checked value.
        Switch(
            checked,
            onCheckedChange = onClick,
        )
    }
}

/**
 * Full-width clickable text row used for navigation and action entries. Despite its name, it takes
 * no text input.
 */
@Composable
fun TextField(name: String, onClick: () -> Unit) {
    Text(
        name,
        Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        color = Color.Black,
        fontSize = 18.sp,
    )
}
