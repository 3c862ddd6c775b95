/*
 * Serves each request URL once from a string stored in MMKV, then lets the following requests for
 * that key go to the network. The per-key marker map is shared across threads and guarded by its
 * own lock. For keys whose cache config forces caching without network, the network body is saved
 * so that a later interceptor instance can serve it.
 */
package app.network4;

import android.text.TextUtils;

import com.selvinor.netcachelib.RetrofitCache;
import com.selvinor.netcachelib.bean.CacheConfig;
import com.selvinor.netcachelib.intercept.BaseInterceptor;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetCacheInterceptor extends BaseInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    private MMKV cacheStore = MMKV.defaultMMKV();

    /**
     * Keys already answered from cache by this instance; entries are never removed, so each key is
     * served from storage at most once per interceptor instance.
     */
    private HashMap<String, Integer> servedFromCache = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 5006401, new Class[]{Chain.class}, Response.class);
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        Request request = chain.request();
//        先查找缓存
        String cacheKey = getOriginUrl(request.url().uri().toString());
        String cacheResult = cacheStore.decodeString(cacheKey);
        synchronized (servedFromCache) {
//            不重复缓存
            Integer cache = servedFromCache.get(cacheKey);
//            有缓存
            if (!TextUtils.isEmpty(cacheResult) && null == cache) {
                // When cacheResponse returns null, the key stays unmarked and the request falls
                // through to the network path.
                Response response = cacheResponse(chain, cacheResult);
                if (null != response) {
                    servedFromCache.put(cacheKey, 1);
                    return response;
                }
            }
        }
        CacheConfig cacheTime = RetrofitCache.getInstance().getCacheTime(cacheKey);
        if (null != cacheTime && cacheTime.isForceCacheNoNet()) {
            // This makes a separate proceed call whose body is stored under the key, and the
            // response returned to the caller comes from the further proceed call below.
            String string = chain.proceed(chain.request()).body().string();
            cacheStore.encode(cacheKey, string);
        }
        return chain.proceed(request).newBuilder().build();
    }
}
