/*
 * Finds the log selection screen's toolbar, tab layout and view pager by id and stores them on a
 * SelectLogListActivity; unbind nulls those fields and drops the activity reference. The
 * one-argument constructor searches the activity's window decor view, and the other accepts any
 * root view. Each lookup throws when its view is missing or has the wrong type.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class SelectLogListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectLogListActivity target;

    @Keep2
    public SelectLogListActivity_ViewBinding(SelectLogListActivity target) {
        // The window's decor view works as a root only after the content view is set, since every
        // lookup here is required.
        this(target, target.getWindow().getDecorView());
    }

    @Keep2
    public SelectLogListActivity_ViewBinding(SelectLogListActivity target, View source) {
        this.target = target;
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbarView, "field 'toolbarView'", AmToolBar.class);
        target.mTlAttentionFans = Utils.findRequiredViewAsType(source, R.id.tl_attention_fans, "field 'mTlAttentionFans'", TabLayout.class);
        target.mVpAttentionFans = Utils.findRequiredViewAsType(source, R.id.vp_attention_fans, "field 'mVpAttentionFans'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Nothing is cleared when PatchProxy reports the call as supported.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000319, new Class[0], Void.TYPE).isSupported) {
            SelectLogListActivity selectLogListActivity = this.target;
            if (selectLogListActivity == null) {
                // A second unbind throws because the first one set target to null.
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            selectLogListActivity.toolbarView = null;
            selectLogListActivity.mTlAttentionFans = null;
            selectLogListActivity.mVpAttentionFans = null;
        }
    }
}
