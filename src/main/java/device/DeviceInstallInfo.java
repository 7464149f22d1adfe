/*
 * JSON object holding one boolean under the key "isInstalled", set at construction.
 */
package device;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInstallInfo extends JSONObject {
	public DeviceInstallInfo(boolean isInstalled) throws JSONException {
		put("isInstalled", isInstalled);
	}
}
