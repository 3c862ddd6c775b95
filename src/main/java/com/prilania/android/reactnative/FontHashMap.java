/*
 * HashMap whose containsKey first runs RNInitHelper.initCustomFonts, so any membership check
 * triggers custom font registration before the key is looked up. Only containsKey is overridden;
 * get, put and the other methods behave as in HashMap.
 */
package com.prilania.android.reactnative;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class FontHashMap<K, V> extends HashMap<K, V> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FontHashMap() {
    }

    @Override
    public boolean containsKey(@Nullable Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5019599, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Registers the custom fonts before the lookup.
        RNInitHelper.initCustomFonts();
        return super.containsKey(obj);
    }
}
