// Stand-in for the consent SDK's theme store (a consent SDK's TV package that can't be had here):
// the consent data its screens take their colours from.
package db;

import org.json.JSONObject;

public final class OtThemeStore {
    private static final OtThemeStore INSTANCE = new OtThemeStore();
    public JSONObject data = new JSONObject();

    public static OtThemeStore getInstance() {
        return INSTANCE;
    }
}
