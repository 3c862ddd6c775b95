/*
 * Lets a React Native script report a new user badge value. The value is forwarded onto the
 * app-wide EventBus under the "BADGECHANGE" tag, and the caller's promise is resolved once it has
 * been posted.
 */
package com.velveria.oc.m01.rn.packages;

import com.velveria.oc.m01.rn.base.BaseNativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

import org.simple.eventbus.EventBus;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.RecursiveStubTwo;

public class LXBadgeModule extends BaseNativeModule {
    // Hot-fix redirect consulted by PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    public LXBadgeModule(@androidx.annotation.NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
    }

    @androidx.annotation.NonNull
    @Override
    public String getName() {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // JavaScript looks this module up among the bridge's native modules by this returned name,
        // so it must match the name the script side uses.
        return "LXBadgeModule";
    }
    @ReactMethod
    public void userBadgeChanged(String newBadge, Promise promise) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When a hot-fix patch claims this call, the patch runs instead and everything below is
        // skipped, including resolving the promise.
        if (PatchProxy.proxy(new Object[]{newBadge, promise}, this, changeQuickRedirect, false, 164007067, new Class[]{String.class, Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("newBadge===>" + newBadge);
        // The badge string is posted unchecked, so subscribers to "BADGECHANGE" may receive null
        // or an empty value.
        EventBus.getDefault().post(newBadge,"BADGECHANGE");
        // Resolves with no value, telling the script side only that the post has been made.
        promise.resolve(null);
    }

}
