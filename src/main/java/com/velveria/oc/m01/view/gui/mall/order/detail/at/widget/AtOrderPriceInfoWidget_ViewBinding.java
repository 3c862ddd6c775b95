/*
 * Finds five views of an AtOrderPriceInfoWidget by id in a root view and assigns them to its
 * fields, then clears them in unbind. No view is listened to.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.at.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of AtOrderPriceInfoWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AtOrderPriceInfoWidget_ViewBinding implements Unbinder {
    private AtOrderPriceInfoWidget target;

    @UiThread
    public AtOrderPriceInfoWidget_ViewBinding(final AtOrderPriceInfoWidget target, View source) {
        this.target = target;
        // Throws IllegalStateException naming the field if the id is missing or the view is not a
        // TextView. The next lookups check their own types the same way.
        target.mTvAmPayAble = Utils.findRequiredViewAsType(source, R.id.tv_am_payAble, "field 'mTvAmPayAble'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'mTvPriceTips'", TextView.class);
        // Plain findRequiredView keeps the view at view_cline as a View, with no type check.
        target.mViewCline = Utils.findRequiredView(source, R.id.view_cline, "field 'mViewCline'");
        target.mLlPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'mLlPriceInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AtOrderPriceInfoWidget target = this.target;
        // Guards against a repeated unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // From here on the widget's fields are null and must not be used.
        target.mTvAmPayAble = null;
        target.mTvPrice = null;
        target.mTvPriceTips = null;
        target.mViewCline = null;
        target.mLlPriceInfo = null;
    }
}
