/*
 * Keeps typefaces loaded from asset paths in a process-wide map keyed by path, each held through a
 * SoftReference. getTypeface returns a cached face when its reference still holds one. Otherwise
 * it loads the face through loadTypeface, which also stores it. preloadTypefaces loads every given
 * path up front through the same method, so later getTypeface calls can hit the cache. A face that
 * fails to load is replaced by Typeface.DEFAULT, and that default is cached too.
 */
package com.velveria.oc.sharing.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one map serves the whole process. Soft references let the collector reclaim faces
     * under memory pressure, after which the next lookup loads them again.
     */
    private static final Map<String, SoftReference<Typeface>> cache = new HashMap<>();
    private static TypefaceCache instance;

    private TypefaceCache() {
    }

    /**
     * Lazily creates the single instance, checking inside a lock on the class so that two threads
     * racing past the first null check do not both create one.
     */
    public static TypefaceCache getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5006106, new Class[0], TypefaceCache.class);
        if (proxy.isSupported) {
            return (TypefaceCache) proxy.result;
        }
        if (instance == null) {
            synchronized (TypefaceCache.class) {
                if (instance == null) {
                    instance = new TypefaceCache();
                }
            }
        }
        return instance;
    }

    public Typeface getTypeface(AssetManager assetManager, String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{assetManager, path}, this, changeQuickRedirect, false, 5006108, new Class[]{AssetManager.class, String.class}, Typeface.class);
        if (proxy.isSupported) {
            return (Typeface) proxy.result;
        }
        Typeface typeface = null;
        // A missing entry and a soft reference that has been cleared both leave typeface null, and
        // both lead to a fresh load.
        SoftReference<Typeface> soft = cache.get(path);
        if (soft != null) {
            typeface = soft.get();
        }
        if (typeface == null) {
            return loadTypeface(assetManager, path);
        }
        return typeface;
    }

    public void preloadTypefaces(Context context, String[] fontAssetPaths) {
        Object[] objArr = {context, fontAssetPaths};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006107, new Class[]{Context.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // The application context's assets are used, so the caller's context is not kept through
        // the asset manager.
        AssetManager assetManager = context.getApplicationContext().getAssets();
        // Each path is loaded even if it is already cached, so preloading replaces any existing
        // entry for that path.
        for (String fontPath : fontAssetPaths) {
            loadTypeface(assetManager, fontPath);
        }
    }

    private Typeface loadTypeface(AssetManager assetManager, String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{assetManager, path}, this, changeQuickRedirect, false, 5006109, new Class[]{AssetManager.class, String.class}, Typeface.class);
        if (proxy.isSupported) {
            return (Typeface) proxy.result;
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(assetManager, path);
        } catch (Exception e) {
            // Any failure, such as a missing asset, gives Typeface.DEFAULT. For example, an absent
            // "fonts/a.ttf" then maps to DEFAULT in the cache, and later lookups return it without
            // retrying until the reference is cleared.
            typeface = Typeface.DEFAULT;
        }
        SoftReference<Typeface> soft = new SoftReference<>(typeface);
        cache.put(path, soft);
        return typeface;
    }
}
