/*
 * Finds the tip image, the tip container and the right-hand tip text and stores them in the
 * widget's fields; unbind nulls the three fields. Two of the ids, mRlTip and mTvRightTip, are
 * spelled the same as the fields they fill.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of AffirmProtocolWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AffirmProtocolWidget_ViewBinding implements Unbinder {
    private AffirmProtocolWidget target;

    @UiThread
    public AffirmProtocolWidget_ViewBinding(final AffirmProtocolWidget target, View source) {
        this.target = target;
        // Each lookup throws if source lacks the id, so all three views must be present in the
        // inflated layout.
        target.ivTipContract = Utils.findRequiredViewAsType(source, R.id.iv_tip_contract, "field 'ivTipContract'", ImageView.class);
        target.mRlTip = Utils.findRequiredViewAsType(source, R.id.mRlTip, "field 'mRlTip'", RelativeLayout.class);
        target.mTvRightTip = Utils.findRequiredViewAsType(source, R.id.mTvRightTip, "field 'mTvRightTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AffirmProtocolWidget target = this.target;
        // Only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivTipContract = null;
        target.mRlTip = null;
        target.mTvRightTip = null;
    }
}
