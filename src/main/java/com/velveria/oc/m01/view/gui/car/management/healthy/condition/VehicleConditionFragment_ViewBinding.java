/*
 * Fills twenty-one view fields of VehicleConditionFragment from a given root view and clears them
 * again in unbind, with no click handlers. Each of the four wheel corners (left or right, top or
 * bottom) gets a bar, content text, title and wheel image. The remaining fields are the header,
 * the two error panels, the error text and the loading view.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.condition;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/** The view binding ButterKnife's processor generates for VehicleConditionFragment's @BindView fields. */
public class VehicleConditionFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind, so null marks the binding as already released.
     */
    private VehicleConditionFragment target;

    /**
     * Only a constructor taking an explicit root exists, so the caller must pass the fragment's
     * inflated view.
     */
    @UiThread
    public VehicleConditionFragment_ViewBinding(final VehicleConditionFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a view of another type throws at bind time
        // with the field named in the message.
        target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFlHeader'", android.widget.FrameLayout.class);
        target.mLlConditionError = Utils.findRequiredViewAsType(source, R.id.ll_condition_error, "field 'mLlConditionError'", android.widget.LinearLayout.class);
        target.mTvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'mTvLeftTopBar'", android.widget.TextView.class);
        target.mTvLeftBottomBar = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_bar, "field 'mTvLeftBottomBar'", android.widget.TextView.class);
        target.mTvRightTopBar = Utils.findRequiredViewAsType(source, R.id.tv_right_top_bar, "field 'mTvRightTopBar'", android.widget.TextView.class);
        target.mTvRightBottomBar = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom_bar, "field 'mTvRightBottomBar'", android.widget.TextView.class);
        target.mTvLeftTopContent = Utils.findRequiredViewAsType(source, R.id.tv_left_top_content, "field 'mTvLeftTopContent'", android.widget.TextView.class);
        target.mTvLeftBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_content, "field 'mTvLeftBottomContent'", android.widget.TextView.class);
        target.mTvRightTopContent = Utils.findRequiredViewAsType(source, R.id.tv_right_top_content, "field 'mTvRightTopContent'", android.widget.TextView.class);
        target.mTvRightBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom_content, "field 'mTvRightBottomContent'", android.widget.TextView.class);
        target.mTvLeftTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_top_title, "field 'mTvLeftTopTitle'", android.widget.TextView.class);
        target.mTvLeftBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_title, "field 'mTvLeftBottomTitle'", android.widget.TextView.class);
        target.mTvRightTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_top_title, "field 'mTvRightTopTitle'", android.widget.TextView.class);
        target.mTvRightBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom_title, "field 'mTvRightBottomTitle'", android.widget.TextView.class);
        // Wheel images are bound in the order right top, right bottom, left top, left bottom; the
        // order has no effect because each lookup stands alone.
        target.mIvRightTopWheel = Utils.findRequiredViewAsType(source, R.id.iv_right_top_wheel, "field 'mIvRightTopWheel'", android.widget.ImageView.class);
        target.mIvRightBottomWheel = Utils.findRequiredViewAsType(source, R.id.iv_right_bottom_wheel, "field 'mIvRightBottomWheel'", android.widget.ImageView.class);
        target.mIvLeftTopWheel = Utils.findRequiredViewAsType(source, R.id.iv_left_top_wheel, "field 'mIvLeftTopWheel'", android.widget.ImageView.class);
        target.mIvLeftBottomWheel = Utils.findRequiredViewAsType(source, R.id.iv_left_bottom_wheel, "field 'mIvLeftBottomWheel'", android.widget.ImageView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", com.velveria.oc.m01.view.widget.LoadingView.class);
        target.mLlListError = Utils.findRequiredViewAsType(source, R.id.ll_list_error, "field 'mLlListError'", android.widget.LinearLayout.class);
        target.mTvHealthyError = Utils.findRequiredViewAsType(source, R.id.tv_healthy_error, "field 'mTvHealthyError'", android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleConditionFragment target = this.target;
        // A second unbind throws here, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the view tree, so any later use of these fields sees
        // null.
        target.mFlHeader = null;
        target.mLlConditionError = null;
        target.mTvLeftTopBar = null;
        target.mTvLeftBottomBar = null;
        target.mTvRightTopBar = null;
        target.mTvRightBottomBar = null;
        target.mTvLeftTopContent = null;
        target.mTvLeftBottomContent = null;
        target.mTvRightTopContent = null;
        target.mTvRightBottomContent = null;
        target.mTvLeftTopTitle = null;
        target.mTvLeftBottomTitle = null;
        target.mTvRightTopTitle = null;
        target.mTvRightBottomTitle = null;
        target.mIvRightTopWheel = null;
        target.mIvRightBottomWheel = null;
        target.mIvLeftTopWheel = null;
        target.mIvLeftBottomWheel = null;
        target.mLoadingView = null;
        target.mLlListError = null;
        target.mTvHealthyError = null;
    }
}
