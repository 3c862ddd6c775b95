/*
 * Loads Typeface objects from app assets and caches them by asset name behind soft references. The
 * garbage collector may drop a font under memory pressure, and the next request then reloads it.
 * getTypeface serves a cached font or calls loadTypeface, while preloadFonts fills the cache ahead
 * of use. One instance is created lazily in getInstance with double-checked locking, and the cache
 * map is static, so all callers share it.
 */
package com.velveria.oc.vehicle.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 字体加载类 懒加载单例模式
 */
public class FontCache {

    private static FontCache instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A plain HashMap with no locking. An entry whose font has been collected stays in the map
     * until the font is reloaded or the entry is evicted.
     */
    private static Map<String, SoftReference<Typeface>> typefaceCache = new HashMap<>();

    private FontCache() {
    }

    /**
     * Always loads from assets and replaces any existing entry. If loading throws, the result is
     * Typeface.DEFAULT, and that default is cached under the name. Later calls then get it without
     * retrying until the reference is cleared or evicted.
     */
    private Typeface loadTypeface(AssetManager assetManager, String fontAssetName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{assetManager, fontAssetName}, this, changeQuickRedirect, false, 5013518, new Class[]{AssetManager.class, String.class}, Typeface.class);
        if (proxyResult.isSupported) {
            return (Typeface) proxyResult.result;
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(assetManager, fontAssetName);
        } catch (Exception e) {
            typeface = Typeface.DEFAULT;
        }
        typefaceCache.put(fontAssetName, new SoftReference<>(typeface));
        return typeface;
    }

    public static FontCache getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013515, new Class[0], FontCache.class);
        if (proxyResult.isSupported) {
            return (FontCache) proxyResult.result;
        } else if (instance == null) {
            synchronized (FontCache.class) {
                if (instance == null) {
                    instance = new FontCache();
                }
            }
        }
        return instance;
    }

    /**
     * 清除缓存
     *
     * @param assetItem assetItem 路径
     */
    private void evictTypeface(final String assetItem) {
        if (PatchProxy.proxy(new Object[]{assetItem}, this, changeQuickRedirect, false, 5013519, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With the entry removed, the next getTypeface call for this name loads from assets again.
        typefaceCache.remove(assetItem);
    }

    /**
     * 获取字体
     *
     * @param assetManager  assetManager
     * @param fontAssetName 文件路径
     * @return 字体
     */
    public Typeface getTypeface(AssetManager assetManager, String fontAssetName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{assetManager, fontAssetName}, this, changeQuickRedirect, false, 5013517, new Class[]{AssetManager.class, String.class}, Typeface.class);
        if (proxyResult.isSupported) {
            return (Typeface) proxyResult.result;
        }
        Typeface typeface = null;
        SoftReference<Typeface> ref = typefaceCache.get(fontAssetName);
        if (ref != null) {
            // get() returns null once the collector has cleared the font, which sends this call to
            // loadTypeface just as a missing entry would.
            typeface = ref.get();
        }
        if (typeface == null) {
            // 缓存未命中或已被回收时重新加载
            typeface = loadTypeface(assetManager, fontAssetName);
        }
        return typeface;
    }

    /**
     * 预加载字体
     *
     * @param context     context
     * @param assetItemes assetItem 路径
     */
    public void preloadFonts(final Context context, final String[] assetItemes) {
        if (PatchProxy.proxy(new Object[]{context, assetItemes}, this, changeQuickRedirect, false, 5013516, new Class[]{Context.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        AssetManager assetManager = context.getApplicationContext().getAssets();
        // The array must not be null. A repeated name is loaded twice, and the second result
        // replaces the first.
        for (String assetItem : assetItemes) {
            loadTypeface(assetManager, assetItem);
        }
    }
}
