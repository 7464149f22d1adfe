package device;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInstallInfo extends JSONObject {
	/**
	 * JSON object holding one boolean under the key "isInstalled"; put can throw JSONException.
	 */
	public DeviceInstallInfo(boolean z) throws JSONException {
		put("isInstalled", z);
	}
}
