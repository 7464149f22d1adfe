/*
 * Draws a weather forecast screen with Jetpack Compose from the state exposed by a
 * ForecastViewModel. forecastRoute collects that state and shows one of three screens: error,
 * loading, or the full forecast. The full forecast is a LazyColumn of stacked panels: location
 * header, current conditions, a horizontal hourly strip, the daily list, details, wind, and
 * sunrise/sunset. The daily list is cut to five days unless the state marks the user as
 * subscribed. The add, close and subscribe callbacks pass unchanged from forecastRoute down to the
 * buttons that fire them, and no composable here keeps state of its own.
 */
package forecast

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixteren.R
import app.ui.theme.AppColors

/**
 * Stateless composables that take plain data or a ForecastState and emit UI, called from one
 * another starting at forecastRoute.
 */
object ForecastComposables {
@Composable
fun dailyForecastItem(item: DailyForecast) {
  // One daily row with fixed column widths of 160, 30, 40 and 100 dp (330 dp in all), so the
  // columns line up from day to day; SpaceEvenly shares out whatever width is left.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(40.dp),
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The padding sits inside the 160 dp width, leaving 144 dp for the day text.
    Text(
      modifier = Modifier
        .width(160.dp)
        .padding(horizontal = 8.dp),
      text = item.day,
      color = Color.White,
      fontWeight = FontWeight.Light,
    )

    Image(
      modifier = Modifier
        .width(30.dp)
        .height(20.dp),
      painter = painterResource(item.iconRes),
      contentDescription = item.iconDescription,
    )

    Text(
      modifier = Modifier
        .width(40.dp),
      text = item.precipitation,
      color = Color.LightGray,
      fontWeight = FontWeight.Light,
    )

    // Width comes before padding here, so the 24 and 8 dp padding is taken from the 100 dp,
    // leaving 68 dp for the range text.
    Text(
      modifier = Modifier
        .width(100.dp)
        .padding(start = 24.dp, end = 8.dp),
      text = item.temperatureRange,
      color = Color.White,
      fontWeight = FontWeight.Normal,
    )
  }
}

/**
 * Full daily list for subscribers; each row is emitted directly in the Column, which is fine
 * because the whole panel is a single LazyColumn item.
 */
@Composable
fun dailyForecastList(data: List<DailyForecast>) {
  Column(
    modifier = Modifier
      .background(AppColors.panelBackground)
      .fillMaxWidth()
  ) {
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      text = stringResource(id = R.string.daily_forecast_title),
      color = Color.White,
      fontWeight = FontWeight.Normal,
    )

    // Rows appear in list order, and an empty list leaves only the title.
    data.forEach { item -> dailyForecastItem(item) }
  }
}

/**
 * Daily list for non-subscribers, followed by a subscribe button. With 8 days, subList(0, 5) shows
 * days 0 to 4; with 3 days, all three are shown and the button still appears.
 */
@Composable
fun dailyForecastListNonSubscriber(
  data: List<DailyForecast>,
  onSubscribeClicked: () -> Unit
) {
  // Non-subscribers only see the first five days.
  val limit = if (data.size > 5) data.subList(0, 5) else data

  Column(
    modifier = Modifier
      .background(AppColors.panelBackground)
      .fillMaxWidth()
  ) {
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      text = stringResource(id = R.string.daily_forecast_title),
      color = Color.White,
      fontWeight = FontWeight.Normal,
    )

    limit.forEach { item -> dailyForecastItem(item) }
    // The same shape is used for the gradient background and for the button's own shape, so the
    // painted corners match the button's outline.
    val shape = RoundedCornerShape(14.dp)
    val gradient = Brush.verticalGradient(
      colors = listOf(
        AppColors.gradientStart,
        AppColors.gradientEnd,
      )
    )

    // The modifier draws the gradient behind the button, and the transparent container color lets
    // it show through; the default container color would paint over it. Padding comes before
    // background, so the 12 dp acts as an outer margin around the gradient.
    Button(
      modifier = Modifier
        .padding(12.dp)
        .background(gradient, shape)
        .align(Alignment.CenterHorizontally),
      shape = shape,
      onClick = onSubscribeClicked,
      colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
      ),
      content = ForecastLambdas.subscribeButton
    )
  }
}


/**
 * Icon plus a title/value pair. With tint true (the default) the icon is recolored with
 * AppColors.accent; with tint false the drawable keeps its own colors. The 8 dp padding is applied
 * outside the fixed 140 dp width, so each row takes 156 dp.
 */
@Composable
fun detailRow(
  title: String,
  content: String,
  @DrawableRes icon: Int,
  tint: Boolean = true
) {
  Row(
    modifier = Modifier
      .padding(8.dp)
      .width(140.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    val colorFilter = if (tint) {
      ColorFilter.tint(AppColors.accent)
    } else {
      null
    }

    // The 8 dp padding inside the 50 dp box leaves 34 dp for the icon, and the title doubles as
    // its content description.
    Image(
      modifier = Modifier
        .width(50.dp)
        .height(50.dp)
        .padding(8.dp),
      painter = painterResource(icon),
      contentDescription = title,
      colorFilter = colorFilter
    )

    // Centers the text column vertically next to the icon, overriding the Row's Top alignment for
    // this child.
    Column(
      modifier = Modifier.align(Alignment.CenterVertically)
    ) {
      Text(
        text = title,
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
      )
      Text(
        text = content,
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
      )
    }
  }
}

/**
 * Details panel with apparent temperature and visibility side by side; both icons use the accent
 * tint.
 */
@Composable
fun detailsView(details: DetailsData) {
  Column(
    modifier = Modifier
      .background(AppColors.detailsBackground)
      .fillMaxWidth()
  ) {
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      text = stringResource(id = R.string.details_title),
      color = Color.White,
      fontWeight = FontWeight.Normal,
    )

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.Top,
    ) {
      detailRow(
        title = stringResource(id = R.string.feel_title),
        content = details.apparentTemperature,
        R.drawable.ic_summary,
      )

      detailRow(
        title = stringResource(id = R.string.visibility_title),
        content = details.visibility,
        R.drawable.ic_visibility,
      )
    }
  }
}

/**
 * Top block: summary, a large icon and temperature, then the high and low values in one row, with
 * the low shown in gray.
 */
@Composable
fun currentConditionsHeader(condition: CurrentConditions) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(Color.White),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = condition.summary,
      color = Color.Gray,
      fontSize = 14.sp,
    )

    Row(
      modifier = Modifier.padding(vertical = 16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        modifier = Modifier
          .height(72.dp)
          .padding(horizontal = 16.dp),
        painter = painterResource(condition.iconRes),
        contentDescription = condition.summary,
      )

      Text(
        text = condition.temperature,
        fontSize = 72.sp,
        fontWeight = FontWeight.ExtraLight
      )
    }

    Row(
      modifier = Modifier.padding(vertical = 16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      Text(
        text = condition.high,
        fontSize = 16.sp,
      )

      Text(
        text = condition.low,
        color = Color.Gray,
        fontSize = 16.sp,
      )
    }
  }
}

@Composable
fun forecastRoute(
  viewModel: ForecastViewModel,
  onAddClicked: (locationEntry: LocationEntry) -> Unit,
  onCloseClicked: () -> Unit,
  onSubscribeClicked: () -> Unit
) {
  // collectAsState subscribes to the view model's state and recomposes this function each time a
  // new value is emitted.
  val state = viewModel.state.collectAsState()

  // Binding state.value to a local lets each branch use its smart-cast type. Any state that is not
  // one of these three subtypes draws nothing.
  when (val value = state.value) {
    is ForecastState.ErrorState -> errorScreen(
      state = value,
      onAddClicked = onAddClicked,
      onCloseClicked = onCloseClicked
    )

    is ForecastState.LoadingState -> loadingScreen(
      state = value,
      onAddClicked = onAddClicked,
      onCloseClicked = onCloseClicked
    )

    is ForecastState.ValidState -> forecastScreen(
      state = value,
      onAddClicked = onAddClicked,
      onCloseClicked = onCloseClicked,
      onSubscribeClicked = onSubscribeClicked,
    )

    else -> Unit
  }
}

/**
 * Loading screen: the location header stays usable while a spinner shows below it.
 */
@Composable
fun loadingScreen(
  state: ForecastState.LoadingState,
  onAddClicked: (locationEntry: LocationEntry) -> Unit,
  onCloseClicked: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.White),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    locationHeader(
      location = state.location,
      onAddClicked = onAddClicked,
      onCloseClicked = onCloseClicked,
    )

    CircularProgressIndicator(
      modifier = Modifier
        .padding(24.dp),
    )
  }
}

/**
 * Error screen: the header plus a fixed error message, with no retry control shown here.
 */
@Composable
fun errorScreen(
  state: ForecastState.ErrorState,
  onAddClicked: (LocationEntry) -> Unit,
  onCloseClicked: () -> Unit
) {
  Column(
    modifier = Modifier.background(Color.White).fillMaxSize(),
    verticalArrangement = Arrangement.Top
  ) {
    locationHeader(
      location = state.location,
      onAddClicked = onAddClicked,
      onCloseClicked = onCloseClicked,
    )

    Text(text = stringResource(id = R.string.error_message_title))
  }
}

/**
 * location is nullable, so this header also serves states that have no entry yet.
 */
@Composable
fun locationHeader(
  location: LocationEntry? = null,
  onAddClicked: (locationEntry: LocationEntry) -> Unit,
  onCloseClicked: () -> Unit
) {
  Row(
    modifier = Modifier.fillMaxWidth().background(Color.White),
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.Top,
  ) {
    // Only locations that are not saved yet can be added.
    if (location == null || location.isSaved.not()) {
      // When location is null the add button is still shown, but a click does nothing because
      // there is no entry to pass.
      IconButton(
        onClick = { if (location != null) onAddClicked(location) },
        content = ForecastLambdas.addIcon,
      )
    } else {
      // Fills the add button's slot when the location is already saved, so the title stays in
      // place.
      Spacer(modifier = Modifier.size(40.dp))
    }

    // weight(1f) gives the title all the width left between the two buttons, and the string
    // resource is used when there is no location.
    Text(
      modifier = Modifier
        .weight(weight = 1f)
        .padding(top = 24.dp),
      text = location?.city ?: stringResource(id = R.string.unnamed_location),
      fontSize = 22.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
    )

    // The close button is shown in every case, whatever the location.
    IconButton(
      onClick = { onCloseClicked() },
      content = ForecastLambdas.closeIcon,
    )
  }
}

/**
 * Full forecast screen: wraps the LazyColumn in the app theme and hands the item list to
 * ForecastLazyColumnContent.
 */
@Composable
fun forecastScreen(
  state: ForecastState.ValidState,
  onAddClicked: (locationEntry: LocationEntry) -> Unit,
  onCloseClicked: () -> Unit,
  onSubscribeClicked: () -> Unit,
) {
  AppColors.Theme {
    LazyColumn(
      modifier = Modifier.background(AppColors.screenBackground),
      content = ForecastLazyColumnContent(
        state,
        onCloseClicked,
        onSubscribeClicked,
        onAddClicked
      ),
    )
  }
}

/**
 * Returns a LazyListScope lambda that captures the state and callbacks, and LazyColumn runs it to
 * declare seven items in a fixed order. Its parameter order (close, subscribe, add) differs from
 * forecastScreen's, and the call there passes them by position in this order.
 */
private fun ForecastLazyColumnContent(
  state: ForecastState.ValidState,
  onCloseClicked: () -> Unit,
  onSubscribeClicked: () -> Unit,
  onAddClicked: (locationEntry: LocationEntry) -> Unit
): LazyListScope.() -> Unit {
  return {
    item {
      locationHeader(
        location = state.location,
        onAddClicked = onAddClicked,
        onCloseClicked = onCloseClicked,
      )
    }

    item {
      currentConditionsHeader(condition = state.currentConditions)
    }

    item {
      hourlyForecastList(data = state.hourlyForecast)
    }

    item {
      // Subscription decides whether all days appear or only the first five plus the subscribe
      // button.
      if (state.isSubscribed) {
        dailyForecastList(data = state.dailyForecast)
      } else {
        dailyForecastListNonSubscriber(
          data = state.dailyForecast,
          onSubscribeClicked = onSubscribeClicked,
        )
      }
    }
    item {
      detailsView(state.details)
    }
    item {
      windView(state.wind)
    }
    item {
      sunriseSunsetView(state.sunriseSunset)
    }
  }
}

/**
 * One hourly cell: time, summary, icon and temperature stacked and centered, with the summary also
 * used as the icon's description.
 */
@Composable
fun hourlyForecastItem(item: HourlyForecast) {
  Column(
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = item.time,
      color = Color.White,
      fontWeight = FontWeight.Bold,
    )

    Text(
      text = item.summary,
      color = Color.White,
      fontSize = 12.sp,
      fontWeight = FontWeight.Light,
    )

    Image(
      modifier = Modifier
        .height(40.dp)
        .padding(vertical = 4.dp),
      painter = painterResource(item.iconRes),
      contentDescription = item.summary
    )

    Text(
      text = item.temperature,
      color = Color.White,
    )
  }
}

@Composable
fun hourlyForecastList(data: List<HourlyForecast>) {
  // Scrolls horizontally and composes cells lazily as they come into view.
  LazyRow(
    modifier = Modifier
      .background(AppColors.accent)
      .fillMaxWidth(),
  ) {
    // Declares one unkeyed item per hour, in list order.
    data.forEach { item ->
      item {
        hourlyForecastItem(item = item)
      }
    }
  }
}

/**
 * Sunrise and sunset panel; tint is false so both icons keep their own colors.
 */
@Composable
fun sunriseSunsetView(sunriseSunsetData: SunriseSunset) {
  Column(
    modifier = Modifier
      .background(AppColors.screenBackground)
      .fillMaxSize()
  ) {
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      text = stringResource(id = R.string.sunset_sunrise_title),
      color = Color.White,
      fontWeight = FontWeight.Normal,
    )

    Row(
      modifier = Modifier.fillMaxSize(),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.Top,
    ) {
      detailRow(
        title = stringResource(R.string.sunrise_title),
        content = sunriseSunsetData.sunrise,
        R.drawable.ic_sunrise,
        tint = false,
      )

      detailRow(
        title = stringResource(R.string.sunset_title),
        content = sunriseSunsetData.sunset,
        R.drawable.ic_sunset,
        tint = false,
      )
    }
  }
}

/**
 * Wind panel showing speed and pressure, both with the accent tint.
 */
@Composable
fun windView(windData: WindData2) {
  Column(
    modifier = Modifier
      .background(AppColors.windBackground)
      .fillMaxWidth()
  ) {
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      text = stringResource(R.string.wind_title),
      color = Color.White,
      fontWeight = FontWeight.Normal,
    )

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.Top,
    ) {
      detailRow(
        title = stringResource(R.string.wind_speed_title),
        content = windData.speed,
        R.drawable.ic_tail_wind,
      )

      detailRow(
        title = stringResource(R.string.pressure_title),
        content = windData.pressure,
        R.drawable.ic_pressure,
      )
    }
  }
}
}
