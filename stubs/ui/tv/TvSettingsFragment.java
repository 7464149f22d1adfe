// Stand-in for the consent SDK's TV settings screen (that SDK can't be had here): one switch,
// whose changes the checked listener records in toggleState.
package ui.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

public class TvSettingsFragment extends Fragment {
    public int toggleState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Switch toggle = new Switch(inflater.getContext());
        toggle.setText("Allow personalised content");
        toggle.setOnCheckedChangeListener(new TvCheckedListener(this));
        return toggle;
    }
}
