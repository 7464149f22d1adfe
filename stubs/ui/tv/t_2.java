// Stand-in for the consent SDK's TV vendor-details holder (that SDK can't be had here): its
// presenter (a), which builds a vendor's device-storage disclosures from the fetched JSON (d),
// keeps them in its details (y) and marks them loaded (F = 1).
package ui.tv;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class t_2 {
    public final Presenter a = new Presenter();

    /** Builds and keeps the vendor details. */
    public static class Presenter {
        public final Details y = new Details();
        public int F;

        /** The disclosures the JSON lists, none when it lists none. */
        public JSONArray d(Context context, JSONObject json) {
            JSONArray disclosures = json.optJSONArray("disclosures");
            return disclosures != null ? disclosures : new JSONArray();
        }
    }

    /** The vendor details shown. */
    public static class Details {
        public JSONArray d;
    }
}
