/*
 * Forwards the service's Wi-Fi share result to the app's WifiShareCallback2. It posts a Message
 * with what=4, arg1=1 and a WifiShareResult as obj to a DiscoveryEngineCallbackHandler, so the
 * callback runs on that handler's thread. The WifiShareResult holds the callback, the SSID and the
 * status code. A null callback is logged when the wrapper is built, and its results are then
 * dropped.
 */
package com.huawei.hms.nearby;

import android.os.Message;
import android.os.RemoteException;

import com.huawei.hms.nearby.discovery.internal.DiscoveryEngineCallbackHandler;
import com.huawei.hms.nearby.wifishare.WifiShareInnerCallback;

public class WifiShareCallbackWrapper extends WifiShareInnerCallback.WifiShareInnerCallbackStub {
	private WifiShareCallback2 callback;

	private DiscoveryEngineCallbackHandler handler;

	public WifiShareCallbackWrapper(DiscoveryEngineCallbackHandler handler, WifiShareCallback2 callback) {
		if (callback == null) {
			NearbyLog.w("WifiShareCallbackWrapper", "WifiShareInnerCallback is null");
		}
		this.callback = callback;
		this.handler = handler;
	}

	private Message createMessage(int code) {
		Message msg = new Message();
		msg.what = 4;
		msg.arg1 = code;
		return msg;
	}

	@Override
	public void onCallback(String ssid, int statusCode) throws RemoteException {
		if (callback != null) {
			Message msg = createMessage(1);
			msg.obj = new WifiShareResult(callback, ssid, statusCode);
			handler.sendMessage(msg);
		}
	}

	/**
	 * name holds the ssid passed to onCallback.
	 */
	public static class WifiShareResult {

		private WifiShareCallback2 callback;

		private String name;

		private int statusCode;

		public WifiShareResult(WifiShareCallback2 callback, String name, int statusCode) {
			this.callback = callback;
			this.name = name;
			this.statusCode = statusCode;
		}

		public int getStatusCode() {
			return statusCode;
		}

		public String getName() {
			return name;
		}

		public WifiShareCallback2 getCallback() {
			return callback;
		}
	}
}
