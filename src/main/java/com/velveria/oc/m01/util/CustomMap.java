package com.velveria.oc.m01.util;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each key holds a list of values in insertion order; the inherited put and remove still replace
 * or drop a whole list at once.
 */
public class CustomMap<K, V> extends HashMap<K, List<V>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Returns the list that was already mapped to the key, or null when a new list had to be created.
    public List<V> putSimple(K key, V value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false,
                5000001, new Class[]{Object.class, Object.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<V>) proxyResult.result;
        }
        List<V> list = get(key);
        if (list == null) {
            ArrayList<V> newList = new ArrayList<>();
            newList.add(value);
            put(key, newList);
        } else {
            // The stored list is changed in place, so a caller already holding it sees the added
            // value.
            list.add(value);
        }
        return list;
    }

}
