/*
 * Persists community-screen data in one MMKV store named "community", reached through a single
 * shared instance. Plain string helpers read and write any key. Dedicated methods keep home-feed
 * and search state under the fixed names from CacheKeys. Detail responses and recommendation lists
 * are stored as JSON arrays under a prefix plus a request id: each save loads the current array,
 * merges into it and writes it back. Every method first calls PatchProxy and, when the result
 * reports supported, returns that result instead of running its own body.
 */
package com.velveria.oc.m01.helper.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class CommunityCache {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The MMKV instance id. Every key in this class, including the CacheKeys names and both
     * prefixed families, lives in this one store, so clearAll removes all of them together.
     */
    public static final String storeName = "community";
    public static final String detailKeyPrefix = "community_detail_key";
    public static final String suggestionKeyPrefix = "community_detail_suggestion_request_key";

    /**
     * The cap on detail entries kept under one request id. saveDetail keeps the newest entries and
     * drops the older ones beyond this count.
     */
    private static final int maxDetailCount = 50;

    /**
     * Assigned once in the constructor. The null checks below treat a missing store as an empty
     * cache: reads return "" or null and writes do nothing.
     */
    private final MMKV store;

    /**
     * This holder class is initialized the first time instance is accessed. JVM class
     * initialization then ensures exactly one CommunityCache is built, even with concurrent first
     * calls.
     */
    public static class SingletonHolder {
        public static final CommunityCache instance = new CommunityCache();

        private SingletonHolder() {}
    }

    /**
     * mmkvWithID needs MMKV to have been initialized already. StorageCache's constructor performs
     * that initialization, but this constructor does not.
     */
    private CommunityCache() {
        store = MMKV.mmkvWithID(storeName);
    }

    public static CommunityCache getInstance() {
        return CommunityCache.SingletonHolder.instance;
    }

    /** get string */
    public String getString(String key) {
        // This proxy pattern repeats in every method. The arguments and return type are passed in,
        // and a supported result short-circuits the rest of the body.
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {key}, this, changeQuickRedirect, false, 5006320, new Class[] {String.class}, String.class);
        if (momProxy.isSupported) {
            return (String) momProxy.result;
        }
        // An empty or null key returns "" without touching the store. A key that is absent from a
        // live store returns whatever decodeString yields without a default.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return store != null ? store.decodeString(key) : "";
    }

    /** put string */
    public void putString(String key, String value) {
        if (PatchProxy.proxy(new Object[] {key, value}, this, changeQuickRedirect, false, 5006319, new Class[] {String.class,
                String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty value is ignored rather than stored, so putString cannot clear a key. Use
        // removeKey for that.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (store != null) {
            store.encode(key, value);
        }
    }

    /** 保存首页首屏数据 */
    private void saveHomeRecommendCache(String value) {
        if (PatchProxy.proxy(new Object[] {value}, this, changeQuickRedirect, false, 5006327, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (store != null) {
            store.encode(CacheKeys.homeRecommendCache, value);
        }
    }

    /** 保存首页下一页请求参数 */
    private void saveHomeRecommendNext(String value) {
        if (PatchProxy.proxy(new Object[] {value}, this, changeQuickRedirect, false, 5006328, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (store != null) {
            store.encode(CacheKeys.homeRecommendNext, value);
        }
    }

    /**
     * 保存首页首屏状态
     *
     * @param value 数据
     * @param nex 下一页请求参数
     */
    public void saveHomeState(String value, String nex) {
        if (PatchProxy.proxy(new Object[] {value, nex}, this, changeQuickRedirect, false, 5006326, new Class[] {String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each part is saved on its own, so an empty value or nex leaves the previously stored
        // counterpart in place. For example, saveHomeState("", "p2") updates only the next-page
        // parameter.
        if (!TextUtils.isEmpty(value)) {
            saveHomeRecommendCache(value);
        }
        if (!TextUtils.isEmpty(nex)) {
            saveHomeRecommendNext(nex);
        }
    }

    /** 是否存在首页首屏数据 */
    public boolean hasHomeRecommendCache() {
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 5006325, new Class[] {}, Boolean.TYPE);
        if (momProxy.isSupported) {
            return (Boolean) momProxy.result;
        }
        // This only reports whether the key exists. It does not check that the stored string is
        // non-empty.
        return store != null ? store.contains(CacheKeys.homeRecommendCache) : false;
    }

    /** 获取首页首屏缓存 */
    public String getHomeRecommendCache() {
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 5006323, new Class[] {}, String.class);
        if (momProxy.isSupported) {
            return (String) momProxy.result;
        }
        // Unlike getSearchWords, this uses decodeString with no default, so a missing key is not
        // mapped to "".
        return store != null ? store.decodeString(CacheKeys.homeRecommendCache) : "";
    }

    /** 获取首页下一页请求参数 */
    public String getHomeRecommendNext() {
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 5006324, new Class[] {}, String.class);
        if (momProxy.isSupported) {
            return (String) momProxy.result;
        }
        return store != null ? store.decodeString(CacheKeys.homeRecommendNext) : "";
    }

    /** 保存搜索关键词参数 */
    public void saveSearchWords(String value) {
        if (PatchProxy.proxy(new Object[] {value}, this, changeQuickRedirect, false, 5006329, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty value clears the stored keywords instead of being ignored. This differs from
        // putString, which skips empty values.
        if (TextUtils.isEmpty(value)) {
            if (store != null) {
                store.removeValueForKey(CacheKeys.searchWords);
            }
            return;
        }
        if (store != null) {
            store.encode(CacheKeys.searchWords, value);
        }
    }

    /** 获取搜索关键词参数 */
    public String getSearchWords() {
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 5006330, new Class[] {}, String.class);
        if (momProxy.isSupported) {
            return (String) momProxy.result;
        }
        // The "" default means callers get an empty string, not null, when nothing has been saved.
        return store != null ? store.getString(CacheKeys.searchWords, "") : "";
    }

    /** 保存搜索搜索痕迹参数 */
    public void saveSearchTrace(String value) {
        if (PatchProxy.proxy(new Object[] {value}, this, changeQuickRedirect, false, 5006321, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        // As with search words, an empty trace removes the key so a stale trace is not returned
        // later.
        if (TextUtils.isEmpty(value)) {
            if (store != null) {
                store.removeValueForKey(CacheKeys.searchTrace);
            }
            return;
        }
        if (store != null) {
            store.encode(CacheKeys.searchTrace, value);
        }
    }

    /** 获取搜索搜索痕迹参数 */
    public String getSearchTrace() {
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 5006322, new Class[] {}, String.class);
        if (momProxy.isSupported) {
            return (String) momProxy.result;
        }
        return store != null ? store.getString(CacheKeys.searchTrace, "") : "";
    }

    /**
     * 社区详情接口缓存（最多存储50条）
     */
    public void saveDetail(ProductDetailRes responseV2, String reqId) {
        if (PatchProxy.proxy(new Object[] {responseV2, reqId}, this, changeQuickRedirect, false, 5006333, new Class[] {ProductDetailRes.class,
                String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is stored without a request id, a response, or a response id, because the id
        // drives the replace-or-append decision below.
        if (TextUtils.isEmpty(reqId)) {
            return;
        }

        if (responseV2 == null || TextUtils.isEmpty(responseV2.getId())) {
            return;
        }
        if (store == null) {
            return;
        }

        // Entries are grouped by reqId. The key is the prefix followed directly by reqId with no
        // separator.
        String detailKey = detailKeyPrefix + reqId;
        List<ProductDetailRes> cacheList = loadDetailList(detailKey);
        Gson gson = new Gson();
        // With no list stored yet, the file starts as a one-element JSON array.
        if (CollectionUtils.isListEmpty(cacheList)) {
            List<ProductDetailRes> list = new ArrayList<>();
            list.add(responseV2);
            String jsonV2 = gson.toJson(list);
            if (store != null) {
                store.encode(detailKey, jsonV2);
            }
        } else {
            // The value -10 marks "not found". Any real index is at least 0, so it cannot be
            // confused with a match.
            int pos = -10;
            for (int i = 0, len = cacheList.size(); i < len; i++) {
                ProductDetailRes item = cacheList.get(i);
                // A null element is skipped. A response whose id is already present replaces that
                // element in place, which keeps its original position in the list.
                if (item != null && responseV2.getId().equals(item.getId())) {
                    pos = i;
                    break;
                }
            }
            if (pos != -10) {
                cacheList.set(pos, responseV2);
            } else {
                cacheList.add(responseV2);
            }
            // Only a new id grows the list. For example, with 50 stored entries, appending the
            // 51st gives size 51, and subList(1, 51) drops the oldest at index 0 and keeps the
            // last 50.
            if (cacheList.size() > maxDetailCount) {
                cacheList = cacheList.subList(cacheList.size() - maxDetailCount, cacheList.size());
            }
            // Gson serializes the trimmed subList view directly, so only the retained entries are
            // written.
            String jsonV2 = gson.toJson(cacheList);
            if (store != null) {
                store.encode(detailKey, jsonV2);
            }
        }
    }

    /** 获取社区详情接口缓存 */
    public ProductDetailRes getDetail(String reqId) {
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {reqId}, this, changeQuickRedirect, false, 5006331, new Class[] {String.class}, ProductDetailRes.class);
        if (momProxy.isSupported) {
            return (ProductDetailRes) momProxy.result;
        }
        // This returns null for an empty id, an absent store, or nothing stored under the key.
        if (TextUtils.isEmpty(reqId)) {
            return null;
        }
        if (store == null) {
            return null;
        }
        String detailKey = detailKeyPrefix + reqId;
        // This raw read short-circuits before parsing. loadDetailList reads the same key again to
        // build the list.
        String json = store.decodeString(detailKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<ProductDetailRes> list = loadDetailList(detailKey);

        if (CollectionUtils.isListEmpty(list)) {
            return null;
        }
        // An element matches only when prefix plus its id equals prefix plus reqId, that is, when
        // its id equals reqId. Entries saved under reqId with other ids are never returned here.
        for (ProductDetailRes item : list) {
            String key = detailKeyPrefix + item.getId();
            if (detailKey.equals(key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reads the JSON array stored under a full detail key. It returns null for an empty key, an
     * absent store or an empty value, and otherwise returns the Gson-parsed list.
     */
    private List<ProductDetailRes> loadDetailList(String detailKey) {
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {detailKey}, this, changeQuickRedirect, false, 5006332, new Class[] {String.class}, List.class);
        if (momProxy.isSupported) {
            return (List<ProductDetailRes> ) momProxy.result;
        }
        if (TextUtils.isEmpty(detailKey)) {
            return null;
        }
        if (store == null) {
            return null;
        }
        String json = store.decodeString(detailKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProductDetailRes objects instead of untyped maps.
        List<ProductDetailRes> list = gson.fromJson(json, new TypeToken<List<ProductDetailRes>>() { }.getType());

        return list;
    }

    /**
     * 存储社区详情推荐数据
     */
    public void saveSuggestions(List<RecommedBean> responseV2, String reqId) {
        if (PatchProxy.proxy(new Object[] {responseV2, reqId}, this, changeQuickRedirect, false, 5006334, new Class[] {List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception thrown while reading, parsing or writing is caught and printed. In that
        // case the call ends without reaching the encode, and the stored value stays as it was.
        try {
            if (TextUtils.isEmpty(reqId)) {
                return;
            }

            if (CollectionUtils.isListEmpty(responseV2)) {
                return;
            }
            if (store == null) {
                return;
            }

            // Suggestions use their own prefix, so they never collide with detail entries saved
            // for the same reqId.
            String detailKey = suggestionKeyPrefix + reqId;
            List<RecommedBean> cacheList = getRecommendList(detailKey);
            // The list is written with fastjson but read back with Gson in getRecommendList. The
            // two libraries must agree on the RecommedBean JSON shape.
            if (CollectionUtils.isListEmpty(cacheList)) {
                String jsonV2 = JSON.toJSONString(responseV2);
                if (store != null) {
                    store.encode(detailKey, jsonV2);
                }
            } else {
                // New suggestions are appended with no de-duplication and no size cap. Saving the
                // same list twice stores each item twice.
                cacheList.addAll(responseV2);
                String jsonV2 = JSON.toJSONString(cacheList);
                if (store != null) {
                    store.encode(detailKey, jsonV2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 获取社区详情推荐数据（参数为完整的存储键） */
    public List<RecommedBean> getRecommendList(String reqId) {
        // The argument is the complete storage key, prefix included, not a bare request id.
        // saveSuggestions passes suggestionKeyPrefix plus reqId.
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {reqId}, this, changeQuickRedirect, false, 5006335, new Class[] {String.class}, List.class);
        if (momProxy.isSupported) {
            return (List<RecommedBean>) momProxy.result;
        }
        if (TextUtils.isEmpty(reqId)) {
            return null;
        }
        if (store == null) {
            return null;
        }
        String json = store.decodeString(reqId, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        List<RecommedBean> list
                = gson.fromJson(json, new TypeToken<List<RecommedBean>>() {}.getType());
        return list;
    }

    /** remove Key */
    public void removeKey(String key) {
        if (PatchProxy.proxy(new Object[] {key}, this, changeQuickRedirect, false, 5006336, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The containsKey check makes removing an absent key a no-op.
        if (store != null && store.containsKey(key)) {
            store.removeValueForKey(key);
        }
    }

    /** clear all preferences */
    public void clearAll() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 5006337, new Class[] {}, Void.TYPE).isSupported) {
            return;
        }
        if (store != null) {
            // This wipes the whole community store, including home and search state, detail lists
            // and suggestions. commit is then called on the store.
            store.clearAll();
            store.commit();
        }
    }
}
