/*
 * Carries the autoLoginCrm flag across the asynchronous im id request. When the id arrives, it
 * hands both to IMDispatchHelper.loginWithImId, which performs the SDK login or ends the attempt
 * if the id is empty.
 */
package com.velveria.oc.m01.yx.helper;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import callback.Callback;

public class AutoLoginCallback implements Callback<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final boolean autoLoginCrm;

    AutoLoginCallback(final boolean autoLoginCrm) {
        this.autoLoginCrm = autoLoginCrm;
    }

    @Override
    public void apply(String imid) {
        if (PatchProxy.proxy(new Object[]{imid}, this, changeQuickRedirect, false, 307020537, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        IMDispatchHelper.loginWithImId(imid, autoLoginCrm);
    }
}
