/*
 * Passes the merged URL of a lookup to the listener on the UI thread. When that URL is blank it
 * passes the original short URL instead.
 */
package com.velveria.oc.sharing.helper;

import com.jalsania.base.utils.StringUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class OriginUrlResultRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OriginUrlCallback callback;
    final String originUrl;

    OriginUrlResultRunnable(final OriginUrlCallback callback, final String originUrl) {
        this.callback = callback;
        this.originUrl = originUrl;
    }

    @Override
    public void run() {
        // Nothing runs when no listener was given. For a blank result, such as "" or whitespace
        // only, the short URL is passed back unchanged.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006264, new Class[0], Void.TYPE).isSupported && this.callback.listener != null) {
            if (StringUtils2.isBlank(this.originUrl)) {
                this.callback.listener.onShortLink(this.callback.shortUrl);
            } else {
                this.callback.listener.onShortLink(this.originUrl);
            }
        }
    }
}
