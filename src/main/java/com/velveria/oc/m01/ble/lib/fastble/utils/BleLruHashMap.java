/*
 * Keeps a bounded map in access order and drops the least recently used entry once the count
 * exceeds the size given at construction. When the dropped value is a BleBluetooth, its disconnect
 * is called before the entry is removed, so eviction also ends that device link. PatchProxy can
 * intercept either overridden method and supply its result instead.
 */
package com.velveria.oc.m01.ble.lib.fastble.utils;

import com.velveria.oc.m01.ble.lib.fastble.bluetooth.BleBluetooth;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;

public class BleLruHashMap<K, V> extends LinkedHashMap<K ,V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int MAX_SIZE;

    public BleLruHashMap(final int MAX_SIZE) {
        // The initial capacity lets MAX_SIZE entries fit under the 0.75 load factor without
        // rehashing: for 6, ceil(6 / 0.75) + 1 = 9. The final true makes get and put reorder
        // entries by access.
        super((int) Math.ceil(MAX_SIZE / 0.75) + 1, 0.75f, true);
        this.MAX_SIZE = MAX_SIZE;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{eldest}, this, changeQuickRedirect, false, 5016503, new Class[]{Map.Entry.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        // LinkedHashMap calls this after each insertion, so size() already counts the new entry.
        // With MAX_SIZE 2, the third put sees size 3 and disconnects the least recently used
        // device.
        if (size() > MAX_SIZE && eldest.getValue() instanceof BleBluetooth) {
            BleBluetooth bleBluetooth = (BleBluetooth) eldest.getValue();
            bleBluetooth.disconnect();
        }
        // Returning true makes LinkedHashMap remove eldest; repeating the size test means values
        // that are not BleBluetooth are still evicted.
        return size() > MAX_SIZE;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016504, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        StringBuilder result = new StringBuilder();
        for (Map.Entry<K, V> entry : entrySet()) {
            // Each entry renders as "key:value " with a trailing space, so an empty map yields an
            // empty string.
            result.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }
        return result.toString();
    }
}
