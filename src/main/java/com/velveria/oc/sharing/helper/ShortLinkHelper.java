/*
 * Sends short-link HTTP requests with OkHttp and reports each result once through
 * OnShortLinkListener. createShortLink posts the long URL as JSON and hands the reply to
 * ShortLinkCallback. getOriginUrl requests a short link without following redirects and hands the
 * reply to OriginUrlCallback. Both build a new client for each call with HttpStatisticsListener's
 * event factory, and neither keeps any state between calls.
 */
package com.velveria.oc.sharing.helper;

import com.velveria.oc.common.http.HttpStatisticsListener;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortLinkHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ShareShortLinkOkHttp";

    /**
     * Each request gives one callback with a URL string. The callbacks post that call through
     * ThreadUtils.runOnUiThread.
     */
    public interface OnShortLinkListener {
        void onShortLink(final String url);
    }

    /**
     * A new client is built per call. If the reply carries no Location header, the listener gets
     * "", as on a failed request.
     */
    public void getOriginUrl(final String shortUrl, final OnShortLinkListener listener) {
        Object[] objArr = {shortUrl, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006268, new Class[]{String.class, OnShortLinkListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Redirects are not followed so that the Location header can be read
        OkHttpClient client = new OkHttpClient().newBuilder().eventListenerFactory(HttpStatisticsListener.Companion.getFactory()).followRedirects(false).build();
        // A plain GET is sent to the short URL; the answer is handled in
        // OriginUrlCallback.onResponse.
        Request request = new Request.Builder().get().url(shortUrl).build();
        client.newCall(request).enqueue(new OriginUrlCallback(this, shortUrl, listener));
    }

    /**
     * The url argument is the endpoint that receives the POST. shareUrl is sent as the "url" field
     * and is also the fallback result if no short URL comes back.
     */
    public void createShortLink(final String url, final String shareUrl, final OnShortLinkListener listener) {
        Object[] objArr = {url, shareUrl, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006267, new Class[]{String.class, String.class, OnShortLinkListener.class}, Void.TYPE).isSupported) {
            return;
        }
        MediaType JSON = MediaType.get("application/json;charset=utf-8");
        JSONObject params = new JSONObject();
        try {
            params.put("url", shareUrl);
        } catch (JSONException e) {
            // If putting the field fails, the error is only logged and the request is still sent
            // with whatever params holds.
            AppLogger.error(TAG, "requestShortLinkUrl JSONException " + e);
        }
        // The JSON object's string form, for example {"url":"..."}, is the request body with a
        // UTF-8 JSON media type.
        RequestBody body = RequestBody.create(JSON, String.valueOf(params));
        // Unlike getOriginUrl, this client keeps OkHttp's default redirect handling.
        OkHttpClient client = new OkHttpClient().newBuilder().eventListenerFactory(HttpStatisticsListener.Companion.getFactory()).build();
        Request request = new Request.Builder().post(body).url(url).build();
        client.newCall(request).enqueue(new ShortLinkCallback(this, shareUrl, listener));
    }
}
