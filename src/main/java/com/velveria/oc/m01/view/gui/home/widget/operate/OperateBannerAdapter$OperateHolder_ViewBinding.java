/*
 * Binds the five view fields of an OperateBannerAdapter.OperateHolder to views found by id in the
 * item view, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails at bind time when a view is missing or has the wrong
 * type, so every field is non-null once the constructor returns. unbind nulls the same five fields
 * and drops the stored target. A second unbind therefore finds no target and throws.
 */
package com.velveria.oc.m01.view.gui.home.widget.operate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class OperateBannerAdapter$OperateHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OperateBannerAdapter.OperateHolder target;

    @UiThread
    public OperateBannerAdapter$OperateHolder_ViewBinding(OperateBannerAdapter.OperateHolder target, View source) {
        // The target is kept so that unbind can later null exactly these fields.
        this.target = target;
        target.mRcRoot = Utils.findRequiredViewAsType(source, R.id.rc_root, "field 'mRcRoot'", RCRelativeLayout.class);
        target.mIvOperate = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'mIvOperate'", UniversalView.class);
        target.mLlOperateInfo = Utils.findRequiredViewAsType(source, R.id.ll_operate_info, "field 'mLlOperateInfo'", LinearLayout
                .class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_operate_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_operate_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, unbind returns at once and the fields
        // stay bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OperateBannerAdapter.OperateHolder target = this.target;
        // A null target means unbind already ran. Clearing the field first is what makes a
        // repeated call reach the throw below.
        if (target != null) {
            this.target = null;
            target.mRcRoot = null;
            target.mIvOperate = null;
            target.mLlOperateInfo = null;
            target.mTvTitle = null;
            target.mTvDesc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
