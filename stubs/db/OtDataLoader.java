// Stand-in for the consent SDK's data loader (a consent SDK's TV package that can't be had here):
// it reads the consent data (banner text, purpose groups, vendors) that the SDK keeps as JSON in
// its preferences, under OT_CONSENT_DATA; none stored reads as an empty object.
package db;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtDataLoader {
    private static final OtDataLoader INSTANCE = new OtDataLoader();
    private JSONObject data = new JSONObject();

    public static OtDataLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context) throws JSONException {
        data = new JSONObject(context.getSharedPreferences(OTPublishersHeadlessSDK.PREFERENCES, Context.MODE_PRIVATE)
                .getString("OT_CONSENT_DATA", "{}"));
    }

    public JSONObject getData(Context context) {
        return data;
    }
}
