/* Stand-in for the netcachelib Retrofit cache library (not served): one URL's cache rule. */
package com.selvinor.netcachelib.bean;

public class CacheConfig {
    private final long cacheTimeMillis;
    private final boolean forceCacheNoNet;

    public CacheConfig(long cacheTimeMillis, boolean forceCacheNoNet) {
        this.cacheTimeMillis = cacheTimeMillis;
        this.forceCacheNoNet = forceCacheNoNet;
    }

    public long getCacheTime() {
        return cacheTimeMillis;
    }

    /** Whether the answer is kept to be served when there is no network. */
    public boolean isForceCacheNoNet() {
        return forceCacheNoNet;
    }
}
