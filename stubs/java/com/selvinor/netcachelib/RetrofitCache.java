/* Stand-in for the netcachelib Retrofit cache library (not served): the cache rules by URL. */
package com.selvinor.netcachelib;

import com.selvinor.netcachelib.bean.CacheConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RetrofitCache {
    private static final RetrofitCache INSTANCE = new RetrofitCache();
    private final Map<String, CacheConfig> rules = new ConcurrentHashMap<>();

    public static RetrofitCache getInstance() {
        return INSTANCE;
    }

    public void addCacheTime(String url, CacheConfig config) {
        rules.put(url, config);
    }

    /** The rule for this URL, null when it has none. */
    public CacheConfig getCacheTime(String url) {
        return url == null ? null : rules.get(url);
    }
}
