/*
 * Looks up the view_pager view in a root view and stores it in LatestFragment.mViewPager; unbind
 * clears that field and this object's link to the fragment.
 */
package com.velveria.oc.m01.view.gui.home.fragment.latest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LatestFragment_ViewBinding implements Unbinder {
    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private LatestFragment target;

    @UiThread
    public LatestFragment_ViewBinding(LatestFragment target, View source) {
        this.target = target;

        // Throws when view_pager is missing or is not an UnScrollViewPager; the string names the
        // field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", UnScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008749, new Class[0], void.class).isSupported) {
            return;
        }
        LatestFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
