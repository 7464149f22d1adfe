/*
 * Observes the preference center fragment's lifecycle and, on each resume, clears focus from its
 * three buttons and then gives focus back to the view its focus helper last recorded.
 */
package ui.tv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TvResumeFocusObserver implements LifecycleEventObserver {
    public final TvPreferenceCenterFragment fragment;

    public TvResumeFocusObserver(final TvPreferenceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        TvPreferenceCenterFragment fragment = this.fragment;
        if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
            fragment.primaryButton.clearFocus();
            fragment.secondaryButton.clearFocus();
            fragment.tertiaryButton.clearFocus();
            // Focus is cleared first so that the stored view, not one of the buttons, ends up
            // focused; with no stored view the buttons just lose focus.
            View focusedView = fragment.focusHelper.focusedView;
            if (focusedView != null) {
                focusedView.requestFocus();
            }
        }
    }
}
