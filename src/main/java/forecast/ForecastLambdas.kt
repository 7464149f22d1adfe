package forecast

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ixteren.R

/**
 * The fixed contents of the forecast screen's buttons, kept as single instances.
 */
object ForecastLambdas {
    /** Content of the header's "+" button (save the shown place). */
    val addIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.forecast_add_location))
    }

    /** Content of the header's close button. */
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.forecast_close))
    }

    /** Label of the subscribe button under the non-subscriber's daily list. */
    val subscribeButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.forecast_subscribe), color = Color.White, fontWeight = FontWeight.Bold)
    }
}
