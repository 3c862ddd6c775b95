/*
 * Registers the time picker with React Native. createNativeModules adds no native modules, and
 * createViewManagers returns a list holding one RNTimeSelectManager. Both methods first offer the
 * call to PatchProxy and return its result instead when it reports the call as supported.
 */
package com.velveria.oc.m01.rn.view.timeSelect;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class RNTimeSelectPackage implements ReactPackage {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false,
                5006785, new Class[]{ReactApplicationContext.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Immutable empty list, so nothing may be added to it later.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false,
                5006786, new Class[]{ReactApplicationContext.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A new manager is created on each call, so each list has its own mRNTimeSelectView.
        return Collections.singletonList(new RNTimeSelectManager());
    }

}
