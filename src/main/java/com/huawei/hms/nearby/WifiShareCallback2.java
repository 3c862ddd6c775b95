package com.huawei.hms.nearby;

/**
 * Callback for Wi-Fi share results.
 */
public abstract class WifiShareCallback2 {
	/**
	 * Invoked when the operation is completed.
	 */
	public abstract void onCallback(String ssid, int statusCode);
}
