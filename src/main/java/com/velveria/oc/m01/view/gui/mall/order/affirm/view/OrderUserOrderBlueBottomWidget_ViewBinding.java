/*
 * Binds OrderUserOrderBlueBottomWidget's contract text, contract tip icon and root layout through
 * R.id lookups under a source view, and nulls all three in unbind. A missing or mistyped view
 * makes its lookup throw IllegalStateException naming the field. A second unbind throws because
 * target is already null.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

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
 * Binds the views and click handlers of OrderUserOrderBlueBottomWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderUserOrderBlueBottomWidget_ViewBinding implements Unbinder {
    private OrderUserOrderBlueBottomWidget target;

    @UiThread
    public OrderUserOrderBlueBottomWidget_ViewBinding(final OrderUserOrderBlueBottomWidget target, View source) {
        this.target = target;
        target.mTvContractContent = Utils.findRequiredViewAsType(source, R.id.tv_contract_content, "field 'mTvContractContent'", TextView.class);
        target.mIvTipContract = Utils.findRequiredViewAsType(source, R.id.iv_tip_contract, "field 'mIvTipContract'", ImageView.class);
        // The root comes from R.id.rl and must be a RelativeLayout in the layout, or binding fails
        // in the constructor.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderUserOrderBlueBottomWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvContractContent = null;
        target.mIvTipContract = null;
        target.mRoot = null;
    }
}
