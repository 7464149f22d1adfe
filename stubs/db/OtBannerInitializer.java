// Stand-in for the consent SDK's banner set-up (a consent SDK's TV package that can't be had
// here): the banner part of the loaded consent data, which the banner screen shows.
package db;

import android.content.Context;

import org.json.JSONObject;

public final class OtBannerInitializer {
    private static final OtBannerInitializer INSTANCE = new OtBannerInitializer();
    public JSONObject banner = new JSONObject();

    public static OtBannerInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        JSONObject found = OtDataLoader.getInstance().getData(context).optJSONObject("Banner");
        banner = found != null ? found : new JSONObject();
    }
}
