/*
 * Fills DescribeWidget's thirteen view fields from the source view using R ids and clears them all
 * on unbind. There is no click wiring, so only the widget reference needs releasing. The fields
 * must not be used before the constructor runs or after unbind.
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
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.optional.view.OptionalBannerView;

/**
 * Binds the views and click handlers of DescribeWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class DescribeWidget_ViewBinding implements Unbinder {
    private DescribeWidget target;

    @UiThread
    public DescribeWidget_ViewBinding(final DescribeWidget target, View source) {
        this.target = target;
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        // The wheel-hub pager is this project's OptionalBannerView and the config line its
        // CarConfigInfoWidget. The casts fail with an IllegalStateException if the layout inflates
        // other classes under these ids.
        target.mVpWhellHub = Utils.findRequiredViewAsType(source, R.id.vp_wheel_hub, "field 'mVpWhellHub'", OptionalBannerView.class);
        target.mLayoutConfigTest = Utils.findRequiredViewAsType(source, R.id.layout_config_test, "field 'mLayoutConfigTest'", CarConfigInfoWidget.class);
        target.mTvSeeCarConfig = Utils.findRequiredViewAsType(source, R.id.tv_see_car_config, "field 'mTvSeeCarConfig'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mTvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'mTvProductNum'", TextView.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mLlConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'mLlConfig'", LinearLayout.class);
        // The two placeholders are plain Views, so their layout class does not matter.
        target.v_placeholder = Utils.findRequiredView(source, R.id.v_placeholder, "field 'v_placeholder'");
        target.mConfigPlaceHolder = Utils.findRequiredView(source, R.id.config_placeholder, "field 'mConfigPlaceHolder'");
        // Root, update and comment containers are cast to LinearLayout or RelativeLayout, so
        // changing one in the layout means changing the field's type too.
        target.mLlUpdateRoot = Utils.findRequiredViewAsType(source, R.id.ll_update_root, "field 'mLlUpdateRoot'", LinearLayout.class);
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, R.id.ll_total_comment, "field 'mLlTotalComment'", RelativeLayout.class);
        target.mLlUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DescribeWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind throws rather than nulling
        // fields twice.
        this.target = null;
        target.mTvShare = null;
        target.mVpWhellHub = null;
        target.mLayoutConfigTest = null;
        target.mTvSeeCarConfig = null;
        target.mTvProductName = null;
        target.mTvProductNum = null;
        target.mRlRoot = null;
        target.mLlConfig = null;
        target.v_placeholder = null;
        target.mConfigPlaceHolder = null;
        target.mLlUpdateRoot = null;
        target.mLlTotalComment = null;
        target.mLlUpdate = null;
    }
}
