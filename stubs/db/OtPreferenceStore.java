// Stand-in for the consent SDK's preference-centre store (a consent SDK's TV package that can't be
// had here): the consent data, and each purpose group's consent by group id (all off at first).
package db;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OtPreferenceStore {
    private static final OtPreferenceStore INSTANCE = new OtPreferenceStore();
    public JSONObject data = new JSONObject();
    public final Map<String, Boolean> groupConsents = new LinkedHashMap<>();

    public static OtPreferenceStore getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        groupConsents.clear();
        JSONArray groups = data.optJSONArray("Groups");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            groupConsents.put(groups.optJSONObject(i).optString("Name"), false);
        }
    }
}
