/*
 * Keeps the prompt's style across configuration changes, starting from defaults.
 */
package app.review.prompt

import androidx.lifecycle.ViewModel

class RatingPromptViewModel : ViewModel() {
    var style = RatingPromptStyle()

    public override fun onCleared() {
        super.onCleared()
    }
}
