package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalsania.load.widget.UniversalView;

/**
 * Binds the views and click handlers of OrderListInfoWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderListInfoWidget_ViewBinding implements Unbinder {
    private OrderListInfoWidget target;

    @UiThread
    public OrderListInfoWidget_ViewBinding(final OrderListInfoWidget target, View source) {
        this.target = target;
        target.mCarConfigInfoWidget = Utils.findRequiredViewAsType(source, R.id.car_config_info_widget, "field 'mCarConfigInfoWidget'", CarConfigInfoWidget.class);
        target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
        target.mTvBookSuccessHave = Utils.findRequiredViewAsType(source, R.id.tv_book_success_have, "field 'mTvBookSuccessHave'", TextView.class);
        target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        target.mTvTempReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_temp_reason_tip, "field 'mTvTempReasonTip'", TextView.class);
        target.mViewCancel = Utils.findRequiredView(source, R.id.view_cancel, "field 'mViewCancel'");
        target.mLlCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'mLlCommit'", LinearLayout.class);
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, R.id.ll_total_comment, "field 'mLlTotalComment'", LinearLayout.class);
        target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", UniversalView.class);
        target.mTvReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_reason_tip, "field 'mTvReasonTip'", AutoCompleteTextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mLlBookSu = Utils.findRequiredViewAsType(source, R.id.ll_book_su, "field 'mLlBookSu'", LinearLayout.class);
        target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mLLCarPrice = Utils.findRequiredViewAsType(source, R.id.ll_car_price, "field 'mLLCarPrice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListInfoWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCarConfigInfoWidget = null;
        target.mRlInfo = null;
        target.mTvBookSuccessHave = null;
        target.mTvCommit = null;
        target.mTvTempReasonTip = null;
        target.mViewCancel = null;
        target.mLlCommit = null;
        target.mLlTotalComment = null;
        target.mIvCar = null;
        target.mTvReasonTip = null;
        target.mTvResult = null;
        target.mLlBookSu = null;
        target.mTvOrderPrice = null;
        target.mTvProductName = null;
        target.mLLCarPrice = null;
    }
}
