// Stand-in for the consent SDK's TV preference centre (that SDK can't be had here): one check box
// per purpose group of the consent data, whose ticks the preference store keeps, and the buttons
// the dialog handles. On resume the buttons give up the focus, the list shows the stored choices
// again and the row last focused takes the focus back.
package ui.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lansano.otpublishers.headless.Internal.Event.a_2;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import db.OtPreferenceStore;

import java.util.Map;

public class TvPreferenceCenterFragment extends Fragment {
    public a_2 eventListener;
    public TvDialogFragment dialogFragment;
    public OTPublishersHeadlessSDK sdk;
    public OTConfiguration otConfiguration;
    public Button primaryButton;
    public Button secondaryButton;
    public Button tertiaryButton;
    public final ItemsAdapter itemsAdapter = new ItemsAdapter();
    public final FocusHelper focusHelper = new FocusHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new TvResumeClearObserver(this));
        getLifecycle().addObserver(new TvResumeFocusObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = TvViews.column(inflater.getContext());
        itemsAdapter.list = TvViews.column(inflater.getContext());
        for (String group : OtPreferenceStore.getInstance().groupConsents.keySet()) {
            CheckBox row = new CheckBox(inflater.getContext());
            row.setText(group);
            row.setOnCheckedChangeListener((box, checked) -> OtPreferenceStore.getInstance().groupConsents.put(group, checked));
            row.setOnFocusChangeListener((view, hasFocus) -> focusHelper.focusedView = hasFocus ? view : focusHelper.focusedView);
            itemsAdapter.list.addView(row);
        }
        column.addView(itemsAdapter.list);
        primaryButton = TvViews.button(column, "Allow All", () -> dialogFragment.handleButtonClick(21));
        secondaryButton = TvViews.button(column, "Reject All", () -> dialogFragment.handleButtonClick(22));
        tertiaryButton = TvViews.button(column, "Confirm", () -> dialogFragment.handleButtonClick(14));
        TvViews.button(column, "Vendors", () -> dialogFragment.handleButtonClick(15));
        TvViews.button(column, "Settings", this::showSettings);
        TvViews.button(column, "Back", () -> dialogFragment.handleButtonClick(23));
        return column;
    }

    private void showSettings() {
        dialogFragment.currentScreen = 6;
        dialogFragment.getChildFragmentManager().beginTransaction()
                .replace(com.ixteren.R.id.tv_container, new TvSettingsFragment()).addToBackStack("OT_SETTINGS").commit();
    }

    /** The list of purpose groups: refresh shows the stored choices again. */
    public static final class ItemsAdapter {
        LinearLayout list;

        public void refresh() {
            Map<String, Boolean> consents = OtPreferenceStore.getInstance().groupConsents;
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                CheckBox row = (CheckBox) list.getChildAt(i);
                row.setChecked(Boolean.TRUE.equals(consents.get(row.getText().toString())));
            }
        }
    }

    /** Remembers the list row that had the focus last. */
    public static final class FocusHelper {
        public View focusedView;
    }
}
