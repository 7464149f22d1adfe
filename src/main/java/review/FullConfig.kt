package review

data class FullConfig(
    val casualUserConfig: ReviewConfig,
    val powerUserConfig: ReviewConfig
) {
    /**
     * The tier a user with [coreActionsCount] core actions has reached: power users are matched
     * first, so a count that meets both thresholds gets the power config. Below the casual
     * threshold there is none.
     */
    fun userConfigFor(coreActionsCount: Long): ReviewConfig? = when {
        coreActionsCount >= powerUserConfig.coreActionsCounter -> powerUserConfig
        coreActionsCount >= casualUserConfig.coreActionsCounter -> casualUserConfig
        else -> null
    }
}
