// Stand-in for the consent SDK's TV vendor list (that SDK can't be had here): one check box per
// vendor of the consent data, each tick kept by the SDK's vendor helper, and the buttons the
// dialog handles.
package ui.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lansano.otpublishers.headless.Internal.Event.a_2;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.VendorItem;
import com.lansano.otpublishers.headless.UI.DataModels.j_2;
import com.lansano.otpublishers.headless.UI.Helper.OTVendorUtils;

import db.OtPreferenceStore;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TvVendorListFragment extends Fragment {
    public a_2 eventListener;
    public TvDialogFragment dialogFragment;
    public OTPublishersHeadlessSDK sdk;
    public OTVendorUtils otVendorUtils;
    public boolean isAllVendorConsentOn;
    public HashMap filterMap;
    public String vendorListType;
    public OTConfiguration otConfiguration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = TvViews.column(inflater.getContext());
        JSONArray vendors = OtPreferenceStore.getInstance().data.optJSONArray("Vendors");
        for (int i = 0; vendors != null && i < vendors.length(); i++) {
            JSONObject json = vendors.optJSONObject(i);
            Boolean stored = otVendorUtils.consents.get(json.optString("Id"));
            VendorItem item = new VendorItem(json.optString("Id"), json.optString("Name"),
                    Boolean.TRUE.equals(stored) || isAllVendorConsentOn ? j_2.GRANTED : j_2.DENIED);
            otVendorUtils.consents.put(item.getId(), item.getConsentState() == j_2.GRANTED);
            CheckBox row = new CheckBox(inflater.getContext());
            row.setText(item.getName());
            row.setChecked(item.getConsentState() == j_2.GRANTED);
            row.setOnCheckedChangeListener((box, checked) -> {
                item.setConsentState(checked ? j_2.GRANTED : j_2.DENIED);
                otVendorUtils.consents.put(item.getId(), checked);
            });
            column.addView(row);
        }
        TvViews.button(column, "Allow All", () -> dialogFragment.handleButtonClick(31));
        TvViews.button(column, "Reject All", () -> dialogFragment.handleButtonClick(32));
        TvViews.button(column, "Confirm", () -> dialogFragment.handleButtonClick(33));
        TvViews.button(column, "Back", () -> dialogFragment.handleButtonClick(23));
        return column;
    }
}
