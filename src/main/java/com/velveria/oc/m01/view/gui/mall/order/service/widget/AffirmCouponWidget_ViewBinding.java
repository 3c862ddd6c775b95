/*
 * Finds four views of the coupon row, writes them into the widget's fields, and nulls them and the
 * binder's reference on unbind. The lookups run in the order written, and the first one that fails
 * stops the constructor, leaving the later fields unset.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the views and click handlers of AffirmCouponWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AffirmCouponWidget_ViewBinding implements Unbinder {
    private AffirmCouponWidget target;

    @UiThread
    public AffirmCouponWidget_ViewBinding(final AffirmCouponWidget target, View source) {
        this.target = target;
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, R.id.ll_total_comment, "field 'mLlTotalComment'", LinearLayout.class);
        target.mTvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'mTvLeftName'", TextView.class);
        // tv_invocie_type_left and tv_invocie_type are separate ids, each bound to its own field.
        target.mTvInvocieTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_invocie_type_left, "field 'mTvInvocieTypeLeft'", TextView.class);
        // mTvName is filled from the tv_invocie_type id, so code that writes mTvName writes that
        // view.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_invocie_type, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AffirmCouponWidget target = this.target;
        // Throws on a second call, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlTotalComment = null;
        target.mTvLeftName = null;
        target.mTvInvocieTypeLeft = null;
        target.mTvName = null;
    }
}
