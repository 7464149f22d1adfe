package app.review.prompt

import io.torverel.app.review.util.CustomRatingBar.OnStarClickedListener
import app.review.SharedState

class StarRatingListener(private val dialog: RatingPromptDialog) : OnStarClickedListener {

    override fun onStarClicked(starCount: Int) {
        // The event name includes the star count, so a three-star tap sends
        // pre_prompt_3_star_tapped.
        SharedState.analytics.tracker.trackEvent("pre_prompt_${starCount}_star_tapped", null)

        // Four or five stars lead to the store, lower ratings only close the prompt
        if (starCount > 3) {
            dialog.openAppStore()
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }
}
