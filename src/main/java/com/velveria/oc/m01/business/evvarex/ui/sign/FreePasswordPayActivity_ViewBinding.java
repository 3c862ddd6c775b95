/*
 * Binds the toolbar, channel list and loading view of FreePasswordPayActivity by id, and clears
 * them again on unbind. The one-argument constructor binds against the activity's window decor
 * view. findRequiredViewAsType receives each field's name for its error message when a view is
 * missing or has the wrong type.
 */
package com.velveria.oc.m01.business.evvarex.ui.sign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class FreePasswordPayActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only until unbind; null afterwards marks this binding as cleared.
     */
    private FreePasswordPayActivity target;

    @Keep2
    public FreePasswordPayActivity_ViewBinding(FreePasswordPayActivity freePasswordPayActivity) {
        this(freePasswordPayActivity, freePasswordPayActivity.getWindow().getDecorView());
    }

    @Keep2
    public FreePasswordPayActivity_ViewBinding(FreePasswordPayActivity freePasswordPayActivity, View view) {
        this.target = freePasswordPayActivity;
        freePasswordPayActivity.mAmToolBar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mAmToolBar'", AmToolBar.class);
        freePasswordPayActivity.mPayChannelList = Utils.findRequiredViewAsType(view, R.id.payChannelList, "field 'mPayChannelList'", RecyclerView.class);
        freePasswordPayActivity.mLoadingView = Utils.findRequiredViewAsType(view, R.id.loading, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the hook handles the call, nothing is cleared and no exception is thrown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003554, new Class[0], Void.TYPE).isSupported) {
            FreePasswordPayActivity freePasswordPayActivity = this.target;
            if (freePasswordPayActivity != null) {
                this.target = null;
                freePasswordPayActivity.mAmToolBar = null;
                freePasswordPayActivity.mPayChannelList = null;
                freePasswordPayActivity.mLoadingView = null;
                return;
            }
            // A second unbind fails loudly here instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
