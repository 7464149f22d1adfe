package app.subscription

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import com.ixteren.R

object SubscriptionSingletons {

    /**
     * Built once when the object loads and shared by every caller: the close button's icon.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.subs_btn_close),
            tint = AppColors.iconTint
        )
    }
}
