/*
 * Binds sixteen view fields of OrderServiceListInfoWidget, using ids from the app's R class. Among
 * them are a RecyclerView, a GiftView, and a count-down layout with its prefix, three count texts
 * and suffix. Every lookup throws IllegalStateException naming the field if the view is missing or
 * of another type, so the inflated layout must contain all sixteen views. unbind nulls each field
 * and may be called only once.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.invented.view.GiftView;

/**
 * Binds the views and click handlers of OrderServiceListInfoWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderServiceListInfoWidget_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; the binding holds no other state.
     */
    private OrderServiceListInfoWidget target;

    @UiThread
    public OrderServiceListInfoWidget_ViewBinding(final OrderServiceListInfoWidget target, View source) {
        this.target = target;
        // These ids come from R.id constants rather than literal integers, so they follow the
        // resource table when ids are renumbered.
        target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, R.id.ll_total_comment, "field 'mLlTotalComment'", LinearLayout.class);
        target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
        target.mLlCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'mLlCountDown'", LinearLayout.class);
        target.mTvSuffix = Utils.findRequiredViewAsType(source, R.id.tv_suffix, "field 'mTvSuffix'", TextView.class);
        target.mTvTimeCountTime = Utils.findRequiredViewAsType(source, R.id.tv_time_count_time, "field 'mTvTimeCountTime'", TextView.class);
        target.mTvTimeCountMinute = Utils.findRequiredViewAsType(source, R.id.tv_time_count_minute, "field 'mTvTimeCountMinute'", TextView.class);
        target.mTvTimeCountSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_count_second, "field 'mTvTimeCountSecond'", TextView.class);
        target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mTvPrefix'", TextView.class);
        target.mGiftView = Utils.findRequiredViewAsType(source, R.id.gift_view, "field 'mGiftView'", GiftView.class);
        // gift_space is taken as a plain View without a type check, so any view type at this id
        // satisfies it.
        target.gift_space = Utils.findRequiredView(source, R.id.gift_space, "field 'gift_space'");
        // The field name and the id differ here: mTvPackage reads R.id.tv_order_package_title, and
        // the message string names the field, not the id.
        target.mTvPackage = Utils.findRequiredViewAsType(source, R.id.tv_order_package_title, "field 'mTvPackage'", TextView.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderServiceListInfoWidget target = this.target;
        // A second unbind finds target already null and throws, so each binding is torn down
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvInfo = null;
        target.mLlTotalComment = null;
        target.mTvAllPrice = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mRlSubmit = null;
        target.mLlCountDown = null;
        target.mTvSuffix = null;
        target.mTvTimeCountTime = null;
        target.mTvTimeCountMinute = null;
        target.mTvTimeCountSecond = null;
        target.mTvPrefix = null;
        target.mGiftView = null;
        target.gift_space = null;
        target.mTvPackage = null;
        target.ll_pay = null;
    }
}
