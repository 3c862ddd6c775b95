/*
 * Handles the reply to the POST that ShortLinkHelper.createShortLink sends. On a response it reads
 * the body on the network thread, parses it into a ShareShortLinkBean and posts notifyShortLink to
 * the UI thread. notifyShortLink passes on the short URL, or the share URL when none came back. A
 * network failure posts ShortLinkErrorRunnable, which also falls back to the share URL.
 */
package com.velveria.oc.sharing.helper;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ThreadUtils;
import com.velveria.oc.m01.model.bean.ShareShortLinkBean;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.io.IOException;

import logging3.AppLogger;
import androidx.annotation.NonNull;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ShortLinkCallback implements Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShortLinkHelper.OnShortLinkListener listener;
    /**
     * The long URL that was sent. It is the fallback result and the request_url in the error
     * event.
     */
    final String shareUrl;
    final ShortLinkHelper shortLinkHelper;

    ShortLinkCallback(final ShortLinkHelper shortLinkHelper, final String shareUrl, final ShortLinkHelper.OnShortLinkListener listener) {
        this.shortLinkHelper = shortLinkHelper;
        this.shareUrl = shareUrl;
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        Object[] objArr = {call, e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006260, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info("ShareShortLinkOkHttp", "onFailure " + e);
        // Logging happens on the calling thread; tracking and the listener call run later in
        // ShortLinkErrorRunnable on the UI thread.
        ThreadUtils.runOnUiThread(new ShortLinkErrorRunnable(this, e));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        Object[] objArr = {call, response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006261, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // The body is read once, as a string, before anything is posted, so the UI-thread step
        // needs no access to the response.
        String result = response.body().string();
        AppLogger.info("ShareShortLinkOkHttp", "onResponse:" + response + ",result:" + result);
        ShareShortLinkBean shortLinkBean = (ShareShortLinkBean) JsonUtils2.fromJsonString(result, ShareShortLinkBean.class);
        // A body that does not parse leaves a null result. An empty bean is used instead, so
        // notifyShortLink sees null data and falls back to the share URL.
        if (shortLinkBean == null) {
            shortLinkBean = new ShareShortLinkBean();
        }
        // A separate local is assigned once so that the lambda can capture it; shortLinkBean
        // itself is reassigned above.
        ShareShortLinkBean data = shortLinkBean;
        ThreadUtils.runOnUiThread(() -> notifyShortLink(this.listener, data, this.shareUrl));
        response.body().close();
    }

    // Falls back to the share URL when the response carries no short URL
    private static void notifyShortLink(ShortLinkHelper.OnShortLinkListener listener, ShareShortLinkBean data, String shareUrl) {
        Object[] objArr = {listener, data, shareUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5006262, new Class[]{ShortLinkHelper.OnShortLinkListener.class, ShareShortLinkBean.class, String.class}, Void.TYPE).isSupported && listener != null) {
            // Null data gives shareUrl, and a blank short_url also gives shareUrl. For example, a
            // parsed body with data whose short_url is "" makes the listener receive the original
            // share URL.
            ShareShortLinkBean.DataBean dataBean = data.getData();
            if (dataBean == null) {
                listener.onShortLink(shareUrl);
                return;
            } else {
                String shortUrl = dataBean.getShort_url();
                if (StringUtils2.isBlank(shortUrl)) {
                    listener.onShortLink(shareUrl);
                    return;
                }
                AppLogger.debug("shortlink.example", shortUrl);
                listener.onShortLink(shortUrl);
            }
        }
    }
}
