/*
 * Looks up eight views of a CarDescriptionAndPriceWidget by id in a given root view and stores
 * each in the widget's matching field. unbind nulls those fields again. No click listeners are set
 * here, so unbind only has fields to clear. The widget may use these fields from construction
 * until unbind, and unbind works once.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.optional.view.OptionalBannerView;

/**
 * Binds the views and click handlers of CarDescriptionAndPriceWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class CarDescriptionAndPriceWidget_ViewBinding implements Unbinder {
    /**
     * The bound widget. It is null once unbind has run, which is how a second unbind is detected.
     */
    private CarDescriptionAndPriceWidget target;

    @UiThread
    public CarDescriptionAndPriceWidget_ViewBinding(final CarDescriptionAndPriceWidget target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, naming the field in its message, if source has
        // no view with that id or the view is not of the given class. The layout must therefore
        // hold all eight ids with matching view types.
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mTvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'mTvProductNum'", TextView.class);
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, R.id.ll_total_comment, "field 'mLlTotalComment'", LinearLayout.class);
        target.mLlUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mLlCarDetail = Utils.findRequiredViewAsType(source, R.id.ll_car_detail, "field 'mLlCarDetail'", LinearLayout.class);
        target.tvDeliveryTimeDescription = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_description, "field 'tvDeliveryTimeDescription'", TextView.class);
        // The wheel-hub banner is a custom OptionalBannerView, so the view at vp_whell_hub must be
        // that class or a subclass.
        target.mVpWhellHub = Utils.findRequiredViewAsType(source, R.id.vp_whell_hub, "field 'mVpWhellHub'", OptionalBannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarDescriptionAndPriceWidget target = this.target;
        // Reached on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvProductName = null;
        target.mTvProductNum = null;
        target.mLlTotalComment = null;
        target.mLlUpdate = null;
        target.mRlRoot = null;
        target.mLlCarDetail = null;
        target.tvDeliveryTimeDescription = null;
        target.mVpWhellHub = null;
    }
}
