/*
 * Fills twelve view fields of OrderListInfoWidget by looking up each one by integer id under a
 * source view, and unbind nulls every one of them. The fields include a CarConfigInfoWidget, a
 * UniversalView and an AutoCompleteTextView. A lookup throws IllegalStateException naming the
 * field when its id is missing or holds the wrong type, so the layout must contain all twelve
 * views. unbind works once; a second call throws.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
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
        // The project's own CarConfigInfoWidget type is checked as well, so a plain view at this
        // id fails the lookup.
        target.mCarConfigInfoWidget = Utils.findRequiredViewAsType(source, 8049, "field 'mCarConfigInfoWidget'", CarConfigInfoWidget.class);
        target.mRlInfo = Utils.findRequiredViewAsType(source, 9042, "field 'mRlInfo'", RelativeLayout.class);
        target.mTvBookSuccessHave = Utils.findRequiredViewAsType(source, 9660, "field 'mTvBookSuccessHave'", TextView.class);
        // Looked up as a plain View with no type check, so any kind of view at this id is
        // accepted.
        target.mViewCancel = Utils.findRequiredView(source, 10804, "field 'mViewCancel'");
        target.mLlCommit = Utils.findRequiredViewAsType(source, 8180, "field 'mLlCommit'", LinearLayout.class);
        target.mIvCar = Utils.findRequiredViewAsType(source, 7686, "field 'mIvCar'", UniversalView.class);
        // Bound as an AutoCompleteTextView rather than a TextView; a plain TextView at this id
        // fails the type check.
        target.mTvReasonTip = Utils.findRequiredViewAsType(source, 10333, "field 'mTvReasonTip'", AutoCompleteTextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, 10381, "field 'mTvResult'", TextView.class);
        target.mLlBookSu = Utils.findRequiredViewAsType(source, 8148, "field 'mLlBookSu'", LinearLayout.class);
        target.mTvOrderPrice = Utils.findRequiredViewAsType(source, 10210, "field 'mTvOrderPrice'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, 10297, "field 'mTvProductName'", TextView.class);
        target.mLLCarPrice = Utils.findRequiredViewAsType(source, 8165, "field 'mLLCarPrice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListInfoWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so any later unbind finds null and throws
        // instead of touching the widget again.
        this.target = null;
        target.mCarConfigInfoWidget = null;
        target.mRlInfo = null;
        target.mTvBookSuccessHave = null;
        target.mViewCancel = null;
        target.mLlCommit = null;
        target.mIvCar = null;
        target.mTvReasonTip = null;
        target.mTvResult = null;
        target.mLlBookSu = null;
        target.mTvOrderPrice = null;
        target.mTvProductName = null;
        target.mLLCarPrice = null;
    }
}
