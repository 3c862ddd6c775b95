/*
 * Forwards each LoadParams to the one LoadCallback set on it. setCallback must be called before
 * dispatch, or dispatch calls onLoadRequest on a null callback.
 */
package com.jalsania.load.image;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LoadDispatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LoadCallback callback;

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void dispatch(LoadParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 5019177, new Class[]{LoadParams.class}, Void.TYPE).isSupported) {
            return;
        }
        this.callback.onLoadRequest(params);
    }
}
