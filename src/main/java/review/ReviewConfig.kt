/*
 * Review prompt settings for one user group; the parser fills pre-prompt fields with zeros or
 * fixed values when showPrePrompt is false.
 */
package review

data class ReviewConfig(
    val coreActionTriggers: List<String>,
    val coreActionsCounter: Int,
    val showPrePrompt: Boolean,
    val useInAppRatingLibrary: Boolean,
    val prePromptStyle: String,
    val prePromptSessionsCoolDown: Int,
    val prePromptCoreActionsCoolDown: Int,
    val prePromptShowCap: Int,
    val prePromptRateCta: PrePromptRateCta,
)
