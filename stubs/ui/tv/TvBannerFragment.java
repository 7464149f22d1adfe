// Stand-in for the consent SDK's TV banner screen (that SDK can't be had here): the banner text
// from the consent data and its buttons, which the dialog handles; the button whose index the
// dialog put in the arguments (OT_TV_FOCUSED_BTN) takes the focus.
package ui.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

import db.OtBannerInitializer;

public class TvBannerFragment extends Fragment {
    public TvDialogFragment dialogFragment;
    public OTConfiguration otConfiguration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = TvViews.column(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        text.setText(OtBannerInitializer.getInstance().banner.optString("Text"));
        column.addView(text);
        Button[] buttons = {
                TvViews.button(column, "Allow All", () -> dialogFragment.handleButtonClick(11)),
                TvViews.button(column, "Reject All", () -> dialogFragment.handleButtonClick(12)),
                TvViews.button(column, "Settings", () -> dialogFragment.showPreferenceCenter()),
                TvViews.button(column, "Close", () -> dialogFragment.handleButtonClick(13)),
        };
        int focused = getArguments() != null ? getArguments().getInt("OT_TV_FOCUSED_BTN", 0) : 0;
        buttons[Math.min(focused, buttons.length - 1)].requestFocus();
        return column;
    }
}
