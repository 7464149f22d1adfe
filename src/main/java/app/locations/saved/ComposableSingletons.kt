/*
 * Shared composable lambdas for the saved-locations screen: two white icons with localized content
 * descriptions, and a two-line hint footer for a lazy list. Because they are top-level vals, each
 * lambda is created once and every caller reuses the same instance.
 */
package app.locations.saved

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

/**
 * The string resource serves as the accessibility label, and the white tint overrides the
 * drawable's own colors.
 */
val deleteLocationIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.edit1),
        contentDescription = stringResource(R.string.delete_location),
        tint = Color.White
    )
}

val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.left),
        contentDescription = stringResource(R.string.close),
        tint = Color.White
    )
}

/**
 * The LazyItemScope receiver lets this be placed as an item inside a lazy list's content block. It
 * spans the full width and sits 40dp below the item before it.
 */
val listHints: @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth().padding(top = 40.dp)
    ) {
        // The two 12sp lines are stacked with the swipe-to-delete hint first, then the long-press
        // hint.
        Text(
            text = stringResource(R.string.swipe_delete),
            color = Color.White,
            fontSize = 12.sp
        )

        Text(
            text = stringResource(R.string.long_press),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
