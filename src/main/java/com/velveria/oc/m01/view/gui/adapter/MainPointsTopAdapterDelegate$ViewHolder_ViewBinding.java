/*
 * Connects the row holder's view fields to the views in its item layout, and clears them again on
 * unbind. Most fields are looked up by id together with their expected class. The two fields
 * declared as plain View, mVmainpoint and mSpace, are fetched with findRequiredView, which takes
 * no type. unbind may run only once: it throws if the bindings are already cleared, and otherwise
 * drops the target and nulls every field.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class MainPointsTopAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainPointsTopAdapterDelegate.ViewHolder target;

    @Keep2
    public MainPointsTopAdapterDelegate$ViewHolder_ViewBinding(MainPointsTopAdapterDelegate.ViewHolder target, View source) {
        this.target = target;

        target.pRlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'pRlLeft'", RCRelativeLayout.class);
        target.pRlRightTop = Utils.findRequiredViewAsType(source, R.id.rl_right_top, "field 'pRlRightTop'", RelativeLayout.class);
        target.pRlRightBottom = Utils.findRequiredViewAsType(source, R.id.rl_right_bottom, "field 'pRlRightBottom'", RelativeLayout.class);
        target.pLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'pLlRight'", LinearLayout.class);
        target.pIvCarMaintenance = Utils.findRequiredViewAsType(source, R.id.iv_car_maintenance, "field 'pIvCarMaintenance'", UniversalView.class);
        target.pIvCarBuy = Utils.findRequiredViewAsType(source, R.id.iv_car_buy, "field 'pIvCarBuy'", UniversalView.class);
        target.pIvCarBook = Utils.findRequiredViewAsType(source, R.id.iv_car_book, "field 'pIvCarBook'", UniversalView.class);
        target.pTvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'pTvLeftName'", LxLabel.class);
        target.pTvRightName1 = Utils.findRequiredViewAsType(source, R.id.tv_right_name1, "field 'pTvRightName1'", LxLabel.class);
        target.pTvRightName2 = Utils.findRequiredViewAsType(source, R.id.tv_right_name2, "field 'pTvRightName2'", TextView.class);
        // findRequiredView requires this id to be present in the row, but no class is checked for
        // it.
        target.mVmainpoint = Utils.findRequiredView(source, R.id.rl_feeed_main_point, "field 'mVmainpoint'");
        target.mOperationCommonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'mOperationCommonTitle'", OperationCommonTitle.class);
        target.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainPointsTopAdapterDelegate.ViewHolder target = this.target;
        // A second unbind throws instead of silently clearing a holder that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the binding no longer points at
        // the holder once unbind has finished.
        this.target = null;
        target.pRlLeft = null;
        target.pRlRightTop = null;
        target.pRlRightBottom = null;
        target.pLlRight = null;
        target.pIvCarMaintenance = null;
        target.pIvCarBuy = null;
        target.pIvCarBook = null;
        target.pTvLeftName = null;
        target.pTvRightName1 = null;
        target.pTvRightName2 = null;
        target.mVmainpoint = null;
        target.mOperationCommonTitle = null;
        target.mSpace = null;
    }
}
