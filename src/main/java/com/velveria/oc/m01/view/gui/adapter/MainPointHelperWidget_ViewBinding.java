/*
 * Connects the widget's view fields to the children inflated from its layout, and clears them
 * again on unbind. Each field is looked up by its id in the source view with a helper call that
 * also names the field and its expected type. unbind may be called only once. A second call throws
 * because the target reference is already null.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class MainPointHelperWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainPointHelperWidget target;

    /**
     * With a single argument, the widget itself is the source view. This works because initView
     * inflates the layout directly into the widget.
     */
    @Keep2
    public MainPointHelperWidget_ViewBinding(MainPointHelperWidget target) {
        this(target, target);
    }

    @Keep2
    public MainPointHelperWidget_ViewBinding(MainPointHelperWidget target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", UniversalView.class);
        target.mIvMainTenanceBg = Utils.findRequiredViewAsType(source, R.id.item_maintenance_bg, "field 'mIvMainTenanceBg'", ImageView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRelativeLayout'", RCRelativeLayout.class);
        target.mRelativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'mRelativeLayoutContent'", RCRelativeLayout.class);
        target.pLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'pLlRoot'", FrameLayout.class);
        target.mTvMaintainTitle = Utils.findRequiredViewAsType(source, R.id.tv_maintain_title, "field 'mTvMaintainTitle'", TextView.class);
        target.mTvMaintainContent = Utils.findRequiredViewAsType(source, R.id.tv_maintain_content, "field 'mTvMaintainContent'", TextView.class);
    }

    /**
     * Drops the target reference first and then nulls every bound field. The widget then keeps no
     * references to its child views.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainPointHelperWidget target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of a target that
        // is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImg = null;
        target.mIvMainTenanceBg = null;
        target.mRelativeLayout = null;
        target.mRelativeLayoutContent = null;
        target.pLlRoot = null;
        target.mTvMaintainTitle = null;
        target.mTvMaintainContent = null;
    }
}
