/*
 * Turns the service's scan events into Messages posted to a DiscoveryEngineCallbackHandler, so the
 * app's ScanEndpointCallback runs on that handler's thread. Each message has what=3, arg1 set to 1
 * for a found endpoint or 2 for a lost one, and a ScanEndpointEvent as obj. When the callback is
 * null the constructor logs a warning, and both events are then dropped.
 */
package com.huawei.hms.nearby;

import android.os.Message;
import android.os.RemoteException;

import com.huawei.hms.nearby.discovery.ScanCallback2;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanEndpointInfo;
import com.huawei.hms.nearby.discovery.internal.DiscoveryEngineCallbackHandler;

public class ScanEndpointCallbackWrapper extends ScanCallback2.ScanStub {
	private ScanEndpointCallback callback;

	private DiscoveryEngineCallbackHandler handler;

	public ScanEndpointCallbackWrapper(DiscoveryEngineCallbackHandler handler, ScanEndpointCallback callback) {
		if (callback == null) {
			NearbyLog.w("ScanEndpointCallbackWrapper", "ScanEndpointCallback is null");
		}
		this.callback = callback;
		this.handler = handler;
	}

	/**
	 * what=3 sets these messages apart from the connection (1) and Wi-Fi share (4) messages sent
	 * to the same handler type; arg1 picks the event.
	 */
	private Message createMessage(int code) {
		Message msg = new Message();
		msg.what = 3;
		msg.arg1 = code;
		return msg;
	}

	@Override
	public void onEndpointLost(String endpointId) throws RemoteException {
		if (callback != null) {
			Message msg = createMessage(2);
			// A lost endpoint carries no info, so the event's getInfo returns null.
			msg.obj = new ScanEndpointEvent(callback, endpointId, null);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onEndpointFound(String endpointId, ScanEndpointInfo info) {
		if (callback != null) {
			Message msg = createMessage(1);
			msg.obj = new ScanEndpointEvent(callback, endpointId, info);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Bundles the callback with the endpoint data, so msg.obj alone holds everything needed to
	 * deliver the event.
	 */
	public static class ScanEndpointEvent {
		private String endpointId;

		private ScanEndpointInfo info;

		private ScanEndpointCallback callback;

		public ScanEndpointEvent(ScanEndpointCallback callback, String endpointId, ScanEndpointInfo info) {
			this.callback = callback;
			this.endpointId = endpointId;
			this.info = info;
		}

		public ScanEndpointCallback getCallback() {
			return callback;
		}

		public ScanEndpointInfo getInfo() {
			return info;
		}

		public String getEndpointId() {
			return endpointId;
		}
	}
}
