/*
 * A size-bounded map that keeps its entries in access order and drops the least recently used
 * entry once an insertion pushes the size past the limit given at construction. LinkedHashMap
 * calls removeEldestEntry after each insertion. If that call is about to drop a BleBluetooth
 * value, the value is first told through onEvicted. toString lists every entry as key:value pairs.
 */
package com.velveria.lib.ble.fastble.utils;

import com.velveria.lib.ble.fastble.bluetooth.BleBluetooth;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PatchGuard;

public class BleLruHashMap<K, V> extends LinkedHashMap<K, V> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int MAX_SIZE;

    public BleLruHashMap(int maxSize) {
        // The initial capacity lets maxSize entries fit under the 0.75 load factor without
        // rehashing; for example, maxSize 7 gives ceil(9.33) + 1 = 11. The true flag selects
        // access order, so a get moves its entry to the end of the order.
        super((int) Math.ceil(maxSize / 0.75) + 1, 0.75f, true);
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        MAX_SIZE = maxSize;
    }

    /**
     * 覆写LinkedHashMap中的removeEldestEntry方法
     */
    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{eldest}, this, changeQuickRedirect, false, 164028869, new Class[]{Map.Entry.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // The eldest entry is the least recently accessed one. It is notified only when it holds a
        // BleBluetooth value and the map has grown past MAX_SIZE, as on the eighth put into a map
        // limited to 7.
        if (size() > MAX_SIZE && (eldest.getValue() instanceof BleBluetooth)) {
            ((BleBluetooth) eldest.getValue()).onEvicted();
        }
        // Returning true makes LinkedHashMap remove the eldest entry, which brings the size back
        // to MAX_SIZE.
        return size() > MAX_SIZE;
    }

    @Override
    public String toString() {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164028870, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<K, V> entry : this.entrySet()) {
            // Each entry is followed by a space, so the result ends in a trailing space and is
            // empty for an empty map.
            sb.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }
        return sb.toString();
    }
}
