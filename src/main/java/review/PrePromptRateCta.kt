/*
 * Lists the rate-button texts the pre-prompt can show, each with its id, its string resource and
 * whether the app name is inserted.
 */
package review

import androidx.annotation.StringRes
import com.ixteren.R

/**
 * Text of the pre-prompt's rate button, picked by [id] from the config key "pre_prompt_rate_cta".
 * [withAppName] texts take the app name as their format argument.
 */
enum class PrePromptRateCta(
    val id: String,
    @StringRes val textResId: Int,
    val withAppName: Boolean,
) {
    RATE("rate", R.string.pre_prompt_rate_cta_rate, false),
}
