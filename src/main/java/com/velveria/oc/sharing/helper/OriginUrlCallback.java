/*
 * Handles the reply to the non-redirecting GET that ShortLinkHelper.getOriginUrl sends for a short
 * link. It reads the first Location header, merges it with the short URL through UrlUtils, and
 * posts an OriginUrlResultRunnable with that URL to the UI thread. A network failure or a missing
 * header posts an OriginUrlErrorRunnable instead. Both runnables read this callback's shortUrl and
 * listener fields.
 */
package com.velveria.oc.sharing.helper;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ThreadUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.io.IOException;
import java.util.List;

import logging3.AppLogger;
import androidx.annotation.NonNull;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OriginUrlCallback implements Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so that the two runnables can read the listener and short URL after the
     * request ends.
     */
    final ShortLinkHelper.OnShortLinkListener listener;
    final String shortUrl;
    final ShortLinkHelper shortLinkHelper;

    OriginUrlCallback(final ShortLinkHelper shortLinkHelper, final String shortUrl, final ShortLinkHelper.OnShortLinkListener listener) {
        this.shortLinkHelper = shortLinkHelper;
        this.shortUrl = shortUrl;
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        Object[] objArr = {call, e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006265, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
            return;
        }
        // The failure is logged, then reporting goes to the UI thread, where
        // OriginUrlErrorRunnable tracks it and sends "" to the listener.
        AppLogger.info("ShareShortLinkOkHttp", "onFailure " + e);
        ThreadUtils.runOnUiThread(new OriginUrlErrorRunnable(this, e));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        Object[] objArr = {call, response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006266, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        List<String> headersLocation = response.headers("Location");
        // An empty or absent Location list ends here. The body is closed and an error is posted
        // to the listener.
        if (CollectionUtils.isListEmpty(headersLocation)) {
            AppLogger.warn("ShareShortLinkOkHttp", "ShareShortLinkOkHttp  getOriginUrl location is null");
            response.body().close();
            ThreadUtils.runOnUiThread(new OriginUrlErrorRunnable(this, new IOException("getOriginUrl location is null")));
            return;
        }
        // Only the first Location value is used; any further Location headers are ignored.
        String testReportUrl = headersLocation.get(0);
        // The redirect target and the short URL go through UrlUtils.mergeUrlParams, and the result
        // is what the listener receives.
        String url = UrlUtils.mergeUrlParams(testReportUrl, this.shortUrl);
        AppLogger.infoFormat("ShareShortLinkOkHttp  getOriginUrl: %s,%s,%s", url, testReportUrl, this.shortUrl);
        // The result is posted before the body is closed. The runnable only uses the string
        // already built, so closing after posting does not affect it.
        ThreadUtils.runOnUiThread(new OriginUrlResultRunnable(this, url));
        response.body().close();
    }
}
