/*
 * Sends requests whose route tag is listed in routeUrls to a routing address that the server
 * returns in the NEXT_URL_HEADER response header, replacing only host and scheme. currentUrl,
 * currentVin and failCount are shared by concurrent calls and are read and written under this
 * object's lock. They are loaded from RouterUrlConfig at construction and saved back when the
 * header names a new address, while the network call itself runs outside the lock. A VIN change,
 * or more than MAX_FAIL_COUNT rewritten failures in a row, clears the address until a later
 * response supplies one.
 */
package com.velveria.oc.common.http;

import android.text.TextUtils;

import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.util.List;

import logging3.AppLogger;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MultiUnitInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String NEXT_URL_HEADER = "X-CHJ-APP-ROUTER-NEXT-URL";
    /**
     * 改写后的请求连续失败的最大次数，超过后清除路由地址
     */
    private static final int MAX_FAIL_COUNT = 3;

    /**
     * Routing address that matched requests are rewritten to; while null, requests pass through
     * unchanged.
     */
    private String currentUrl;
    /**
     * 匹配请求路径首段的路由标识
     */
    private List<String> routeUrls;
    /**
     * 提供当前车辆VIN
     */
    private MmkvCredentialStore vinProvider;
    /**
     * Consecutive failures of rewritten requests; reset to 0 by a successful rewritten request or
     * by resetRouteState.
     */
    private int failCount = 0;
    /**
     * VIN that currentUrl was saved for; compared with the provider's VIN on each matched request.
     */
    private String currentVin;

    public MultiUnitInterceptor(List<String> routeUrls, MmkvCredentialStore vinProvider) {
        this.routeUrls = routeUrls;
        this.vinProvider = vinProvider;
        loadRouteState();
    }

    /**
     * Clears memory and stored routing together; it is synchronized and is also called while
     * intercept already holds the same lock, which Java lets the thread re-enter.
     */
    private synchronized void resetRouteState() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 5018533, new Class[]{}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        failCount = 0;
        currentUrl = null;
        currentVin = null;
        RouterUrlConfig.clearRouterUrls();
    }

    /**
     * Returns the very same Request object when url is null, empty, unparseable or rebuilding
     * throws; intercept relies on that identity to tell whether a rewrite happened.
     */
    private Request rewriteRequest(Request request, String url) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{request, url}, this,
                changeQuickRedirect, false, 5018531, new Class[]{Request.class, String.class},
                Request.class);
        Request newRequest = null;
        if (patch.isSupported) {
            newRequest = (Request) patch.result;
            return newRequest;
        }
        try {
            if (url == null || "".equals(url)) {
                return request;
            }
            HttpUrl newURL = HttpUrl.parse(url);
            if (newURL == null) {
                return request;
            }
            HttpUrl newFullUrl = request.url()
                    .newBuilder()
                    .host(newURL.host()) //host
                    .scheme(newURL.scheme()) // scheme
                    .build();

            return request.newBuilder()
                    .url(newFullUrl)
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    private String extractRouteUrl(HttpUrl url) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{url}, this,
                changeQuickRedirect, false, 5018532, new Class[]{HttpUrl.class},
                String.class);
        String routeUrl = "";
        if (patch.isSupported) {
            routeUrl = (String) patch.result;
            return routeUrl;
        }
        // e.g. /svc/list gives "svc", while /svc gives "" because a single segment is not taken as
        // a route tag.
        List<String> routeSegments = url.pathSegments();
        // 路径段多于一个时，取第一段作为路由标识
        if (!routeSegments.isEmpty()) {
            if (routeSegments.size() > 1) {
                return routeSegments.get(0);
            }
        }
        return routeUrl;
    }

    private void loadRouteState() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 5018529, new Class[]{}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        currentUrl = RouterUrlConfig.getRouterUrl();
        currentVin = RouterUrlConfig.getRouterUrlVin();
    }

    private boolean isVinChanged(String newVin, String oldVin) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{newVin, oldVin}, this,
                changeQuickRedirect, false, 5018534, new Class[]{String.class, String.class},
                boolean.class);
        if (patch.isSupported) {
            return (boolean) patch.result;
        }
        // An empty value on either side counts as unchanged, so with no stored VIN the stored
        // address stays in use.
        if (TextUtils.isEmpty(newVin) || TextUtils.isEmpty(oldVin)) {
            return false;
        }
        return !newVin.equals(oldVin);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{chain}, this,
                changeQuickRedirect, false, 5018530, new Class[]{Chain.class},
                Response.class);
        if (patch.isSupported) {
            return (Response) patch.result;
        }
        if (routeUrls == null) {
            return chain.proceed(chain.request());
        }
        // 原始请求
        Request originalRequest = chain.request();
        String routeUrl = extractRouteUrl(originalRequest.url());
        // Only tags listed in routeUrls are routed, e.g. /svc/list is rewritten only if routeUrls
        // contains "svc".
        if (TextUtils.isEmpty(routeUrl) || !routeUrls.contains(routeUrl)) {
            return chain.proceed(chain.request());
        }
        String vin = vinProvider.getVin();
        boolean vinChanged;
        String routeTarget;
        // VIN check, reset and reading currentUrl share one lock so another request cannot change
        // the address in between.
        synchronized (this) {
            vinChanged = isVinChanged(vin, currentVin);
            if (vinChanged) {
                // 切换车辆需要清空缓存数
                resetRouteState();
            }
            routeTarget = currentUrl;
        }
        // After a VIN change the request goes to its original host, and its outcome touches
        // neither failCount nor the header handling below.
        if (vinChanged) {
            return chain.proceed(chain.request());
        }
        Request newRequest = rewriteRequest(originalRequest, routeTarget);
        // Reference comparison: false exactly when rewriteRequest handed back the original object.
        boolean hasUrlChanged = originalRequest != newRequest;
        if (hasUrlChanged) {
            AppLogger.debugFormat("newRequest url:%s,originalUrl:%s",
                    newRequest.url().toString(),
                    originalRequest.url().toString());
        }
        Response response = null;
        IOException ex = null;
        // An IOException is held instead of thrown so the failure is still counted below.
        try {
            response = chain.proceed(newRequest);
        } catch (IOException e) {
            ex = e;
            AppLogger.errorFormat(e.getMessage(), e);
        }
        synchronized (this) {
        if (response != null && response.isSuccessful()) {
            if (hasUrlChanged) {
                failCount = 0;
            }
            // 服务器下发的下次应访问的地址
            String nextUrl = response.header(NEXT_URL_HEADER);
            // The header is read even for requests that were not rewritten, so a pass-through
            // request can set the first address.
            if (nextUrl != null && !nextUrl.equals(currentUrl)) {
                // 当服务器返回“下次应访问的地址”跟当前地址不一致时
                currentUrl = nextUrl;
                currentVin = vin;
                RouterUrlConfig.saveRouterUrls(nextUrl, vin);
                String msg = String.format("multi unit head url:%s,originalUrl:%s",
                        nextUrl, originalRequest.url().toString());
                AppLogger.warnConfigured(MultiUnitInterceptor.class,
                        msg, ErrorLogWriter.getInstance());
            }
        } else if (hasUrlChanged) {
            failCount++;
            // Greater-than means the fourth consecutive failure clears the address: counts 1, 2
            // and 3 keep it, 4 exceeds 3.
            if (failCount > MAX_FAIL_COUNT) {
                // 失败超过3次，清除路由地址
                resetRouteState();
                String msg = String.format("multi unit remove  url:%s,originalUrl:%s",
                        newRequest.url().toString(),
                        originalRequest.url().toString());
                AppLogger.warnConfigured(MultiUnitInterceptor.class,
                        msg, ErrorLogWriter.getInstance());
            }
        }
        }
        // Rethrown after the bookkeeping so callers still see the original failure.
        if (ex != null) {
            throw ex;
        }
        return response;
    }
}
