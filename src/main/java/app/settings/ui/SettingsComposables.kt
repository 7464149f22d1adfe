/*
 * Holds one shared Compose lambda that draws a white close icon with a localized content
 * description, so screens can pass it straight into any slot that expects a composable.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.ixteren.R

object SettingsComposables {
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            tint = Color.White,
        )
    }
}
