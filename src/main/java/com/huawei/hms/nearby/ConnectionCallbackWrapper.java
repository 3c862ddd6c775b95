/*
 * Adapts the service's connection callbacks into Android Messages posted to a
 * DiscoveryEngineCallbackHandler, so the app's ConnectCallback runs on that handler's thread. Each
 * message has what=1, arg1 naming the event (1 initiated, 2 connection result, 3 disconnected, 4
 * request result) and a ConnectionEvent as obj. onRequestResult also records the status code, sets
 * the volatile flag and notifies the shared lock, so a thread waiting on that lock can read the
 * outcome through hasRequestResult and getStatusCode. With a null callback only a warning is
 * logged, and every event except the request result posts nothing.
 */
package com.huawei.hms.nearby;

import android.os.Message;
import android.os.RemoteException;

import com.huawei.hms.nearby.discovery.ChannelPolicy;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectInfo;
import com.huawei.hms.nearby.discovery.ConnectResult;
import com.huawei.hms.nearby.discovery.ConnectionLifecycleCallback;
import com.huawei.hms.nearby.discovery.internal.DiscoveryEngineCallbackHandler;
import com.huawei.hms.support.api.client.Status;

public class ConnectionCallbackWrapper extends ConnectionLifecycleCallback.ConnectionStub {
	/**
	 * Written only by onRequestResult; its value matters only once hasRequestResult returns true.
	 */
	private int statusCode;

	private volatile boolean hasRequestResult;

	private ConnectCallback callback;

	private DiscoveryEngineCallbackHandler handler;

	/**
	 * Monitor shared with the waiting caller; it may be null, and then no notification is sent.
	 */
	private final Object lock;

	public ConnectionCallbackWrapper(DiscoveryEngineCallbackHandler handler, ConnectCallback callback, Object lock) {
		if (callback == null) {
			NearbyLog.w("NearbyConnection", "ConnectCallback is null");
		}
		this.callback = callback;
		this.handler = handler;
		this.lock = lock;
	}

	/**
	 * what=1 sets these messages apart from the scan (3) and Wi-Fi share (4) messages handled by
	 * the same handler type; arg1 picks the event.
	 */
	private Message createMessage(int code) {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = code;
		return msg;
	}

	@Override
	public void onDisconnected(String endpointId) throws RemoteException {
		if (callback != null) {
			Message msg = createMessage(3);
			msg.obj = new ConnectionEvent(callback, endpointId, null, null);
			handler.sendMessage(msg);
		}
	}

	public ConnectCallback getCallback() {
		return callback;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public boolean hasRequestResult() {
		return hasRequestResult;
	}

	@Override
	public void onRequestResult(String endpointId, int statusCode) throws RemoteException {
		// Stored before the notify, so a thread woken on the lock reads the new value through
		// getStatusCode; the volatile flag after it publishes the write.
		this.statusCode = statusCode;
		hasRequestResult = true;
		NearbyLog.i("NearbyConnection", "onRequestResult call back, statusCode: " + statusCode);
		// Unlike the other events, this one is posted even when callback is null, and it carries
		// the status in arg2.
		Message msg = createMessage(4);
		msg.obj = new ConnectionEvent(callback, endpointId, null,null);
		msg.arg2 = statusCode;
		handler.sendMessage(msg);
		if (lock != null) {
			synchronized (lock) {
				lock.notifyAll();
			}
		}
	}

	@Override
	public void onConnectionResult(String endpointId, int statusCode, ChannelPolicy policy) throws RemoteException {
		if (callback != null) {
			Message msg = createMessage(2);
			// The raw status code is wrapped in a Status and paired with the channel policy for
			// the app callback.
			ConnectResult result = new ConnectResult(new Status(statusCode), policy);
			msg.obj = new ConnectionEvent(callback, endpointId, null, result);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onConnectionInitiated(String endpointId, ConnectInfo info) throws RemoteException {
		if (callback != null) {
			Message msg = createMessage(1);
			msg.obj = new ConnectionEvent(callback, endpointId, info, null);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Carrier passed as msg.obj; info is set only for an initiated connection and result only for
	 * a connection result, and both are null otherwise.
	 */
	public static class ConnectionEvent {
		private String endpointId;

		private ConnectResult result;

		private ConnectInfo info;

		private ConnectCallback callback;

		public ConnectionEvent(ConnectCallback callback, String endpointId, ConnectInfo info, ConnectResult result) {
			this.callback = callback;
			this.endpointId = endpointId;
			this.info = info;
			this.result = result;
		}

		public ConnectCallback getCallback() {
			return callback;
		}

		public ConnectInfo getInfo() {
			return info;
		}

		public ConnectResult getResult() {
			return result;
		}

		public String getEndpointId() {
			return endpointId;
		}
	}
}
