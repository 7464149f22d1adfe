/*
 * Marks the owning settings fragment's toggleState whenever the observed button's checked state
 * changes: 0 or 1 becomes 1, and any higher value becomes 3.
 */
package ui.tv;

import android.widget.CompoundButton;

public final class TvCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TvSettingsFragment owner;

    public TvCheckedListener(final TvSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        this.owner.toggleState = (this.owner.toggleState <= 1) ? 1 : 3;
    }
}
