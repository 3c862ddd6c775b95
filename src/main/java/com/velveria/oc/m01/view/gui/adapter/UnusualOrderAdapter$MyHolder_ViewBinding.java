/*
 * Connects each view field of an UnusualOrderAdapter.MyHolder to a child of the row view it was
 * built with, and later disconnects them. The constructor fills all eight fields at once. unbind,
 * called once afterwards, drops the holder reference and nulls the same eight fields, so the
 * holder no longer points at the row's views.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class UnusualOrderAdapter$MyHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UnusualOrderAdapter.MyHolder target;

    /**
     * Each lookup finds the child by id under source and casts it to the named class.
     * ButterKnife's Utils throws an exception naming the quoted field if the view is missing or of
     * another type, so any layout bound here must contain every id listed.
     */
    @Keep2
    public UnusualOrderAdapter$MyHolder_ViewBinding(UnusualOrderAdapter.MyHolder target, View source) {
        this.target = target;
        target.mTvServiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_service_status, "field 'mTvServiceStatus'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'mTvList'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'mTvReserve'", TextView.class);
        // The reserve row field is filled from rl_blue_click, not from an id matching its name;
        // the holder's annotation names the same id.
        target.mRlReserve = Utils.findRequiredViewAsType(source, R.id.rl_blue_click, "field 'mRlReserve'", RelativeLayout.class);
        target.mRlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'mRlMoney'", RelativeLayout.class);
        // This one uses findRequiredView with no cast, so any view type with this id is accepted.
        target.mViewNoResrve = Utils.findRequiredView(source, R.id.view_no_reserve, "field 'mViewNoResrve'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, the method returns without clearing
        // anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UnusualOrderAdapter.MyHolder target = this.target;
        // A second call finds target already null and throws, so unbind must run at most once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvServiceStatus = null;
            target.mTvNumber = null;
            target.mTvList = null;
            target.mTvMoney = null;
            target.mTvReserve = null;
            target.mRlReserve = null;
            target.mRlMoney = null;
            target.mViewNoResrve = null;
        }
    }
}
