/*
 * Holds process-wide share state in one instance: the WeChat and success callbacks, the current
 * ShareBean and a ShareResultHandler. Callers register ReportListeners under a key and remove them
 * with the same key. The handler's listener passes every click and report on to all registered
 * listeners. The instance is built on the first getInstance call, through the holder class.
 */
package com.velveria.oc.m01.share.entry.share.result;

import android.util.ArrayMap;

import app.auth.ShareSuccessListener;
import app.share.WeChatResponseHandler;

import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;

public class ShareResultManager {

	private WeChatResponseHandler shareCallback = new WeChatResponseHandler();

	private ShareSuccessListener successCallback = new ShareSuccessListener();

	private ShareBean shareBean;

	/**
	 * Each key holds one listener, so adding under an existing key replaces the earlier listener;
	 * a null listener is never stored.
	 */
	private final ArrayMap<String /* key ，外界保存好用于 remove */,
			ShareResultHandler.ReportListener /* 分享结果监听回调 */> listeners = new ArrayMap<>();

	private ShareResultHandler resultHandler;

	private void clearListeners() {
		if (listeners != null) {
			listeners.clear();
		}
	}

	public static ShareResultManager getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * A null listener is skipped rather than stored, so the fan-out below never calls a null entry
	 * added here.
	 */
	public void addListener(String key, ShareResultHandler.ReportListener listener) {
		if (listeners == null) {
			return;
		}
		if (listener != null) {
			listeners.put(key, listener);
		}
	}

	public ShareSuccessListener getSuccessCallback() {
		return successCallback;
	}

	public WeChatResponseHandler getShareCallback() {
		return shareCallback;
	}

	public ShareBean getShareBean() {
		return this.shareBean;
	}

	public ShareResultHandler getResultHandler() {
		return resultHandler;
	}

	public void removeListener(String key) {
		if (listeners != null) {
			listeners.remove(key);
		}
	}

	/**
	 * Forwards to the handler, which ignores null.
	 */
	public void setProductApi(ProductApi productApi) {
		resultHandler.setProductApi(productApi);
	}

	public void setShareBean(ShareBean shareBean) {
		this.shareBean = shareBean;
	}

	/**
	 * The handler's only listener is this fan-out, so a listener set directly on the handler would
	 * replace the dispatch to all keyed listeners.
	 */
	private ShareResultManager() {
		resultHandler = new ShareResultHandler();
		// 将处理结果分发给所有已注册的监听
		resultHandler.setOnReportListener(new ShareResultHandler.ReportListener() {
			@Override
			public void onShareClick(ShareChannel channel) {
				if (listeners.isEmpty()) {
					return;
				}
				for (String key : listeners.keySet()) {
					listeners.get(key).onShareClick(channel);
				}
			}

			@Override
			public void onReport(ShareBean shareBean) {
				if (listeners.isEmpty()) {
					return;
				}
				for (String key : listeners.keySet()) {
					listeners.get(key).onReport(shareBean);
				}
			}
		});
	}

	public static class InstanceHolder {
		static ShareResultManager instance = new ShareResultManager();
	}
}
