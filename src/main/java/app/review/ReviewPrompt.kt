package app.review

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Handles the trigger for the in-app Play Store review UI flow.
 *
 * Listens for the successful completion of a ReviewInfo retrieval task, and launches the review
 * prompt if the Activity is still active.
 */
class ReviewPrompt(
    activity: FragmentActivity,
    private val manager: ReviewManager
) : OnCompleteListener<ReviewInfo> {
    /**
     * Stored as a plain Activity, which is the type launchReviewFlow accepts.
     */
    private val activity: Activity = activity
    /**
     * Launches the review only if retrieval succeeded and the activity is neither destroyed nor
     * finishing. A failed task or a null result does nothing.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful && !this.activity.isDestroyed() && !this.activity.isFinishing()) {
            // Read only after isSuccessful is checked, because getting the result of a failed task
            // throws.
            val reviewInfo: ReviewInfo? = task.result
            if (reviewInfo != null) {
                this.manager.launchReviewFlow(this.activity, reviewInfo)
            }
        }
    }
}
