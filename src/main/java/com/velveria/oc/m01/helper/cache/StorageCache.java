/*
 * Wraps an MMKV store named "LXStorageCache" for general string key-value storage. Before opening
 * that store it initializes MMKV with the application when needed. Every instance opens the same
 * store id, so separate instances share one set of data. As in CommunityCache, each method first
 * calls PatchProxy and runs its own body only when the proxy result is not supported.
 */
package com.velveria.oc.m01.helper.cache;

import android.text.TextUtils;

import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

public class StorageCache {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String storeName = "LXStorageCache";

    private final MMKV store;

    public StorageCache() {
        // initialize MMKV first if it has not been set up yet
        if (MMKV.getRootDir() == null) {
            // The application object from M01Application.getInstance3 supplies the context that
            // MMKV.initialize needs before mmkvWithID can open a store.
            MMKV.initialize(M01Application.getInstance3());
        }
        store = MMKV.mmkvWithID(storeName);
    }

    /** get string */
    public String getString(String key) {
        PatchProxyResult momProxy =
                PatchProxy.proxy(new Object[] {key}, this, changeQuickRedirect, false, 5006340, new Class[] {String.class}, String.class);
        if (momProxy.isSupported) {
            return (String) momProxy.result;
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return store != null ? store.decodeString(key) : "";
    }

    /** put String */
    public void putString(String key, String value) {
        if (PatchProxy.proxy(new Object[] {key, value}, this, changeQuickRedirect, false, 5006338, new Class[] {String.class,
                String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty key or empty value is skipped. Storing "" is therefore impossible, and clearing
        // a key requires removeKey or removeValue.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (store != null) {
            store.encode(key, value);
        }
    }

    /** remove Key */
    public void removeKey(String key) {
        if (PatchProxy.proxy(new Object[] {key}, this, changeQuickRedirect, false, 5006341, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Removal happens only for a non-empty key already present in the store.
        if (store != null && store.containsKey(key)) {
            store.removeValueForKey(key);
        }
    }

    public void removeValue(String key) {
        if (PatchProxy.proxy(new Object[] {key}, this, changeQuickRedirect, false, 5006339, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike removeKey, this passes the key straight to remove with no empty check or
        // existence check.
        if (store != null) {
            store.remove(key);
        }
    }

    /** clear all preferences */
    public void clearAll() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 5006342, new Class[] {}, Void.TYPE).isSupported) {
            return;
        }
        if (store != null) {
            // This clears every key in LXStorageCache for all instances, since they all share one
            // store id.
            store.clearAll();
            store.commit();
        }
    }
}
