/*
 * Pairs the review settings for casual users with those for power users.
 */
package review

data class FullConfig(
    val casualUserConfig: ReviewConfig,
    val powerUserConfig: ReviewConfig
)
