// Stand-in for an internal part of an outside SDK's JSON file store (which SDK is unclear) (k7),
// which can't be had here; it reads the stored JSON as it is. It holds only the members the app's
// merged runnables use.
package k7;

import org.json.JSONObject;

public class e {
    /** The stored settings, as read from the file's JSON. */
    public static Object a(JSONObject json) {
        return json;
    }
}
