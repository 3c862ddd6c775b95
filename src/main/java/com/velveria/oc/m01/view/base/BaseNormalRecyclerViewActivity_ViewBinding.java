/*
 * Binds the recycler view, main layout and loading view of a BaseNormalRecyclerViewActivity by id
 * and clears them again. unbind nulls the three fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.velveria.oc.m01.view.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class BaseNormalRecyclerViewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseNormalRecyclerViewActivity target;

    @Keep2
    public BaseNormalRecyclerViewActivity_ViewBinding(BaseNormalRecyclerViewActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The target is read and cleared before the fields are nulled, which is what makes a
        // repeated call fail at the check.
        BaseNormalRecyclerViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mainView = null;
        target.mLoadingView = null;
    }

    @Keep2
    public BaseNormalRecyclerViewActivity_ViewBinding(BaseNormalRecyclerViewActivity target,
            View source) {
        // Each lookup fails through ButterKnife when the id is missing or the view has another
        // type; the quoted field name appears in that error.
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    }
}
