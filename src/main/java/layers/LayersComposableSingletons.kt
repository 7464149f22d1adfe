/*
 * Holds composable lambdas shared by the layers screen: two grid section headers and a back-arrow
 * icon. Each header is a full-width, 40 dp rounded box with white, start-aligned text on the
 * section header colour, and the two differ only in their string resource. The headers are
 * LazyGridItemScope extensions, so they run as item content inside a lazy grid; the icon takes no
 * receiver.
 */
package layers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.AppColors

/**
 * Padding comes after the background and size in the chain, so the 16 dp inset narrows only the
 * text area and leaves the coloured box at full width.
 */
val basicLayersHeader: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    color = AppColors.sectionHeaderBackground,
                    shape = RoundedCornerShape(8.dp),
                )
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = stringResource(id = R.string.weather_basic_layers),
                color = Color.White,
            )
        }
}

val radarLayersHeader: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    color = AppColors.sectionHeaderBackground,
                    shape = RoundedCornerShape(8.dp),
                )
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = stringResource(id = R.string.layers_text_header_radar),
                color = Color.White,
            )
        }
}

/**
 * The content description is the localised go-back string, so accessibility services announce it,
 * and the tint draws the drawable in white.
 */
val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = stringResource(id = R.string.general_content_description_go_back),
            tint = Color.White,
        )
}
