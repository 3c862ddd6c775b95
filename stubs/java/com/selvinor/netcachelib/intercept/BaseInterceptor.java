/* Stand-in for the netcachelib Retrofit cache library (not served): helpers of its interceptors. */
package com.selvinor.netcachelib.intercept;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseInterceptor implements Interceptor {

    /** The URL without its query, the key its cached answer is kept under. */
    protected String getOriginUrl(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    /** A 200 answer to the chain's request with the cached body. */
    protected Response cacheResponse(Interceptor.Chain chain, String body) {
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .build();
    }
}
