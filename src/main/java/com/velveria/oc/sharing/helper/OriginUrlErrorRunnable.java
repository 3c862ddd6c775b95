/*
 * Runs on the UI thread after a failed short-link lookup. It records a tracking event with the
 * exception text, the short URL and type "2", then gives the listener an empty string.
 */
package com.velveria.oc.sharing.helper;

import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.io.IOException;

import org.json.JSONObject;

public class OriginUrlErrorRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OriginUrlCallback callback;
    final IOException exception;

    OriginUrlErrorRunnable(final OriginUrlCallback callback, final IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006263, new Class[0], Void.TYPE).isSupported) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The tracking step sits inside a try whose catch is empty. A failure while
                // building or sending the event therefore does not stop the listener call below.
                jsonObject.put("android_error_content", this.exception.toString());
                jsonObject.put("request_url", "短链接 " + this.callback.shortUrl);
                // Type "2" tags lookup errors; ShortLinkErrorRunnable sends the same event name
                // with type "1" for creation errors.
                jsonObject.put("type", "2");
                TrackerManager.getInstance().trackJsonEvent("android_short_link_error", jsonObject);
            } catch (Exception e) {
            }
            ShortLinkHelper.OnShortLinkListener onShortLinkListener = this.callback.listener;
            if (onShortLinkListener != null) {
                // The listener gets "" here rather than the short URL, unlike the creation error
                // path, which falls back to the share URL.
                onShortLinkListener.onShortLink("");
            }
        }
    }
}
