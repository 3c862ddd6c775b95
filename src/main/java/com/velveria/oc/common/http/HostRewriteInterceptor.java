package com.velveria.oc.common.http;

import com.velveria.oc.m01.common.config.ApiConfig;
import com.prilania.android.util.android.StringUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Host 改写拦截器
 * <p>
 * 对 {@link ApiConfig#API_HOST} 所在域名的请求，取路径首段作为路由标识，
 * 在 hostMap 中有对应 host 时改写请求的 host。
 */
public class HostRewriteInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * key-路由标识，value-该路由对应服务器host
     */
    private Map<String, String> hostMap;
    /**
     * Host taken from ApiConfig.API_HOST at construction; stays null if parse returns null, which
     * turns all rewriting off.
     */
    private String baseHost;

    public HostRewriteInterceptor(Map<String, String> hostMap) {
        this.hostMap = hostMap;
        HttpUrl httpUrl = HttpUrl.parse(ApiConfig.API_HOST);
        if (httpUrl != null) {
            baseHost = httpUrl.host();
        }
    }

    /**
     * Route tag is the first path segment when there are at least two entries, e.g. ["a","b"] gives
     * "a"; one entry or none gives "", which intercept treats as no route.
     */
    private String resolveRouteHost(HttpUrl url) {
        // A supported patch result replaces the whole method body.
        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{url}, this,
                changeQuickRedirect, false, 5018528, new Class[]{HttpUrl.class},
                String.class);

        String result = null;
        if (redirect.isSupported) {
            result = (String) redirect.result;
            return result;
        }

        List<String> routeSegments = url.pathSegments();
        // 路径段多于一个时，取第一段作为路由标识
        if (!routeSegments.isEmpty()) {
            if (routeSegments.size() > 1) {
                return routeSegments.get(0);
            }
        }
        return "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{chain}, this,
                changeQuickRedirect, false, 5018527, new Class[]{Chain.class},
                Response.class);

        Response result;

        if (redirect.isSupported) {
            result = (Response) redirect.result;
            return result;
        }

        // Either value missing disables rewriting, so the request goes through untouched.
        if (hostMap == null || baseHost == null) {
            return chain.proceed(chain.request());
        }

        Request originalRequest = chain.request();
        HttpUrl originalUrl = originalRequest.url();

        // 只拦截基础模块域名
        if (!baseHost.equals(originalUrl.host())) {
            return chain.proceed(chain.request());
        }

        String routeTag = resolveRouteHost(originalUrl);
        if (StringUtils2.isNullOrEmpty(routeTag)) {
            return chain.proceed(chain.request());
        }

        // 用 routeTag 作为key匹配 hostMap 中的目标host
        String targetServerHost = hostMap.get(routeTag);
        // A tag with no mapped, non-empty host also passes through unchanged.
        if (StringUtils2.isNullOrEmpty(targetServerHost)) {
            return chain.proceed(chain.request());
        }

        // Only host(targetServerHost) is applied, to a copy of the original URL; the original request
        // object is left as it was.
        HttpUrl newUrl = originalUrl.newBuilder().host(targetServerHost).build();
        Request newRequest = originalRequest.newBuilder().url(newUrl).build();

        return chain.proceed(newRequest);
    }

}
