/*
 * Gives React Native a new LXPicker for each ReactApplicationContext passed to
 * createNativeModules, and contributes no view managers or JavaScript modules. Each of the three
 * methods first calls PatchProxy.proxy and, when that call reports isSupported, returns the list
 * it supplies instead of building its own.
 */
package com.velveria.oc.m01.rn.view.lxpicker;

import org.jetbrains.annotations.NotNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the {@link LXPicker} native module with React Native.
 */
public class LXPickerPackage implements ReactPackage {
    /**
     * Static and shared; passed into each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns an empty list unless the proxy supplies one.
     */
    public List<Class<? extends JavaScriptModule>> getJavaScriptModules() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006712, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    @NotNull
    @NonNull
    public List<NativeModule> createNativeModules(@NotNull @NonNull ReactApplicationContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 5006711, new Class[]{ReactApplicationContext.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // Builds a new module on each call, so each context has its own picker state and
            // lifecycle listener.
            return Arrays.asList(new NativeModule[]{new LXPicker(reactContext)});
        }
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 5006713, new Class[]{ReactApplicationContext.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return Collections.emptyList();
        }
    }
}
