/*
 * Observes the preference center fragment's lifecycle and, on each resume, clears focus from its
 * three buttons and then refreshes its items adapter.
 */
package ui.tv;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TvResumeClearObserver implements LifecycleEventObserver {
    public final TvPreferenceCenterFragment fragment;

    public TvResumeClearObserver(final TvPreferenceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        TvPreferenceCenterFragment fragment = this.fragment;
        // compareTo returns 0 only for ON_RESUME itself; the buttons and adapter must be set
        // before the first resume.
        if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
            fragment.primaryButton.clearFocus();
            fragment.secondaryButton.clearFocus();
            fragment.tertiaryButton.clearFocus();
            fragment.itemsAdapter.refresh();
        }
    }
}
