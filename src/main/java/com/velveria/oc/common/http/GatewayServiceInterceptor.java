package com.velveria.oc.common.http;

import com.jalsania.base.BaseSdkManager;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests of the listed backend services (the first path segment names the service,
 * e.g. "ssp-vehicle-control-service/…") to the API gateway host the SDK runs against, whatever
 * host the caller built them for. The gateway host is read per request, because
 * BaseSdkManager.init fills the config in after the interceptor is made.
 */
public class GatewayServiceInterceptor implements Interceptor {

    private final List<String> serviceNames;
    private final BaseSdkManager.Config config;

    public GatewayServiceInterceptor(List<String> serviceNames, BaseSdkManager.Config config) {
        this.serviceNames = serviceNames;
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl gateway = config == null || config.getApiHost() == null ? null : HttpUrl.parse(config.getApiHost());
        List<String> segments = request.url().pathSegments();
        if (gateway == null || serviceNames == null || segments.isEmpty() || !serviceNames.contains(segments.get(0))) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        if (url.host().equals(gateway.host()) && url.port() == gateway.port() && url.scheme().equals(gateway.scheme())) {
            return chain.proceed(request);
        }
        HttpUrl target = url.newBuilder().scheme(gateway.scheme()).host(gateway.host()).port(gateway.port()).build();
        return chain.proceed(request.newBuilder().url(target).build());
    }
}
