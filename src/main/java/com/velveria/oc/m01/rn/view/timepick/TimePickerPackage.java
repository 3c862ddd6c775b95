/*
 * Registers the picker with React Native: the package contributes one native module, a new
 * PickerViewModule for the given context, and no JavaScript modules or view managers. Each of its
 * methods returns the PatchProxy result instead when that result is marked supported.
 */
package com.velveria.oc.m01.rn.view.timepick;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TimePickerPackage implements ReactPackage {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Not annotated as an override; returns an empty list unless the proxy supplies one.
     */
    public List<Class<? extends JavaScriptModule>> getJsModules() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006802, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return Collections.emptyList();
    }

    @NotNull
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NotNull @NonNull ReactApplicationContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 5006801, new Class[]{ReactApplicationContext.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A fresh module is built on every call, and its constructor registers it as a lifecycle
        // listener on this context.
        return Arrays.<NativeModule>asList(
                new PickerViewModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 5006803, new Class[]{ReactApplicationContext.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return Collections.emptyList();
    }

}
