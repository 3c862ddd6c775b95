/*
 * Runs on the UI thread after the short-link creation request fails at the network level. It
 * records a tracking event with the exception text, the share URL and type "1", then passes the
 * share URL to the listener as the result.
 */
package com.velveria.oc.sharing.helper;

import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.io.IOException;

import org.json.JSONObject;

public class ShortLinkErrorRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShortLinkCallback callback;
    final IOException exception;

    ShortLinkErrorRunnable(final ShortLinkCallback callback, final IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006259, new Class[0], Void.TYPE).isSupported) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The tracking step sits inside a try whose catch is empty. A failure while
                // building or sending the event therefore does not stop the listener call.
                jsonObject.put("android_error_content", this.exception.toString());
                jsonObject.put("request_url", this.callback.shareUrl);
                jsonObject.put("type", "1");
                TrackerManager.getInstance().trackJsonEvent("android_short_link_error", jsonObject);
            } catch (Exception e) {
            }
            ShortLinkHelper.OnShortLinkListener onShortLinkListener = this.callback.listener;
            if (onShortLinkListener != null) {
                // Creation failures still give the caller a usable link, because the long share
                // URL is passed back in place of a short one.
                onShortLinkListener.onShortLink(this.callback.shareUrl);
            }
        }
    }
}
