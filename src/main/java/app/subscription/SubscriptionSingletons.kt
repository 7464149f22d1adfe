package app.subscription

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import com.ixteren.R

object SubscriptionSingletons {

    /**
     * Built once when the object loads and shared by every caller. The fixed key identifies this
     * lambda's group in composition.
     */
    val closeIconLambda: ComposableLambda = composableLambdaInstance(
        key = -4726218,
        tracked = false,
        block = @Composable {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.subs_btn_close),
                tint = AppColors.iconTint
            )
        }
    )
}
