/*
 * Finds five views of the coupon widget and stores them in its fields: a label, a price, an update
 * row with its text, and a comment container. unbind nulls all five and the binder's reference.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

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
 * Binds the views and click handlers of CouponWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class CouponWidget_ViewBinding implements Unbinder {
    private CouponWidget target;

    @UiThread
    public CouponWidget_ViewBinding(final CouponWidget target, View source) {
        this.target = target;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
        target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
        // llTotalComment is read from the mLlTotalComment id, whose spelling differs from the
        // field's.
        target.llTotalComment = Utils.findRequiredViewAsType(source, R.id.mLlTotalComment, "field 'llTotalComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponWidget target = this.target;
        // target is null only after an earlier unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvLeft = null;
        target.tvPrice = null;
        target.llUpdate = null;
        target.tvUpdateInfo = null;
        target.llTotalComment = null;
    }
}
