/*
 * Looks up seven views in the source view and assigns them to OrderStatusWidget's fields. unbind
 * clears the target and nulls those fields, and it throws if run a second time. A missing id, or a
 * view of the wrong class, fails at construction.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of OrderStatusWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderStatusWidget_ViewBinding implements Unbinder {
    private OrderStatusWidget target;

    @UiThread
    public OrderStatusWidget_ViewBinding(final OrderStatusWidget target, View source) {
        this.target = target;
        target.mTvLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistics_title, "field 'mTvLogisticsTitle'", TextView.class);
        target.mTvLogisticsContent = Utils.findRequiredViewAsType(source, R.id.tv_logistics_content, "field 'mTvLogisticsContent'", TextView.class);
        // mTvExamine is checked as an ImageView against id tv_detail, so the widget's field type
        // must accept that class.
        target.mTvExamine = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvExamine'", ImageView.class);
        target.mLlExamine = Utils.findRequiredViewAsType(source, R.id.ll_surveyexamine, "field 'mLlExamine'", LinearLayout.class);
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mTvSelfDetail = Utils.findRequiredViewAsType(source, R.id.tv_self_detail, "field 'mTvSelfDetail'", TextView.class);
        // mView is taken as a plain View, with no class check.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatusWidget target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer holds the widget.
        this.target = null;
        target.mTvLogisticsTitle = null;
        target.mTvLogisticsContent = null;
        target.mTvExamine = null;
        target.mLlExamine = null;
        target.mIvState = null;
        target.mTvSelfDetail = null;
        target.mView = null;
    }
}
